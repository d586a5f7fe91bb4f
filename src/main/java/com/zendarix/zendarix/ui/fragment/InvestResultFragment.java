/*
 * Shows the outcome of an investment from a success flag passed in its arguments. The layout's
 * default text and image stand for success; on failure initContentView swaps in the failure string
 * and icon.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarix.zendarix.R;

/**
 * Desc: 投资结果界面
 */

public class InvestResultFragment extends BaseTopFragment {
    public static InvestResultFragment getInstance(boolean suc) {
        InvestResultFragment fragment = new InvestResultFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in initContentView.
        bundle.putBoolean("INVEST_RESULT", suc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CharSequence setTitle() {
        return "投资完成";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_invest_result;
    }

    @Override
    protected void initContentView(View view) {
        TextView tvResult = (TextView) view.findViewById(R.id.tv_result);
        ImageView ivResult = (ImageView) view.findViewById(R.id.iv_result);
        boolean suc = getArguments().getBoolean("INVEST_RESULT");
        if (!suc) {
            tvResult.setText(R.string.invest_fail);
            ivResult.setImageResource(R.mipmap.ic_invest_fail);
        }
    }
}
