/*
 * Binds the views of MoreFragment's layout to its fields and routes clicks on eight of them to its
 * onViewClicked, then clears those fields on reset. inject looks up each id in source through the
 * ButterKnife Finder, casts the result into the matching field and, for the clickable rows,
 * attaches a listener that forwards the clicked view; reset nulls the same ten fields, so the two
 * must list the same members.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class MoreFragment$$ViewInjector {
  /**
   * Runs from ButterKnife.inject in MoreFragment.initContentView, with source being the inflated
   * content view; one local view variable is reused for each lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.zendarix.zendarix.ui.fragment.MoreFragment target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the quoted
    // text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    // This row is both a field and a click target, whereas tv_notice and recycler_view above only
    // get fields.
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice' and method 'onViewClicked'");
    target.mLlNotice = (LinearLayout) view;
    // Each listener holds the final target and passes the view itself, so onViewClicked tells the
    // rows apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_new_guide, "field 'mRlNewGuide' and method 'onViewClicked'");
    target.mRlNewGuide = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_safe_guaranty, "field 'mRlSafeGuaranty' and method 'onViewClicked'");
    target.mRlSafeGuaranty = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_msg_publish, "field 'mRlMsgPublish' and method 'onViewClicked'");
    target.mRlMsgPublish = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_invest_edu, "field 'mRlInvestEdu' and method 'onViewClicked'");
    target.mRlInvestEdu = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_announce, "field 'mRlAnnounce' and method 'onViewClicked'");
    target.mRlAnnounce = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_question, "field 'mRlQuestion' and method 'onViewClicked'");
    target.mRlQuestion = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onViewClicked'");
    target.mLlPhone = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Called from MoreFragment.onDestroyView; afterwards every bound field is null until the next
   * inject, and the listeners already set on the old views are not removed here.
   */
  public static void reset(com.zendarix.zendarix.ui.fragment.MoreFragment target) {
    target.mTvNotice = null;
    target.mRecyclerView = null;
    target.mLlNotice = null;
    target.mRlNewGuide = null;
    target.mRlSafeGuaranty = null;
    target.mRlMsgPublish = null;
    target.mRlInvestEdu = null;
    target.mRlAnnounce = null;
    target.mRlQuestion = null;
    target.mLlPhone = null;
  }
}
