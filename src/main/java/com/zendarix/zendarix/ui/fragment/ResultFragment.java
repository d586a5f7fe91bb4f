/*
 * Shows an outcome page for an operation. getInstance stores title, result and detail strings in
 * the arguments, and onCreate reads them back. setTitle returns the title, and initContentView
 * picks an icon from the result text and shows the result and detail. The confirm button finishes
 * the host activity.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.umeng.socialize.utils.Log;

/**
 * 显示成功or失败的界面
 */
public class ResultFragment extends BaseTopFragment {

    private String mTitle;
    private String mDetail;
    private boolean mSuc;
    private String mResult;


    public static ResultFragment getInstance(String title, String result, String detail) {

        ResultFragment resultFragment = new ResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RESULT_TITLE", title);
        // Keys here must match those read in onCreate.
        bundle.putString("RESULT_", result);
        bundle.putString("RESULT_DETAIL", detail);
        resultFragment.setArguments(bundle);
        return resultFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getArguments().getString("RESULT_TITLE");
        mResult = getArguments().getString("RESULT_");
        mDetail = getArguments().getString("RESULT_DETAIL");
        // Logs the three values run together at error level under the tag qsd.
        Log.e("qsd", "反馈" + mTitle+mResult+mDetail);
    }

    @Override
    protected CharSequence setTitle() {
        return mTitle;
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_result;
    }

    @Override
    protected void initContentView(View view) {
        ImageView ivResult = (ImageView) view.findViewById(R.id.iv_result);
        TextView tvResult = (TextView) view.findViewById(R.id.tv_result);
        TextView tvResultDetail = (TextView) view.findViewById(R.id.tv_result_detail);
        Button button = (Button) view.findViewById(R.id.btn_confirm);
        button.setOnClickListener(this);

        // 成功 (success) is tested before 失败 (failure), so a text holding both gets the success icon
        // and one holding neither gets the in-progress icon; mResult must not be null.
        if (mResult.contains("成功")) {
            ivResult.setImageResource(R.mipmap.ic_repayment_suc);

        } else if (mResult.contains("失败")) {
            ivResult.setImageResource(R.mipmap.ic_repayment_fail);
        } else {
            ivResult.setImageResource(R.mipmap.ic_repayment_ing);
        }
        tvResult.setText(mResult);
        tvResultDetail.setText(mDetail);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Closes the whole host activity rather than popping this fragment.
                getActivity().finish();
                break;
        }
    }
}
