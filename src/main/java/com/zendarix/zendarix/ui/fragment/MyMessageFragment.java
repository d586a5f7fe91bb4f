/*
 * Shows the user's messages in a pull-to-refresh list that loads 20 per page from MessageRemote
 * and adds the next page when the last row scrolls into view. loadData is the one path for
 * fetching: the loading flag stops overlapping requests, and mPage tracks the last page asked for,
 * reset to 1 by a refresh. Tapping a row marks it read on the server and opens its detail screen,
 * and the bar's right button marks all messages read through setRead with ALL. mData is the
 * adapter's backing list, so each change to it is followed by an adapter notify call.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.MessageReadRemote;
import com.zendarix.zendarix.data.remote.MessageRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.MessageRep;
import com.zendarix.zendarix.ui.activity.MessageDetailActivity;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.MyMessageAdapter;
import com.zendarix.zendarix.ui.customview.VerticalSwipeRefreshLayout;

import java.util.ArrayList;

public class MyMessageFragment extends BaseTopFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Position sentinel for setRead meaning every loaded message; being -1, it never equals a real
     * list index.
     */
    public static final int ALL = -1;
    private MyMessageAdapter mAdapter;
    private ArrayList<MessageRep> mData;
    /**
     * True from the moment a request is sent until its reply arrives; loadData skips any call made
     * while it is set.
     */
    private boolean loading;
    /**
     * Last page requested; it stays 0 until the first load sets it to 1.
     */
    private int mPage;
    private VerticalSwipeRefreshLayout mRefreshLayout;
    private boolean isFirst = true;

    public static Fragment newInstance() {
        return new MyMessageFragment();
    }

    @Override
    protected CharSequence setTitle() {
        mTvBarRight.setText("一键已读");
        mTvBarRight.setOnClickListener(this);
        return "我的消息";
    }

    @Override
    public void onResume() {
        super.onResume();
        // 只在第一次显示时加载数据
        if (isFirst) {
            loadData(false);
            isFirst = false;
        }
    }

    /**
     * A refresh (isLoadMore false) shows the spinner and restarts at page 1, while a load-more
     * asks for the page after mPage. For example, with pages 1 and 2 loaded, a load-more requests
     * page 3, and if that fails onFail rolls mPage back to 2.
     */
    private void loadData(final boolean isLoadMore) {
        if (!loading) {
            loading = true;
            if (isLoadMore) {
                mPage++;
            } else {
                mRefreshLayout.setRefreshing(true);
                mPage = 1;
            }
            MessageRemote remote = new MessageRemote(mPage, 20, new ICallback<ArrayList<MessageRep>>() {
                @Override
                public void onSuccess(@NonNull ArrayList<MessageRep> data) {
                    loading = false;
                    if (isLoadMore) {
                        if (!data.isEmpty()) {
                            // New rows go after the existing ones, so only the inserted range is
                            // notified: 20 rows plus 20 new gives notifyItemRangeInserted(20, 20).
                            int size = mData.size();
                            mData.addAll(size, data);
                            mAdapter.notifyItemRangeInserted(size, data.size());
                        }
                    } else {
                        mRefreshLayout.setRefreshing(false);
                        // An empty first page leaves the old rows in mData untouched.
                        if (data.isEmpty()) {
                            showEmpty();
                        } else {
                            // The id of the first entry of page one is stored with the user before
                            // the list is replaced.
                            UserManage.getInstance().setLastMessageId(data.get(0).getMessageId());
                            mData.clear();
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFail(String error) {
                    // A failed load-more is asked for again by the next one.
                    loading = false;
                    if (isLoadMore) {
                        mPage--;
                    } else {
                        mRefreshLayout.setRefreshing(false);
                    }
                    ToastUtils.showShort(error);
                    showEmpty();
                }
            });
            remote.post();
        }
    }

    private void showEmpty() {

    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_message;
    }

    @Override
    protected void initContentView(View view) {
        mRefreshLayout = (VerticalSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Kept final so the scroll listener can ask it for the last visible row.
        final LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);

        // The adapter is given this same list, which loadData then changes in place.
        mData = new ArrayList<>();
        mAdapter = new MyMessageAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mRefreshLayout.setOnRefreshListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPosition = layout.findLastVisibleItemPosition();
                // Fires when the last row is on screen: with 20 rows and last visible position 19,
                // 19 + 1 == 20 and the next page is asked for. loadData checks loading again, so
                // repeated scroll events start only one request.
                if (lastPosition + 1 == mData.size()) {
                    if (!loading) {
                        loadData(true);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                //一键已读
                setRead(ALL);
                break;
            default:break;
        }
    }

    /**
     * Position ALL sends message id "0" and, once the server agrees, flags every loaded message
     * read. Any other position sends that row's id and updates only that row. A failure changes
     * nothing locally beyond a toast.
     */
    private void setRead(final int position) {
        String msgId;
        if (position == ALL) {
            msgId = "0";
        } else {
            msgId = mData.get(position).getMessageId();
        }
        MessageReadRemote readRemote = new MessageReadRemote(msgId, new ICallback<Boolean>() {
            @Override
            public void onSuccess(@NonNull Boolean data) {
                if (position == ALL) {
                    for (int i = 0; i < mData.size(); i++) {
                        MessageRep rep = mData.get(i);
                        rep.setReadFlag(true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    MessageRep rep = mData.get(position);
                    rep.setReadFlag(true);
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
            }
        });
        readRemote.post();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The detail screen opens at once, without waiting for the read reply.
        setRead(position);
        MessageDetailActivity.start(getContext(), mData.get(position));
    }

    @Override
    public void onRefresh() {
        // Clearing loading lets a pull-to-refresh go ahead even while an earlier request still
        // holds the flag.
        loading = false;
        loadData(false);
    }
}
