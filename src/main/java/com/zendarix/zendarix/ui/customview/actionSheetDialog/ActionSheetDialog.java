/*
 * Shows a list of strings as a full-width sheet docked to the bottom of the screen, with a cancel
 * row that dismisses it. Item taps go to the listener set with setOnOperItemClickL, if there is
 * one; the sheet does not dismiss itself on a tap, so the listener decides. layoutAnimation sets
 * an entry animation for the rows and returns the dialog for chaining.
 */
package com.zendarix.zendarix.ui.customview.actionSheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.customview.actionSheetDialog.listener.OnOperItemClickL;

/**
 * 底部弹出的选项列表, 带取消按钮
 */
public class ActionSheetDialog extends Dialog {
    private final ListView mListView;
    private OnOperItemClickL mOnOperItemClickL;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        // The title feature has to be requested before setContentView, otherwise the window
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action_sheet);
        Window window = getWindow();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Set after the content so the sheet spans the screen width and is as tall as its items.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mListView = (ListView) findViewById(R.id.lv_items);
        mListView.setAdapter(new ArrayAdapter<>(context, R.layout.item_action_sheet, items));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The null check lets the sheet show before a listener is set; taps are then
                // ignored.
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnOperItemClickL(OnOperItemClickL l) {
        mOnOperItemClickL = l;
    }

    /**
     * 列表的进入动画, null 为无动画
     */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        mListView.setLayoutAnimation(animation);
        return this;
    }
}
