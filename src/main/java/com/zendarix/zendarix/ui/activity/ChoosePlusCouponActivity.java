/*
 * Launched for a result with a list of coupons. startForResult puts the list in the intent and
 * starts the activity with the caller's request code, so the outcome returns to that caller.
 * baseInit reads the list back, and setContentFragment hands it to ChoosePlusFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.data.remote.responseBean.CouponList;
import com.zendarix.zendarix.ui.fragment.ChoosePlusFragment;

import java.util.ArrayList;

public class ChoosePlusCouponActivity extends BaseFragmentActivity {
    public static final String COUPON_LIST = "CouponList";
    private ArrayList<CouponList> mCouponList;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        mCouponList = getIntent().getParcelableArrayListExtra(COUPON_LIST);
    }

    @Override
    protected Fragment setContentFragment() {
        return ChoosePlusFragment.newInstance(mCouponList);
    }

    /**
     * Takes an Activity rather than a Context because startActivityForResult is an Activity
     * method.
     */
    public static void startForResult(Activity activity,
                                      ArrayList<CouponList> couponList, int requestCode) {
        Intent intent = new Intent(activity, ChoosePlusCouponActivity.class);
        intent.putParcelableArrayListExtra(COUPON_LIST, couponList);
        activity.startActivityForResult(intent, requestCode);
    }
}
