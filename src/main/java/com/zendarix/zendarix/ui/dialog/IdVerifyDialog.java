/*
 * Prompts for the login password; an outside tap is ignored and the close icon dismisses. The
 * button runs the listener set before the view is created. The caller reads or clears the field
 * through getPwdEdit, which returns the EditText itself, so its text is live.
 */
package com.zendarix.zendarix.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.zendarix.zendarix.R;

/**
 * 输入登录密码验证身份
 */
public class IdVerifyDialog extends BaseDialog {
    private View.OnClickListener mListener;
    private EditText mEtPwd;

    @Override
    protected boolean outside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_id_verify;
    }

    @Override
    protected void initView(View view) {
        mEtPwd = (EditText) view.findViewById(R.id.et_pwd);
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

    public EditText getPwdEdit() {
        // Null until initView has run.
        return mEtPwd;
    }
}
