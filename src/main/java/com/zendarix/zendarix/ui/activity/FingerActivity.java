/*
 * Guards launch with a fingerprint check. init builds the fingerprint helper with this activity as
 * its result listener, onResume starts a scan and onPause cancels it. The callbacks either open
 * the home tab or set a message in the tip view.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.util.finger.FingerprintCore;

/**
 * Lock screen at launch when fingerprint unlock is on: a recognised finger opens the home tab.
 */
public class FingerActivity extends BaseActivity implements FingerprintCore.IFingerprintResultListener {

    private FingerprintCore mFingerprintCore;
    private TextView mTvTip;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FingerActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_finger;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTip = (TextView) findViewById(R.id.tv_finger_tip);
        mFingerprintCore = new FingerprintCore(this);
        mFingerprintCore.setFingerprintManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the start when a scan is still running, so returning to the screen does not start
        // a second one.
        if (!mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.startAuthenticate();
        }
    }

    @Override
    protected void onPause() {
        // Cancelled on every pause so the sensor is not held while the screen is hidden; onResume
        // starts it again.
        mFingerprintCore.cancelAuthenticate();
        super.onPause();
    }

    @Override
    public void onAuthenticateSuccess() {
        MainActivity.show(this, 0);
        // Finishing removes the lock screen, so Back from the home tab does not return to it.
        finish();
    }

    @Override
    public void onAuthenticateFailed(int helpId) {
        mTvTip.setText("指纹识别失败，请重试！");
    }

    @Override
    public void onAuthenticateError(int errMsgId) {
        // 7: too many tries, the sensor is locked for a while
        mTvTip.setText(errMsgId == 7 ? "尝试过多次，请稍后尝试" : "指纹识别不可用");
    }

    @Override
    public void onStartAuthenticateResult(boolean isSuccess) {
        if (!isSuccess) {
            mTvTip.setText("指纹识别不可用");
        }
    }
}
