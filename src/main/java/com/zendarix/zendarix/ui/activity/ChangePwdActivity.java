/*
 * Holds the password-change page: start() opens it without extras, and setContentFragment supplies
 * the fragment that makes up the whole screen.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.ChangePwdFragment;

/**
 * Changes the login password.
 */
public class ChangePwdActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // The fragment gets no arguments from here.
        return ChangePwdFragment.newInstance();
    }
}
