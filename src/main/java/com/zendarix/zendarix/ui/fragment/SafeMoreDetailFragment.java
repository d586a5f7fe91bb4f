/*
 * Shows two safety-guarantee entries, each as a title and a content text. newInstance stores a
 * string list under safeDetail and onCreate reads it back. initContentView binds the views with
 * ButterKnife, parses the first two strings as JSON arrays with fastjson and shows elements 0 and
 * 2 of each; onDestroyView unbinds.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.R;

import java.util.ArrayList;

/**
 * 产品安全保障详情
 */
public class SafeMoreDetailFragment extends BaseTopFragment {

    /**
     * Needs at least two entries, each a JSON array of at least three strings, or a get call
     * throws. For ["Title","x","Body"] the title reads Title and the content reads Body; element 1
     * is not shown.
     */
    private ArrayList<String> mSafetyGuarantee;
    @InjectView(R.id.tv_safe_detail_t1)
    TextView mTvSafeDetailT1;
    @InjectView(R.id.tv_safe_detail_c1)
    TextView mTvSafeDetailC1;
    @InjectView(R.id.tv_safe_detail_t2)
    TextView mTvSafeDetailT2;
    @InjectView(R.id.tv_safe_detail_c2)
    TextView mTvSafeDetailC2;

    public static Fragment newInstance(ArrayList<String> safetyGuarantee) {
        SafeMoreDetailFragment safeMoreDetailFragment = new SafeMoreDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("safeDetail", safetyGuarantee);
        safeMoreDetailFragment.setArguments(bundle);
        return safeMoreDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSafetyGuarantee = getArguments().getStringArrayList("safeDetail");
    }

    @Override
    protected CharSequence setTitle() {
        return "安全保障说明";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_safe_more_detail;
    }

    @Override
    protected void initContentView(View view) {

        // Must come before the setText calls, which write to the fields inject assigns.
        ButterKnife.inject(this, view);
        ArrayList<String> safeDetail1 = (ArrayList<String>) JSON.parseArray(mSafetyGuarantee.get(0), String.class);
        ArrayList<String> safeDetail2 = (ArrayList<String>) JSON.parseArray(mSafetyGuarantee.get(1), String.class);

        mTvSafeDetailT1.setText(safeDetail1.get(0));
        mTvSafeDetailC1.setText(safeDetail1.get(2));
        mTvSafeDetailT2.setText(safeDetail2.get(0));
        mTvSafeDetailC2.setText(safeDetail2.get(2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment, which can outlive its view, holds none of them.
        ButterKnife.reset(this);
    }
}
