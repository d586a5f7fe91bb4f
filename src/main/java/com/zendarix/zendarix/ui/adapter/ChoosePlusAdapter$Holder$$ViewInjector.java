package com.zendarix.zendarix.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

/**
 * Signatures:
 * <p/>
 * - Owner:
 * @see com.zendarix.zendarix.ui.adapter.ChoosePlusAdapter.Holder
 * <p/>
 * - Fields & Views:
 * @see com.zendarix.zendarix.R.id.tv_rate Field:mTvRate
 * @see com.zendarix.zendarix.R.id.tv_coupon_title Field:mTvCouponTitle
 * @see com.zendarix.zendarix.R.id.tv_coupon_desc Field:mTvCouponDesc
 * @see com.zendarix.zendarix.R.id.tv_coupon_limit Field:mTvCouponLimit
 * @see com.zendarix.zendarix.R.id.cb_plus_coupon Field:mCbPlusCoupon
 * @see com.zendarix.zendarix.R.id.rl_item Field:mRlItem
 */
public class ChoosePlusAdapter$Holder$$ViewInjector {
  /**
   * Bind Method(butterknife inject:Finder)
   * @param finder - ButterKnife$Finder
   * @param target - Owner
   * @param source - Source to look the views up in
   */
  public static void inject(ButterKnife.Finder finder, ChoosePlusAdapter.Holder target, Object source) {

    // Every listed id must be in item_choose_plus. Otherwise injection fails when the holder is
    // constructed.
    View view;
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'mTvRate'");
    target.mTvRate = (android.widget.TextView) view;

    view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'");
    target.mTvCouponTitle = (android.widget.TextView) view;

    view = finder.findRequiredView(source, R.id.tv_coupon_desc, "field 'mTvCouponDesc'");
    target.mTvCouponDesc = (android.widget.TextView) view;

    view = finder.findRequiredView(source, R.id.tv_coupon_limit, "field 'mTvCouponLimit'");
    target.mTvCouponLimit = (android.widget.TextView) view;

    view = finder.findRequiredView(source, R.id.cb_plus_coupon, "field 'mCbPlusCoupon'");
    // cb_plus_coupon must be an AppCompatCheckBox or a subclass of it, or this cast throws.
    target.mCbPlusCoupon = (android.support.v7.widget.AppCompatCheckBox) view;

    // rl_item is the last lookup. If it is missing, the failure comes after the other fields have
    // already been set.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mRlItem'");
    target.mRlItem = (android.widget.RelativeLayout) view;

  }

  /**
   * UnBind Method(butterknife inject:Finder)
   * @param target - Owner
   */
  public static void reset(ChoosePlusAdapter.Holder target) {

    // Sets each injected field to null, including mRlItem, which onBindVHolder never reads.
    target.mTvRate = null;
    target.mTvCouponTitle = null;
    target.mTvCouponDesc = null;
    target.mTvCouponLimit = null;
    target.mCbPlusCoupon = null;
    target.mRlItem = null;

  }

}
