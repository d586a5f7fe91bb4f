/*
 * Starts the push SDK's splash-message screen. Before the superclass pretreatment runs, it tells
 * the in-app message manager which activity to open as the main screen.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

public class SplashTestActivity extends UmengSplashMessageActivity {

    @Override
    public boolean onCustomPretreatment() {
        InAppMessageManager.getInstance(this).setMainActivityPath("com.zendarix.zendarix.ui.activity.MainActivity");
        return super.onCustomPretreatment();
    }

    public static void start(Context c) {
        Intent intent = new Intent(c, SplashTestActivity.class);
        c.startActivity(intent);
    }
}
