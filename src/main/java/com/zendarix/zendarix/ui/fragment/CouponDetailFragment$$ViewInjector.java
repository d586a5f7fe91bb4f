/*
 * Binds the nine views of CouponDetailFragment to its package-visible fields by resource id, and
 * clears them again. ButterKnife.inject and ButterKnife.reset in that fragment reach these two
 * methods.
 */
package com.zendarix.zendarix.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class CouponDetailFragment$$ViewInjector {
    /**
     * Each findRequiredView fails when its id is missing from source, and the quoted field
     * description names the field in that failure; every view found is then cast to the field's
     * type.
     */
    public static void inject(ButterKnife.Finder finder, final com.zendarix.zendarix.ui.fragment.CouponDetailFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_coupon_face, "field 'mTvCouponFace'");
        target.mTvCouponFace = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_coupon_source, "field 'mTvCouponSource'");
        target.mTvCouponSource = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_limit_time, "field 'mTvLimitTime'");
        target.mTvLimitTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_limit_type, "field 'mTvLimitType'");
        target.mTvLimitType = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_repay_type, "field 'mTvRepayType'");
        target.mTvRepayType = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_term, "field 'mTvTerm'");
        target.mTvTerm = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_limit_money, "field 'mTvLimitMoney'");
        target.mTvLimitMoney = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_other_desc, "field 'mTvOtherDesc'");
        target.mTvOtherDesc = (android.widget.TextView) view;
    }

    /**
     * Sets every bound field back to null, so the fragment holds no views once its view is gone.
     */
    public static void reset(com.zendarix.zendarix.ui.fragment.CouponDetailFragment target) {
        target.mIvBack = null;
        target.mTvCouponFace = null;
        target.mTvCouponSource = null;
        target.mTvLimitTime = null;
        target.mTvLimitType = null;
        target.mTvRepayType = null;
        target.mTvTerm = null;
        target.mTvLimitMoney = null;
        target.mTvOtherDesc = null;
    }
}
