package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.AboutAppFragment;

/**
 * About the app: version, hotline and QQ group.
 */
public class AboutAppActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutAppActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        return AboutAppFragment.newInstance();
    }
}
