/*
 * Shows a gesture pad in one of two modes picked by the set_mode extra. In set mode, setPattern
 * needs two equal drawings, the first at least MIN_CELLS long, then stores the pattern's MD5 hex
 * digest and closes. In unlock mode, the digest of each drawing is compared with the stored one,
 * and a match opens the home tab.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.sina.helper.MD5;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.customview.PatternLockView;

/**
 * The gesture lock: in set mode the gesture is drawn twice and stored under "USER_UUID";
 * otherwise the stored gesture unlocks the app at launch.
 */
public class PatternActivity extends BaseActivity implements PatternLockView.OnPatternListener {

    private static final String KEY_SET_MODE = "set_mode";
    /**
     * Holds the digest, never the drawn pattern itself.
     */
    private static final String KEY_PATTERN = "USER_UUID";
    /**
     * Compared with the length of the pattern string.
     */
    private static final int MIN_CELLS = 4;

    private boolean mSetMode;
    /**
     * Null until a first valid drawing in set mode, and reset to null after a mismatch so the user
     * starts over.
     */
    private String mFirstPattern;
    private TextView mTvTip;
    private PatternLockView mPatternView;

    public static void start(Context context, boolean setMode) {
        Intent intent = new Intent(context, PatternActivity.class);
        intent.putExtra(KEY_SET_MODE, setMode);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pattern;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mSetMode = getIntent().getBooleanExtra(KEY_SET_MODE, false);
        mTvTip = (TextView) findViewById(R.id.tv_pattern_tip);
        mPatternView = (PatternLockView) findViewById(R.id.pattern_view);
        mPatternView.setOnPatternListener(this);
        mTvTip.setText(mSetMode ? "请绘制手势密码" : "请绘制手势密码解锁");
    }

    @Override
    public void onPatternDetected(String pattern) {
        if (mSetMode) {
            setPattern(pattern);
        } else if (MD5.hexdigest(pattern).equals(SPUtils.getInstance().getString(KEY_PATTERN))) {
            MainActivity.show(this, 0);
            // Finishing removes the lock, so Back from the home tab does not return to it.
            finish();
        } else {
            mPatternView.setError();
            mTvTip.setText("手势密码错误，请重新绘制");
        }
    }

    private void setPattern(String pattern) {
        if (mFirstPattern == null) {
            // Only the first drawing is length-checked; the second must equal it, so it is long
            // enough too.
            if (pattern.length() < MIN_CELLS) {
                mPatternView.setError();
                mTvTip.setText("至少连接" + MIN_CELLS + "个点，请重新绘制");
                return;
            }
            mFirstPattern = pattern;
            mPatternView.clearPattern();
            mTvTip.setText("请再次绘制手势密码");
        } else if (mFirstPattern.equals(pattern)) {
            SPUtils.getInstance().put(KEY_PATTERN, MD5.hexdigest(pattern));
            ToastUtils.showShort("手势密码设置成功");
            finish();
        } else {
            // For example, two different drawings send the user back to drawing the first one
            // again, and the next drawing is checked for length anew.
            mFirstPattern = null;
            mPatternView.setError();
            mTvTip.setText("两次绘制不一致，请重新绘制");
        }
    }
}
