/*
 * Opens the user's investment records; start() launches it with no extras, and setContentFragment
 * gives the fragment that fills the screen.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.MyInvestRecordFragment;

/**
 * The user's investments.
 */
public class MyInvestRecordActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyInvestRecordActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // Nothing is passed to the records fragment.
        return MyInvestRecordFragment.newInstance();
    }
}
