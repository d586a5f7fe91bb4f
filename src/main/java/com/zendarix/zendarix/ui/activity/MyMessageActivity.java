/*
 * Opens the message list; start() launches it with no extras, and the fragment from
 * setContentFragment makes up the whole screen.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.MyMessageFragment;

/**
 * The user's messages.
 */
public class MyMessageActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // The fragment gets no arguments from here.
        return MyMessageFragment.newInstance();
    }
}
