/*
 * Shows the bank custody account-opening prompt, which closes on a tap outside or on the close
 * icon. The activate button runs the listener from setOnActiveClickListener. That listener must be
 * set before the view is created, because initView hands the field to the button only once.
 */
package com.zendarix.zendarix.ui.dialog;

import android.view.View;

import com.zendarix.zendarix.R;

/**
 * 银行存管开户提示; 按钮动作由调用方给出
 */
public class BankCollocationDialog extends BaseDialog {
    private View.OnClickListener mListener;

    @Override
    protected boolean outside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_collocation;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.btn_active).setOnClickListener(mListener);
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    public void setOnActiveClickListener(View.OnClickListener l) {
        mListener = l;
    }
}
