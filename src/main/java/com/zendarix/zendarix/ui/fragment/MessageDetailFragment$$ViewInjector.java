/*
 * Binds the five views MessageDetailFragment uses from its inflated layout and clears them again.
 * inject runs from ButterKnife.inject in initContentView, and reset runs from ButterKnife.reset in
 * onDestroyView. Every lookup is required, so a missing id throws.
 */
package com.zendarix.zendarix.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class MessageDetailFragment$$ViewInjector {
    /**
     * Looks up each id in order and casts the result to the field's type, either TextView or
     * RelativeLayout.
     */
    public static void inject(ButterKnife.Finder finder, final com.zendarix.zendarix.ui.fragment.MessageDetailFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_msg_des, "field 'mTvMsgDes'");
        target.mTvMsgDes = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'mTvMsgTime'");
        target.mTvMsgTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_change_pwd, "field 'mRlChangePwd'");
        target.mRlChangePwd = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_msg_user, "field 'mTvMsgUser'");
        target.mTvMsgUser = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_msg_content, "field 'mTvMsgContent'");
        target.mTvMsgContent = (TextView) view;
    }

    /**
     * Nulls the same five fields so the fragment drops its references to the destroyed views.
     */
    public static void reset(com.zendarix.zendarix.ui.fragment.MessageDetailFragment target) {
        target.mTvMsgDes = null;
        target.mTvMsgTime = null;
        target.mRlChangePwd = null;
        target.mTvMsgUser = null;
        target.mTvMsgContent = null;
    }
}
