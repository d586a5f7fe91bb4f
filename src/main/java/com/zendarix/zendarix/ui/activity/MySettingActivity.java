/*
 * Opens the settings menu with no extras, shows it as the fragment from setContentFragment, and
 * passes each activity result on to the fragment found in fg_content.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.fragment.MySettingFragment;

/**
 * The settings menu.
 */
public class MySettingActivity extends BaseFragmentActivity {


    public static void start(Context context) {
        context.startActivity(new Intent(context, MySettingActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        return MySettingFragment.newInstance();
    }

    /**
     * The menu opens the account opening through this activity, so its result is handed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code and result is passed on unfiltered, so the fragment has to check for
        // its own code.
        getSupportFragmentManager().findFragmentById(R.id.fg_content).onActivityResult(requestCode, resultCode, data);
    }
}
