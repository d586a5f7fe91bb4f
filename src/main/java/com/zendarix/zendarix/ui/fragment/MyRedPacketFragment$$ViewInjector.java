/*
 * Binds MyRedPacketFragment's view fields to the views of its layout and clears them again. inject
 * looks each field's view up by resource id in source, casts it to the field's type and stores it
 * on the target, and reset sets every one of those fields back to null. The fragment calls inject
 * from initContentView and reset from onDestroyView. Its reply callbacks read a null mLlEmpty as
 * the sign that the views are gone.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

// Generated code from Butter Knife. Do not modify!
public class MyRedPacketFragment$$ViewInjector {
  /**
   * source is what the finder searches, here the fragment's inflated layout view. The same local
   * view variable is reused for each lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.zendarix.zendarix.ui.fragment.MyRedPacketFragment target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in the quoted text when the id is
    // missing, so a layout lacking any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_message_in, "field 'mIvMessageIn'");
    target.mIvMessageIn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.bar_layout, "field 'mBarLayout'");
    target.mBarLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_usable_red, "field 'mTvUsableRed'");
    target.mTvUsableRed = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_usable_red, "field 'mRlUsableRed'");
    target.mRlUsableRed = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_used_red, "field 'mTvUsedRed'");
    target.mTvUsedRed = (TextView) view;
    // The underline views are kept as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_used_red, "field 'mVUsedRed'");
    target.mVUsedRed = view;
    view = finder.findRequiredView(source, R.id.rl_used_red, "field 'mRlUsedRed'");
    target.mRlUsedRed = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_expire_red, "field 'mTvExpireRed'");
    target.mTvExpireRed = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_expire_red, "field 'mVExpireRed'");
    target.mVExpireRed = view;
    view = finder.findRequiredView(source, R.id.v_usable_red, "field 'mVUsableRed'");
    target.mVUsableRed = view;
    view = finder.findRequiredView(source, R.id.rl_expire_red, "field 'mRlExpireRed'");
    target.mRlExpireRed = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = (LinearLayout) view;
  }

  /**
   * Clears the same fields that inject set, so no view is held once the fragment's view is
   * destroyed.
   */
  public static void reset(MyRedPacketFragment target) {
    target.mTvLeft = null;
    target.mIvMessageIn = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mToolbar = null;
    target.mBarLayout = null;
    target.mTvUsableRed = null;
    target.mRlUsableRed = null;
    target.mTvUsedRed = null;
    target.mVUsedRed = null;
    target.mRlUsedRed = null;
    target.mTvExpireRed = null;
    target.mVExpireRed = null;
    target.mVUsableRed = null;
    target.mRlExpireRed = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;
    target.mLlEmpty = null;
  }
}
