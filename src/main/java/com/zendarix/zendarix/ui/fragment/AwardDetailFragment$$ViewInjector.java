/*
 * Binds the eight TextView fields of AwardDetailFragment to views found by id in the given source
 * through ButterKnife's Finder, and clears them again. inject must run before the fragment reads
 * any of these fields. reset nulls each one so the fragment stops referring to a destroyed view
 * tree. Every lookup is required, so an id missing from the layout fails during inject rather than
 * leaving a null field.
 */
package com.zendarix.zendarix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class AwardDetailFragment$$ViewInjector {
  /**
   * Each description string names the field being bound and feeds the finder's error when the id
   * is absent; the cast throws if the id belongs to a view that is not a TextView.
   */
  public static void inject(ButterKnife.Finder finder, final com.zendarix.zendarix.ui.fragment.AwardDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_award_state, "field 'mTvAwardState'");
    target.mTvAwardState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_award, "field 'mTvTotalAward'");
    target.mTvTotalAward = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wait_award, "field 'mTvWaitAward'");
    target.mTvWaitAward = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_term, "field 'mTvTerm'");
    target.mTvTerm = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_next_time, "field 'mTvNextTime'");
    target.mTvNextTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invest_money, "field 'mTvInvestMoney'");
    target.mTvInvestMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = (TextView) view;
  }

  /**
   * Called from the fragment's onDestroyView; after it, the fields stay null until inject runs on
   * a new view.
   */
  public static void reset(com.zendarix.zendarix.ui.fragment.AwardDetailFragment target) {
    target.mTvAwardState = null;
    target.mTvTotalAward = null;
    target.mTvWaitAward = null;
    target.mTvTerm = null;
    target.mTvNextTime = null;
    target.mTvUserName = null;
    target.mTvInvestMoney = null;
    target.mTvFrom = null;
  }
}
