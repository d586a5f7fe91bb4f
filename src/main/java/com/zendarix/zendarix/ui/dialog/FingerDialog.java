/*
 * Shows fingerprint prompt text whose wording and colour change as the caller reports results. An
 * outside tap does not dismiss it. The cancel button runs the listener from
 * setOnCancelClickListener, which must be set before the view exists. onAuthenticateSuccess,
 * onAuthenticateFailed and reset all go through showStatus and change only the status line.
 */
package com.zendarix.zendarix.ui.dialog;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;

/**
 * 指纹验证中的提示; 结果由调用方的指纹回调传入
 */
public class FingerDialog extends BaseDialog {
    private View.OnClickListener mCancelListener;
    private TextView mTvStatus;

    @Override
    protected boolean outside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_finger;
    }

    @Override
    protected void initView(View view) {
        mTvStatus = (TextView) view.findViewById(R.id.tv_finger_status);
        view.findViewById(R.id.btn_cancel).setOnClickListener(mCancelListener);
    }

    @Override
    protected void initEvent() {

    }

    public void setOnCancelClickListener(View.OnClickListener l) {
        mCancelListener = l;
    }

    /**
     * Wraps BaseDialog's dismiss listener, which is called after the dialog closes.
     */
    public void setOnDismiss(DialogInterface.OnDismissListener l) {
        setOnDismissListener(l);
    }

    public void onAuthenticateSuccess() {
        showStatus("指纹验证成功", R.color.c6a874);
    }

    public void onAuthenticateFailed(String msg) {
        // The failure message is shown as given, in red.
        showStatus(msg, R.color.red);
    }

    public void reset() {
        showStatus("请验证已有指纹", R.color.c4a4a4a);
    }

    /** 回调可能早于视图创建, 此时不更新 */
    private void showStatus(String text, int colorId) {
        if (mTvStatus != null) {
            mTvStatus.setText(text);
            mTvStatus.setTextColor(ContextCompat.getColor(mTvStatus.getContext(), colorId));
        }
    }
}
