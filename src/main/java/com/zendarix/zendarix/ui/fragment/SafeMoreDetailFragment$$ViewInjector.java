/*
 * Binds and clears the four TextView fields of SafeMoreDetailFragment for ButterKnife: inject
 * looks each id up in source through the Finder and assigns it, and reset sets each back to null.
 */
package com.zendarix.zendarix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class SafeMoreDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SafeMoreDetailFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the quoted field in its error, so all
    // four ids must be in the layout.
    view = finder.findRequiredView(source, R.id.tv_safe_detail_t1, "field 'mTvSafeDetailT1'");
    target.mTvSafeDetailT1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_safe_detail_c1, "field 'mTvSafeDetailC1'");
    target.mTvSafeDetailC1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_safe_detail_t2, "field 'mTvSafeDetailT2'");
    target.mTvSafeDetailT2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_safe_detail_c2, "field 'mTvSafeDetailC2'");
    target.mTvSafeDetailC2 = (TextView) view;
  }

  public static void reset(SafeMoreDetailFragment target) {
    target.mTvSafeDetailT1 = null;
    target.mTvSafeDetailC1 = null;
    target.mTvSafeDetailT2 = null;
    target.mTvSafeDetailC2 = null;
  }
}
