/*
 * A paged list of announcements, first filled from the "announce_data" list in the arguments.
 * Pulling to refresh reloads page 1 and replaces the list. Scrolling to the last item asks for the
 * next page after a one-second delay and appends it. The requesting flag lets only one request run
 * at a time. Tapping an item opens its redirect URL in WebActivity.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.AnnounceRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.AnnounceItemRep;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.adapter.AnnounceAdapter;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.customview.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方公告Fragment
 */

public class AnnounceFragment extends BaseTopFragment
        implements BaseRecyclerAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    private VerticalSwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private AnnounceAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The same list instance is given to the adapter, so changes here show after
     * notifyDataSetChanged.
     */
    private ArrayList<AnnounceItemRep> mData;
    /**
     * The page last requested. It starts at 1, so the first scroll-driven load asks for page 2.
     */
    private int mPage = 1;

    /**
     * True while a request is in flight. requestData checks and sets it, and both callbacks clear
     * it.
     */
    private boolean requesting;


    /**
     * The bundle may carry a parcelable list under "announce_data" to show before any request.
     */
    public static Fragment newInstance(Bundle extra) {
        AnnounceFragment announceFragment = new AnnounceFragment();
        announceFragment.setArguments(extra);
        return announceFragment;
    }

    @Override
    protected CharSequence setTitle() {
        return "官方公告";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_message;
    }

    @Override
    protected void initContentView(View view) {
        // initData must run first, because initView hands mData to the adapter.
        initData();
        initView(view);
        initEvent();
    }

    private void initView(View view) {
        mRefreshLayout = (VerticalSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AnnounceAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPosition = mLayoutManager.findLastVisibleItemPosition();
                // Fires when the last visible item is the last in the list. With 20 items,
                // position 19 gives 19 + 1 == 20. With an empty list the position is -1, so -1 + 1
                // == 0 also fires. Several scroll events can post delayed runs before requesting
                // turns true; requestData's own check drops the extras.
                if (lastPosition + 1 == mData.size() && !requesting) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestData(false);
                        }
                    }, 1000);
                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mData = bundle.getParcelableArrayList("announce_data");
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Guards against a tap arriving while the list is empty.
        if (!mData.isEmpty()) {
            AnnounceItemRep itemRep = mData.get(position);
            WebActivity.loadUrl(getContext(), itemRep.getRedirectUrl(), "公告正文");
        }
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    /**
     * Loads one page of 20 announcements, or returns at once if a request is still running.
     */
    private void requestData(final boolean isRefresh) {
        if (requesting) {
            return;
        }
        requesting = true;
        if (isRefresh) {
            // A refresh restarts from page 1. Loading more moves to the next page before the
            // request is sent, and back again if it fails.
            mPage = 1;
        } else {
            mPage++;
        }
        AnnounceRemote remote = new AnnounceRemote(mPage, 20, new ICallback<List<AnnounceItemRep>>() {
            @Override
            public void onSuccess(@NonNull List<AnnounceItemRep> announce) {
                // Every answer stops the spinner and frees the next request; an empty page leaves
                // the list untouched.
                mRefreshLayout.setRefreshing(false);
                requesting = false;
                // After an empty further page mPage stays advanced. For example, an empty page 3
                // leaves the next load asking for page 4.
                if (!announce.isEmpty()) {
                    if (isRefresh) {
                        mData.clear();
                        mData.addAll(announce);
                    } else {
                        // Appends the new page at the end of the current items.
                        mData.addAll(mData.size(), announce);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String error) {
                // Only a refresh shows the spinner, so only a refresh needs to stop it on failure.
                // A failed further page is asked for again by the next load.
                if (isRefresh) {
                    mRefreshLayout.setRefreshing(false);
                } else {
                    mPage--;
                }
                ToastUtils.showShort(error);
                requesting = false;
            }
        });
        remote.post();

    }
}
