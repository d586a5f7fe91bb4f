/*
 * Binds the twelve TextView fields of DetailLoanFragment to views in its layout, and clears them
 * again. inject looks up each id in source through the ButterKnife finder and casts the result to
 * TextView. reset sets the same fields back to null, so the fragment stops holding its old views
 * after they are torn down.
 */
package com.zendarix.zendarix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class DetailLoanFragment$$ViewInjector {
  /**
   * findRequiredView fails with the given field description if an id is absent from source, so a
   * missing view shows up at binding time rather than as a later null access.
   */
  public static void inject(ButterKnife.Finder finder, final DetailLoanFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_borrow_name, "field 'mTvBorrowName'");
    target.mTvBorrowName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_borrow_sex, "field 'mTvBorrowSex'");
    target.mTvBorrowSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'mTvRealName'");
    target.mTvRealName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_borrow_age, "field 'mTvBorrowAge'");
    target.mTvBorrowAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_marry, "field 'mTvMarry'");
    target.mTvMarry = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
    target.mTvEdu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_loan_describe, "field 'mTvLoanDescribe'");
    target.mTvLoanDescribe = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_safe_t1, "field 'mTvSafeT1'");
    target.mTvSafeT1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_safe_c1, "field 'mTvSafeC1'");
    target.mTvSafeC1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_safe_t2, "field 'mTvSafeT2'");
    target.mTvSafeT2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_safe_c2, "field 'mTvSafeC2'");
    target.mTvSafeC2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wang_invest, "field 'mTvWangInvest'");
    target.mTvWangInvest = (TextView) view;
  }

  /**
   * Mirrors inject field for field; it runs when DetailLoanFragment calls ButterKnife.reset in
   * onDestroyView.
   */
  public static void reset(DetailLoanFragment target) {
    target.mTvBorrowName = null;
    target.mTvBorrowSex = null;
    target.mTvRealName = null;
    target.mTvBorrowAge = null;
    target.mTvMarry = null;
    target.mTvEdu = null;
    target.mTvLoanDescribe = null;
    target.mTvSafeT1 = null;
    target.mTvSafeC1 = null;
    target.mTvSafeT2 = null;
    target.mTvSafeC2 = null;
    target.mTvWangInvest = null;
  }
}
