/*
 * Assigns MoreActivityAdapter.Holder's three annotated fields from views found by id under source,
 * casting each view to its field's type. findRequiredView is given a field description so a
 * missing id can be reported by field name. reset sets the same three fields back to null.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class MoreActivityAdapter$Holder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MoreActivityAdapter.Holder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_state, "field 'mTvActivityState'");
    target.mTvActivityState = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner'");
    target.mIvBanner = (ImageView) view;
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = (CardView) view;
  }

  /**
   * Only the holder's references are cleared; the views themselves are left as they are.
   */
  public static void reset(MoreActivityAdapter.Holder target) {
    target.mTvActivityState = null;
    target.mIvBanner = null;
    target.mCardView = null;
  }
}
