/*
 * Account information screen with no launch data: start opens it with a bare intent, and
 * setContentFragment supplies a fragment from its fragment class's newInstance each time.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.SinaAccountFragment;

/**
 * 新浪账户信息界面
 */

public class SinaAccountActivity extends BaseFragmentActivity {

    /**
     * Left empty because start puts no extras on the intent.
     */
    @Override
    protected void baseInit(Bundle savedInstanceState) {

    }

    @Override
    protected Fragment setContentFragment() {
        return SinaAccountFragment.newInstance();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, SinaAccountActivity.class);
        context.startActivity(intent);
    }

}
