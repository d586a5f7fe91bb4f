/*
 * Binds the two inputs, the protocol link and the open button of an OpenSinaFragment layout into
 * its fields. Clicks on the link and on the button are routed to the fragment's onViewClicked.
 * reset clears the four field references but leaves the listeners on the views.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class OpenSinaFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OpenSinaFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_real_name, "field 'mEditRealName'");
    target.mEditRealName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_id_num, "field 'mEditIdNum'");
    target.mEditIdNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_sina_protocol, "field 'mTvSinaProtocol' and method 'onViewClicked'");
    target.mTvSinaProtocol = (TextView) view;
    // target is final so the anonymous listener can call back into it. Both clickable views share
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_open_sina, "field 'mBtnOpenSina' and method 'onViewClicked'");
    target.mBtnOpenSina = (AppCompatButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(OpenSinaFragment target) {
    target.mEditRealName = null;
    target.mEditIdNum = null;
    target.mTvSinaProtocol = null;
    target.mBtnOpenSina = null;
  }
}
