/*
 * Lists the repayment plans due in a given month and opens the detail screen for the tapped plan.
 * The month string arrives through the arguments and is used for the title and for the
 * MonthRepayListRemote request. initContentView creates the empty list and the adapter. Every
 * onResume starts loadData, whose callback refills that same list and notifies the adapter. The
 * loading flag keeps a second request from starting while one is still in flight.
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
import com.zendarix.zendarix.data.remote.MonthRepayListRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.RepayPlan;
import com.zendarix.zendarix.ui.activity.RepaymentDetailActivity;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.MonthlyRepaymentAdapter;

import java.util.ArrayList;

public class MonthlyRepaymentFragment extends BaseTopFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private MonthlyRepaymentAdapter mAdapter;

    /**
     * This list object is passed to the adapter in initContentView. loadData refills it in place
     * instead of replacing it, so the list the adapter was given stays the one being updated.
     */
    private ArrayList<RepayPlan> mData;
    private String mMonth;
    /**
     * True from the moment a request is posted until its callback runs.
     */
    private boolean loading;

    public static Fragment newInstance(String month) {
        Fragment fragment = new MonthlyRepaymentFragment();
        Bundle args = new Bundle();
        args.putString("month", month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMonth = getArguments().getString("month");
    }

    @Override
    protected CharSequence setTitle() {
        // For example, a month argument of "5" becomes "5" followed by the fixed suffix.
        return mMonth + "月回款详情";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_monthly_repayment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail screen refreshes the list.
        loadData();
    }

    /**
     * Returns at once while a request is still pending, so repeated resumes do not stack requests.
     */
    private void loadData() {
        if (loading) {
            return;
        }
        // Set before the request is posted, so a resume that happens during the request is
        // ignored.
        loading = true;
        new MonthRepayListRemote(mMonth, new ICallback<ArrayList<RepayPlan>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<RepayPlan> data) {
                loading = false;
                // Clearing and adding the data keeps the list identity unchanged. The else branch
                // only covers a callback that arrives before initContentView has created the list.
                if (mData != null) {
                    mData.clear();
                    mData.addAll(data);
                } else {
                    mData = data;
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String error) {
                // Clears the flag on failure too, so the next resume can retry. The error text is
                // shown as a short toast.
                loading = false;
                ToastUtils.showShort(error);
            }
        }).post();
    }

    @Override
    protected void initContentView(View contentView) {
        // Nested scrolling is turned off, so the RecyclerView leaves scrolling to its enclosing
        // layout.
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        mData = new ArrayList<>();
        mAdapter = new MonthlyRepaymentAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes mData, which is the same list the adapter displays, so the tapped row's
        // plan is passed to RepaymentDetailActivity.
        RepaymentDetailActivity.start(getContext(), mData.get(position));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
