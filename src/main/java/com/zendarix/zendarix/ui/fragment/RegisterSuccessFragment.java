/*
 * Shows a fixed registration-success page in the BaseTopFragment frame; its one button calls
 * OpenSinaActivity.startForResult with the host activity and -1.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.OpenSinaActivity;

public class RegisterSuccessFragment extends BaseTopFragment {


    private AppCompatButton mButton;

    @Override
    protected CharSequence setTitle() {
        return "注册成功";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_register_success;
    }

    @Override
    protected void initContentView(View view) {
        // The cast needs the layout's btn_regsin_success view to be an AppCompatButton, or it
        // throws ClassCastException.
        mButton = (AppCompatButton) view.findViewById(R.id.btn_regsin_success);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSinaActivity.startForResult(getActivity(),-1);
            }
        });
    }
}
