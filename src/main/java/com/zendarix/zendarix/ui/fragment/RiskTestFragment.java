/*
 * Builds the risk-assessment list: a RecyclerView with a LinearLayoutManager, a custom divider
 * between rows, and a RiskTestAdapter given a new empty ArrayList<Integer>. No arguments are
 * passed in, since newInstance only constructs the fragment.
 */
package com.zendarix.zendarix.ui.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.adapter.RiskTestAdapter;

import java.util.ArrayList;

/**
 * 风险测评界面
 */

public class RiskTestFragment
        extends BaseTopFragment
        implements View.OnClickListener {

    public static Fragment newInstance() {
        return new RiskTestFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "风险测评";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_risk_test;
    }

    @Override
    protected void initContentView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The orientation comes from the layout manager, vertical by default, so dividers lie
        // between stacked rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.shape_big_devidor);
        // setDrawable rejects null, so the decoration's default divider stays when the lookup
        // yields none.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(new RiskTestAdapter(new ArrayList<Integer>()));

    }
}
