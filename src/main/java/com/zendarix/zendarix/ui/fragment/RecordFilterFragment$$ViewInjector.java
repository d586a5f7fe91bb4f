/*
 * Binds RecordFilterFragment's start time, end time and type labels and its filter button. Each of
 * the four views is wired to call the fragment's onViewClicked with the tapped view. target is
 * final so the anonymous listeners can capture it. reset only nulls the four fields and leaves the
 * listeners attached to the views.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class RecordFilterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecordFilterFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and the same
    // holds for the three lookups below.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'onViewClicked'");
    target.mBtnFilter = (AppCompatButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(RecordFilterFragment target) {
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvType = null;
    target.mBtnFilter = null;
  }
}
