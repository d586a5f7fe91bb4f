/*
 * Binds the five TextView fields and the use button of RedPacketDetailFragment to the views with
 * matching ids, casting each result. The Finder fails with the quoted field description when an id
 * is absent. reset nulls all six fields, and the fragment calls it from onDestroyView.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class RedPacketDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RedPacketDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cardNo, "field 'mTvCardNo'");
    target.mTvCardNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_face_value, "field 'mTvFaceValue'");
    target.mTvFaceValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_used_red, "field 'mTvUsedRed'");
    target.mTvUsedRed = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_usable_red, "field 'mTvUsableRed'");
    target.mTvUsableRed = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_limit_time, "field 'mTvLimitTime'");
    target.mTvLimitTime = (TextView) view;
    // The lookup is cast to AppCompatButton, so the view with id btn_to_use must be one.
    view = finder.findRequiredView(source, R.id.btn_to_use, "field 'mBtnToUse'");
    target.mBtnToUse = (AppCompatButton) view;
  }

  public static void reset(RedPacketDetailFragment target) {
    target.mTvCardNo = null;
    target.mTvFaceValue = null;
    target.mTvUsedRed = null;
    target.mTvUsableRed = null;
    target.mTvLimitTime = null;
    target.mBtnToUse = null;
  }
}
