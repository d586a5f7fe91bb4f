/*
 * Shows the welcome layout, then after a fixed delay opens the main screen on tab 0 and closes
 * itself. init schedules the jump on a Handler and onDestroy removes it, so a pending jump does
 * not fire after the activity is gone.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zendarix.zendarix.R;

/**
 * Welcome page shown at launch when no lock is set; moves on to the home tab by itself.
 */
public class WelcomActivity extends BaseActivity {

    /**
     * Milliseconds before the jump to the main screen, passed to postDelayed.
     */
    private static final long DELAY = 1500;
    private final Handler mHandler = new Handler();
    private final Runnable mToMain = new Runnable() {
        @Override
        public void run() {
            MainActivity.show(WelcomActivity.this, 0);
            // Finishing keeps the welcome page off the back stack, so Back from the main screen
            // does not return here.
            finish();
        }
    };

    public static void Start(Context context) {
        context.startActivity(new Intent(context, WelcomActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mHandler.postDelayed(mToMain, DELAY);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mToMain);
        super.onDestroy();
    }
}
