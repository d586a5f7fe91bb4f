/*
 * A dialog for signing a contract that can't be closed by touching outside. Its active button runs
 * a listener set by the caller, and its close icon dismisses it.
 */
package com.zendarix.zendarix.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.zendarix.zendarix.R;

public class SignContactDialog extends BaseDialog  {
    private View.OnClickListener mListener;

    @Override
    protected boolean outside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_contract;
    }

    @Override
    protected void initView(View view) {
        Button btnActive = (Button) view.findViewById(R.id.btn_active);
        btnActive.setOnClickListener(mListener);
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

    /**
     * initView reads the listener only once, so it has to be set before the view is built.
     */
    public void setOnActiveClickListener(View.OnClickListener l) {
        mListener = l;
    }


}
