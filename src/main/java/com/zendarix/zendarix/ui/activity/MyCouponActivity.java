/*
 * Opens the coupon list: start() launches it with no extras, and the fragment from
 * setContentFragment is the whole page.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.MyCouponFragment;

/**
 * The user's coupons.
 */
public class MyCouponActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCouponActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // The fragment is created without arguments.
        return MyCouponFragment.newInstance();
    }
}
