/*
 * Binds five views of a NewDetailFragment layout into the fragment's fields by id, and clears them
 * again. inject must run against the inflated view before any of those fields is read. reset drops
 * the references when the view is torn down.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.customview.PercentageView;

public class NewDetailFragment$$ViewInjector {
  /**
   * findRequiredView throws when source has no view with the id, and the quoted string names the
   * field in that error. Each view is then cast to its field's type.
   */
  public static void inject(ButterKnife.Finder finder, final NewDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pv_new_rate, "field 'mPvNewRate'");
    target.mPvNewRate = (PercentageView) view;
    view = finder.findRequiredView(source, R.id.tv_new_term, "field 'mTvNewTerm'");
    target.mTvNewTerm = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_new_pay_type, "field 'mTvNewPayType'");
    target.mTvNewPayType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_new_can_invest, "field 'mTvNewCanInvest'");
    target.mTvNewCanInvest = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_new_invest, "field 'mBtnNewInvest'");
    target.mBtnNewInvest = (AppCompatButton) view;
  }

  public static void reset(NewDetailFragment target) {
    target.mPvNewRate = null;
    target.mTvNewTerm = null;
    target.mTvNewPayType = null;
    target.mTvNewCanInvest = null;
    target.mBtnNewInvest = null;
  }
}
