/*
 * Paged list of trade records with a filter. The first page is requested in onCreate. Scrolling
 * until the last item is visible requests the next page, and a result from the filter screen
 * replaces the type and date range and reloads from page 1. loadData, its callbacks, the scroll
 * listener and onActivityResult share the loading flag, mPage and the filter fields; one request
 * runs at a time. Tapping a row opens the detail screen with that record.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.TradeRecordRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.TradeRecordRep;
import com.zendarix.zendarix.ui.activity.RecordDetailActivity;
import com.zendarix.zendarix.ui.activity.RecordFilterActivity;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.MyTradeRecordAdapter;

import java.util.ArrayList;

public class MyTradeRecordFragment extends BaseTopFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Key used both for the extra sent to the filter screen and for reading its result.
     */
    public static String RECORD_TYPE = "RECORD_TYPE";

    /**
     * The record type codes run from 0 to 5; ALL is the default, and each is passed unchanged to
     * TradeRecordRemote.
     */
    public static final int ALL = 0;
    public static final int CHARGE = 1;
    public static final int WITHDRAW = 2;
    public static final int REPAY = 3;
    public static final int INVEST = 4;
    public static final int INVITE_REWARD = 5;
    public static final int REQUEST_CODE = 1001;
    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";
    @InjectView(R.id.tv_empty)
    TextView mTvEmpty;
    @InjectView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    private RecyclerView mRecyclerView;
    private MyTradeRecordAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<TradeRecordRep> mData;
    /**
     * Pages are 1-based; a refresh resets this to 1 and each load-more adds one.
     */
    private int mPage = 1;
    private boolean loading;
    private int mRecordType = ALL;
    /**
     * The dates start empty and are sent as they are until the filter screen returns values.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    public static Fragment newInstance() {
        return new MyTradeRecordFragment();
    }

    @Override
    protected CharSequence setTitle() {
        // The base bar's right text becomes the filter button; its clicks reach onClick.
        mTvBarRight.setText("筛选");
        mTvBarRight.setOnClickListener(this);
        return "交易记录";
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading in onCreate, before the views exist. The callbacks check mRlEmpty for null
        // so a reply before the views are injected, or after they are reset, touches no view.
        loadData(false);
    }

    private void loadData(final boolean isLoadMore) {
        if (!loading) {
            loading = true;
            if (isLoadMore) {
                // The page is advanced before the request and rolled back on failure, so the
                // next load-more asks for the failed page again.
                mPage++;
            } else {
                // A refresh always restarts at page 1, and its reply replaces the whole list
                // rather than appending to it.
                mPage = 1;
            }
            TradeRecordRemote remote = new TradeRecordRemote(mPage, mRecordType, mStartDate, mEndDate, new ICallback<ArrayList<TradeRecordRep>>() {
                @Override
                public void onSuccess(@NonNull ArrayList<TradeRecordRep> data) {
                    loading = false;
                    if (isLoadMore) {
                        // mData is null if a page arrives before initContentView has run, and an
                        // empty page adds nothing; in both cases mPage stays advanced. Example:
                        // with 20 rows and a page of 10, rows are inserted at positions 20 to 29.
                        if (mData != null && !data.isEmpty()) {
                            int size = mData.size();
                            mData.addAll(size, data);
                            mAdapter.notifyItemRangeInserted(size, data.size());
                        }
                    } else {
                        // mData and mAdapter are created in the same initContentView call that
                        // injects mRlEmpty, so both exist whenever this check passes.
                        if (mRlEmpty != null) {
                            if (data.isEmpty()) {
                                mTvEmpty.setText("亲，您目前没有任何交易记录");
                                mRlEmpty.setVisibility(View.VISIBLE);
                            } else {
                                mRlEmpty.setVisibility(View.GONE);
                            }
                            // The list is refilled in place so that the adapter keeps the instance
                            // it was given.
                            mData.clear();
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFail(String error) {
                    loading = false;
                    if (isLoadMore) {
                        mPage--;
                    }
                    ToastUtils.showShort(error);
                    if (mRlEmpty != null) {
                        // Any failure shows the empty container without changing its text, whether
                        // or not rows are already shown.
                        mRlEmpty.setVisibility(View.VISIBLE);
                    }
                }
            });
            remote.post();
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_trade_record;
    }

    @Override
    protected void initContentView(View view) {
        // Injection comes first, so mTvEmpty and mRlEmpty are set before a pending reply's
        // callback can use them.
        ButterKnife.inject(this, view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mData = new ArrayList<>();
        mAdapter = new MyTradeRecordAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page loads when the last visible position is the final row, e.g. 20
                // rows with position 19 visible gives 19 + 1 == 20.
                int lastPosition = mLayoutManager.findLastVisibleItemPosition();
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
                Intent intent = new Intent(getContext(), RecordFilterActivity.class);
                // The current filter is sent so the filter screen can start from it.
                intent.putExtra(RECORD_TYPE, mRecordType);
                intent.putExtra(START_TIME, mStartDate);
                intent.putExtra(END_TIME, mEndDate);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result that carries an Intent applies a new
        // filter.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mRecordType = data.getIntExtra(RECORD_TYPE, mRecordType);
            // Unlike the type, the dates have no fallback; a result without these extras stores
            // null, which is then sent as it is.
            mStartDate = data.getStringExtra(START_TIME);
            mEndDate = data.getStringExtra(END_TIME);
            // A new filter reloads from page 1 and replaces the list.
            loadData(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes mData, which is the adapter's backing list.
        RecordDetailActivity.start(getActivity(), mData.get(position));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset, mRlEmpty is null, so a reply arriving later still clears the loading flag
        // but touches no view.
        ButterKnife.reset(this);
    }
}
