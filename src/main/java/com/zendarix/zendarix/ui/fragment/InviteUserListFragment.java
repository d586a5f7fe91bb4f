/*
 * Lists the users the current user has invited and reloads them every time the fragment resumes.
 * initContentView builds an empty adapter and finds the empty view. loadData then asks
 * InvitePersonListRemote for page 1 with up to 200 entries and hands the reply to the adapter. The
 * loading flag drops repeated resumes while a request is pending.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.InvitePersonListRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.InvitePersonRep;
import com.zendarix.zendarix.ui.adapter.InviteUserListAdapter;

import java.util.ArrayList;

/**
 * Desc: 邀请用户列表界面
 */

public class InviteUserListFragment extends BaseTopFragment {
    private View mEmptyView;
    private InviteUserListAdapter mAdapter;

    public static Fragment newInstance() {
        return new InviteUserListFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "邀请用户列表";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_invite_user_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Set before each request and cleared in both callbacks, so a failed request does not block
     * the next resume.
     */
    private boolean loading;

    private void loadData(){
        if(loading) return;
        loading = true;
        // Page 1 with a size of 200 is the only page asked for.
        InvitePersonListRemote remote=new InvitePersonListRemote(1, 200, new ICallback<ArrayList<InvitePersonRep>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<InvitePersonRep> data) {
                loading = false;
                // The empty view shows only for an empty result, and the rows always match the
                // latest load.
                mEmptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.showData(data);
            }

            @Override
            public void onFail(String msg) {
                loading = false;
                // On failure the previous rows and the empty view stay as they were, and the
                // message from the failure callback is shown as a toast.
                ToastUtils.showShort(msg);
            }
        });
        remote.post();
    }

    @Override
    protected void initContentView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mEmptyView=view.findViewById(R.id.ll_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new InviteUserListAdapter(new ArrayList<InvitePersonRep>());
        recyclerView.setAdapter(mAdapter);
    }
}
