// Stand-in for com.bigkoo.alertview.AlertView (AlertView library): an action sheet dialog at the bottom of the screen.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style { ActionSheet }

    private final Dialog dialog;

    /**
     * Rows: title, msg, then destructive and others (positions 0..n-1 in that order), then cancel (-1).
     * Null texts and arrays are left out.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        row(box, title, null, 0);
        row(box, msg, null, 0);
        for (int i = 0; i < items.size(); i++) {
            row(box, items.get(i), listener, i);
        }
        row(box, cancel, listener, -1);
        dialog.setContentView(box);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void row(LinearLayout box, String text, final OnItemClickListener listener, final int position) {
        if (text == null) {
            return;
        }
        TextView tv = new TextView(box.getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (14 * box.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        if (listener != null) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onItemClick(AlertView.this, position);
                }
            });
        }
        box.addView(tv, new LinearLayout.LayoutParams(-1, -2));
    }

    public void show() {
        dialog.show();
    }
}
