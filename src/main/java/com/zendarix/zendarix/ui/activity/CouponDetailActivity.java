/*
 * Shows one coupon in a fragment. start stores the CouponItem under COUPON_DATA, baseInit reads it
 * back, and setContentFragment passes it to CouponDetailFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.data.remote.responseBean.CouponItem;
import com.zendarix.zendarix.ui.fragment.CouponDetailFragment;

public class CouponDetailActivity extends BaseFragmentActivity {
    public static final String COUPON_DATA = "couponData";

    private CouponItem mItem;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Read in baseInit because the base class calls baseInit before setContentFragment; null
        // when the extra is missing.
        mItem = getIntent().getParcelableExtra(COUPON_DATA);
    }

    @Override
    protected Fragment setContentFragment() {
        return CouponDetailFragment.newInstance(mItem);
    }

    public static void start(Context context, CouponItem item) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra(COUPON_DATA, item);
        context.startActivity(intent);
    }
}
