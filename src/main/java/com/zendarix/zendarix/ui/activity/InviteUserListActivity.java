/*
 * Shows the list of users the current user invited; start() opens it without extras, and the list
 * lives in the fragment from setContentFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.InviteUserListFragment;

/**
 * The people the user invited.
 */
public class InviteUserListActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteUserListActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // No arguments are passed to the list.
        return InviteUserListFragment.newInstance();
    }
}
