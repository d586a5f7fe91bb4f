/*
 * Asks for the password of a restricted listing and hands the confirm tap to the caller's
 * listener, which then reads the text through getFixPwd. An outside tap does not close it; the
 * close icon does. The confirm listener must be set before the view is created.
 */
package com.zendarix.zendarix.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.zendarix.zendarix.R;

/**
 * 定向标密码输入
 */
public class FixPwdDialog extends BaseDialog {
    private View.OnClickListener mListener;
    private EditText mEtPwd;

    @Override
    protected boolean outside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fix_pwd;
    }

    @Override
    protected void initView(View view) {
        mEtPwd = (EditText) view.findViewById(R.id.et_fix_pwd);
        view.findViewById(R.id.btn_confirm).setOnClickListener(mListener);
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

    public void setOnConfirmClickListener(View.OnClickListener l) {
        mListener = l;
    }

    public String getFixPwd() {
        // Only valid after the view exists; before that mEtPwd is null.
        return mEtPwd.getText().toString();
    }
}
