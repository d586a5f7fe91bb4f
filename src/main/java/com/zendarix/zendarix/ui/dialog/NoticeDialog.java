/*
 * Shows a notice text and an optional title, both given through setNotice and setTitle before
 * display. The close icon and the button both simply dismiss through this dialog's own onClick.
 */
package com.zendarix.zendarix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;

/**
 * 提示说明弹窗; 未设标题时显示布局中的"温馨提示"
 */
public class NoticeDialog extends BaseDialog implements View.OnClickListener {
    private String mTitle;
    private String mNotice;

    @Override
    protected boolean outside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    protected void initView(View view) {
        // Only a non-null title replaces the layout's default heading; an empty string would still
        // replace it with blank text.
        if (mTitle != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(mTitle);
        }
        ((TextView) view.findViewById(R.id.tv_notice)).setText(mNotice);
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(this);
        view.findViewById(R.id.btn_active).setOnClickListener(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View v) {
        // Every view registered here dismisses, so no view id check is needed.
        dismiss();
    }

    public void setNotice(String notice) {
        mNotice = notice;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
