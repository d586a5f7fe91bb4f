/*
 * Assigns MyRedPacketAdapter.Holder's five annotated fields from views found by id under source,
 * casting each view to its field's type. findRequiredView is given a field description so a
 * missing id can be reported by field name. The ids match the @InjectView annotations on Holder,
 * so the two must change together. reset sets all five fields back to null.
 */
package com.zendarix.zendarix.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class MyRedPacketAdapter$Holder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyRedPacketAdapter.Holder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_can_use, "field 'mTvCanUse'");
    target.mTvCanUse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_limit_time, "field 'mTvLimitTime'");
    target.mTvLimitTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_face_value, "field 'mTvFaceValue'");
    target.mTvFaceValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = (RelativeLayout) view;
  }

  /**
   * Only the holder's references are cleared; the views keep their state.
   */
  public static void reset(MyRedPacketAdapter.Holder target) {
    target.mTvCanUse = null;
    target.mTvLimitTime = null;
    target.mTvState = null;
    target.mTvFaceValue = null;
    target.mRlBg = null;
  }
}
