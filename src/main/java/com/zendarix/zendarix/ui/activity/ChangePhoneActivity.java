/*
 * Launches the page that begins a change of the bound mobile number; it reads no intent data and
 * shows only the fragment from setContentFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.ChangePhoneFragment;

/**
 * First step of changing the bound mobile number.
 */
public class ChangePhoneActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // Built with no arguments, so nothing is handed over.
        return ChangePhoneFragment.newInstance();
    }
}
