/*
 * Binds the two required views by id into the fragment's package-visible fields; findRequiredView
 * fails if an id is missing.
 */
package com.zendarix.zendarix.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class MyTradeRecordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyTradeRecordFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = (RelativeLayout) view;
  }

  /**
   * Nulls the bound views, so callbacks in the fragment that check mRlEmpty skip any view work
   * after the view is destroyed.
   */
  public static void reset(MyTradeRecordFragment target) {
    target.mTvEmpty = null;
    target.mRlEmpty = null;
  }
}
