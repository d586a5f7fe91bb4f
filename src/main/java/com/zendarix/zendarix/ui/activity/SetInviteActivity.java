/*
 * Screen with no launch data: start opens it with a bare intent, and setContentFragment supplies a
 * fragment from SetInviteFragment.newInstance each time it is called.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.SetInviteFragment;

/**
 * 设置美丽的邀请语
 */

public class SetInviteActivity extends BaseFragmentActivity {

    /**
     * Left empty because start puts no extras on the intent.
     */
    @Override
    protected void baseInit(Bundle savedInstanceState) {

    }

    @Override
    protected Fragment setContentFragment() {
        return SetInviteFragment.newInstance();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SetInviteActivity.class);
        context.startActivity(intent);
    }

}
