/*
 * Displays the static invite rules layout, which closes on the close icon or a tap outside and has
 * no other actions or state.
 */
package com.zendarix.zendarix.ui.dialog;

import android.view.View;

import com.zendarix.zendarix.R;

/**
 * 邀请规则说明
 */
public class InviteRuleDialog extends BaseDialog {

    @Override
    protected boolean outside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_rule;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
