/*
 * Opens the feedback page: start() launches this screen with no extras, and the page itself is the
 * fragment returned by setContentFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.AdviceFragment;

/**
 * Sends the user's feedback.
 */
public class AdviceActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AdviceActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // A new fragment on each call; it gets no arguments.
        return AdviceFragment.newInstance();
    }
}
