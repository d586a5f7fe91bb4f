/*
 * Screen listing the banks supported for recharge and their limits. initContentView sets up a
 * vertical list. Every onResume fetches the list again through SupportBankListRemote and replaces
 * the adapter with one built from the reply.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.SupportBankListRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.BankCardLmt;
import com.zendarix.zendarix.ui.adapter.BankListAdapter;

import java.util.ArrayList;

public class SupportBankFragment extends BaseTopFragment {

    private ArrayList<BankCardLmt> mLmts;
    private RecyclerView mRecyclerView;

    public static SupportBankFragment newInstance() {
        return new SupportBankFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "充值支持银行及限额";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_charge_bank_list;
    }


    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        SupportBankListRemote remote = new SupportBankListRemote(new ICallback<ArrayList<BankCardLmt>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<BankCardLmt> data) {
                // The list is kept in mLmts, and each reply gets a new adapter rather than an
                // update to the old one.
                mLmts = data;
                mRecyclerView.setAdapter(new BankListAdapter(mLmts));
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        remote.post();
    }

    @Override
    protected void initContentView(View contentView) {
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // mLmts is still null before the first reply arrives, so this first adapter is built from
        // null; a later load swaps it for one holding the data.
        mRecyclerView.setAdapter(new BankListAdapter(mLmts));
    }
}
