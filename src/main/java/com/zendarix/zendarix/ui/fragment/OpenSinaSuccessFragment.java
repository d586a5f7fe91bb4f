/*
 * Shows the account-opening success page. Its one button returns to the main screen and closes the
 * host activity.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.MainActivity;

public class OpenSinaSuccessFragment extends BaseTopFragment {

    private AppCompatButton mButton;

    @Override
    protected CharSequence setTitle() {
        return "开户成功";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_open_sina_success;
    }

    @Override
    protected void initContentView(View view) {
        mButton = (AppCompatButton) view.findViewById(R.id.btn_regsin_success);
        mButton = (AppCompatButton) view.findViewById(R.id.btn_opensina_success);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with argument 1, then finishes the host activity so that back
                // does not return to this success page.
                MainActivity.show(getActivity(), 1);
                getActivity().finish();
            }
        });
    }
}
