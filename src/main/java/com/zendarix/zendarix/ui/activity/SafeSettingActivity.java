/*
 * Screen with no launch data: start opens it with a bare intent, and setContentFragment supplies a
 * fragment from SafeSettingFragment.newInstance each time it is called.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.SafeSettingFragment;

/**
 * 安全设置
（安全保障界面中的安全设置 ）
 */
public class SafeSettingActivity extends BaseFragmentActivity {

    /**
     * Left empty because start puts no extras on the intent.
     */
    @Override
    protected void baseInit(Bundle savedInstanceState) {

    }

    @Override
    protected Fragment setContentFragment() {
        return SafeSettingFragment.newInstance();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SafeSettingActivity.class);
        context.startActivity(intent);
    }

}
