/*
 * Shows the supported banks and their limits under a title bar. initContentView only finds the
 * list view, and this class attaches no adapter or data to it.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendarix.zendarix.R;

public class LimitBankFragment extends BaseTopFragment {
    RecyclerView mRecyclerView;
    public static LimitBankFragment newInstance() {
        return new LimitBankFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "支持银行及限额";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_limit_bank;
    }

    @Override
    protected void initContentView(View view) {
        mRecyclerView=(RecyclerView) view.findViewById(R.id.bank_recy);
    }
}
