/*
 * Hosts ChangePhoneConfirmFragment and passes it one string. start stores the string under
 * VER_STRING, baseInit reads it back before the fragment is built, and setContentFragment hands it
 * over.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.ChangePhoneConfirmFragment;

public class ChangePhoneConfirmActivity extends BaseFragmentActivity {
    public static final String VER_STRING = "verString";
    private String mVerString;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Null when the activity is launched without the extra.
        mVerString = getIntent().getStringExtra(VER_STRING);
    }

    @Override
    protected Fragment setContentFragment() {
        return ChangePhoneConfirmFragment.newInstance(mVerString);
    }

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, ChangePhoneConfirmActivity.class);
        intent.putExtra(VER_STRING, data);
        context.startActivity(intent);
    }
}
