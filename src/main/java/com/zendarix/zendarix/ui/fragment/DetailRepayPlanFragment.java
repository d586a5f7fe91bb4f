/*
 * Shows a project's repayment plans in a list, with an empty view until plans arrive. Data can
 * come before or after the view exists. setData stores the list, and showPlans applies it only
 * once the adapter exists. onViewCreated builds the adapter and calls showPlans for anything
 * stored earlier, making showPlans the one place that fills the adapter and hides the empty view.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.DetailRepaymentPlan;
import com.zendarix.zendarix.ui.adapter.DetailRepayPlanAdapter;

import java.util.ArrayList;

/**
 * Repayment plan list for a project detail page.
 */
public class DetailRepayPlanFragment extends BaseFragment {

    private DetailRepayPlanAdapter mAdapter;
    private View mEmptyView;
    /**
     * The last list given to setData, kept so it can be shown once the view is created.
     */
    private ArrayList<DetailRepaymentPlan> mPlans;

    public static DetailRepayPlanFragment getInstance() {
        return new DetailRepayPlanFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_repay_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ListView listView = (ListView) view.findViewById(R.id.listView);
        // Starts with an empty list; the real rows come from update in showPlans.
        mAdapter = new DetailRepayPlanAdapter(new ArrayList<DetailRepaymentPlan>());
        listView.setAdapter(mAdapter);
        mEmptyView = view.findViewById(R.id.ll_empty);
        showPlans();
    }

    @Override
    public String setPageName() {
        return "标的详情-还款计划";
    }

    /**
     * May come before the view exists; the plans are then shown in onViewCreated.
     */
    public void setData(ArrayList<DetailRepaymentPlan> plans) {
        mPlans = plans;
        showPlans();
    }

    private void showPlans() {
        // mAdapter is null until onViewCreated, which also guards mEmptyView; null or empty plans
        // change nothing, so the empty view stays visible until a non-empty list arrives.
        if (mAdapter != null && mPlans != null && !mPlans.isEmpty()) {
            mAdapter.update(mPlans);
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
