/*
 * Binds the invite screen's account field and invite button from a source view onto a
 * SetInviteFragment, and sends button taps to its onViewClicked; reset nulls both fields so the
 * fragment no longer holds the detached views.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class SetInviteFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zendarix.zendarix.ui.fragment.SetInviteFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_account, "field 'mEditAccount'");
    target.mEditAccount = (EditText) view;
    // A required lookup; the text names the field and handler for the finder's error when the id
    // is absent.
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onViewClicked'");
    target.mBtnInvite = (AppCompatButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(com.zendarix.zendarix.ui.fragment.SetInviteFragment target) {
    target.mEditAccount = null;
    target.mBtnInvite = null;
  }
}
