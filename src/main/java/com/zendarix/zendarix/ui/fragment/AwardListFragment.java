/*
 * Lists invite rewards page by page, 20 per request, and appends further pages as the user scrolls
 * to the end. onCreate asks for page 1. The scroll listener set up in initContentView calls
 * loadData(true) once the last row is visible. mLoading stops requests from overlapping. mPage
 * holds the last page requested and steps back when a later page comes back empty or fails. mList
 * is shared with the adapter, so each change to it is followed by an adapter notification.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.InviteRewardListRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.InviteRewardRep;
import com.zendarix.zendarix.ui.adapter.AwardListAdapter;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class AwardListFragment extends BaseTopFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private View mEmptyView;
    private ArrayList<InviteRewardRep> mList;
    private AwardListAdapter mAdapter;
    /**
     * Starts at 0; a first load sets it to 1 and each load-more adds one before the request.
     */
    private int mPage;
    /**
     * True from the moment a request is built until either callback runs; both the scroll listener
     * and loadData check it.
     */
    private boolean mLoading;

    public static Fragment newInstance() {
        return new AwardListFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "邀请奖励列表";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_award_list;
    }

    @Override
    protected void initContentView(final View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mEmptyView = view.findViewById(R.id.ll_empty);
        final LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);

        mList = new ArrayList<>();
        mAdapter = new AwardListAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Triggers when the final row is on screen. For example, with 20 items the last
                // visible index 19 gives 19 + 1 == 20.
                int lastPosition = layout.findLastVisibleItemPosition();
                if (lastPosition + 1 == mList.size() && !mLoading) {
                    loadData(true);
                }

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first request goes out before the views exist. A response that arrives before
        // initContentView has created mList is dropped by the null check in onSuccess.
        loadData(false);
    }

    private void loadData(final boolean isLoadMore) {
        if (mLoading) return;
        mLoading = true;
        if (isLoadMore) {
            // The page advances before the request is sent; an empty or failed later page steps
            // it back, so the next load asks for that page again.
            mPage = mPage + 1;
        } else {
            mPage = 1;
        }
        InviteRewardListRemote remote = new InviteRewardListRemote(mPage, 20, new ICallback<ArrayList<InviteRewardRep>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<InviteRewardRep> data) {
                mLoading = false;
                if (mList == null) return;
                if (isLoadMore) {
                    if (!data.isEmpty()) {
                        int size = mList.size();
                        // New rows are appended at the old size, and only that range is notified,
                        // so existing rows keep their positions.
                        mList.addAll(size, data);
                        mAdapter.notifyItemRangeInserted(size, data.size());
                    } else {
                        mPage--;
                        ToastUtils.showShort("无更多数据");
                    }
                } else {
                    if (!data.isEmpty()) {
                        // A first load replaces the whole list and refreshes every row.
                        mList.clear();
                        mList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Nothing in this class hides the empty view again once it is shown.
                        showEmptyView();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                mLoading = false;
                if (isLoadMore) mPage--;
                ToastUtils.showShort(error);
                // On failure the empty view is shown even when load-more fails with rows already
                // listed.
                showEmptyView();
            }
        });
        remote.post();
    }

    private void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Item taps are delivered here and ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
