package com.zendarix.zendarix.ui.customview.actionSheetDialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * ActionSheetDialog和PhotoDialog各项点击事件的监听
 */
public interface OnOperItemClickL {
    /**
     * ActionSheetDialog和PhotoDialog各项点击事件
     *
     * @param parent   点击响应对象
     * @param view     点击视图
     * @param position 点击位置
     * @param id       点击id
     */
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
