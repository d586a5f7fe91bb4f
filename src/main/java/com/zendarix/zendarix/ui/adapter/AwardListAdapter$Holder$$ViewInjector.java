package com.zendarix.zendarix.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

/**
 * Signatures:
 * <p/>
 * - Owner:
 * @see com.zendarix.zendarix.ui.adapter.AwardListAdapter.Holder
 * <p/>
 * - Fields & Views:
 * @see com.zendarix.zendarix.R.id.tv1 Field:mTvPhone
 * @see com.zendarix.zendarix.R.id.tv2 Field:mTvInvestMoney
 * @see com.zendarix.zendarix.R.id.tv3 Field:mTvTotalReward
 * @see com.zendarix.zendarix.R.id.tv4 Field:mTv4
 */
public class AwardListAdapter$Holder$$ViewInjector {
  /**
   * Bind Method(butterknife inject:Finder)
   * @param finder - ButterKnife$Finder
   * @param target - Owner
   * @param source - Source to look the views up in
   */
  public static void inject(ButterKnife.Finder finder, AwardListAdapter.Holder target, Object source) {

    // Each field needs its id in the layout. findRequiredView fails at bind time if the id is
    // missing, rather than leaving the field null.
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTvPhone'");
    // The cast must match the field's declared type. If the layout puts some other widget at this
    // id, the cast throws.
    target.mTvPhone = (android.widget.TextView) view;

    view = finder.findRequiredView(source, R.id.tv2, "field 'mTvInvestMoney'");
    target.mTvInvestMoney = (android.widget.TextView) view;

    view = finder.findRequiredView(source, R.id.tv3, "field 'mTvTotalReward'");
    target.mTvTotalReward = (android.widget.TextView) view;

    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
    target.mTv4 = (android.widget.TextView) view;

  }

  /**
   * UnBind Method(butterknife inject:Finder)
   * @param target - Owner
   */
  public static void reset(AwardListAdapter.Holder target) {

    // Clears every injected field so the holder no longer refers to its views.
    target.mTvPhone = null;
    target.mTvInvestMoney = null;
    target.mTvTotalReward = null;
    target.mTv4 = null;

  }

}
