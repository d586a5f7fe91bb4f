// Stand-in for com.zyao89.view.zloading.ZLoadingDialog (ZLoadingDialog library): a spinner with a hint line.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a plain ProgressBar above a hint TextView with 24dp padding; the chained setters tint that
 * spinner and set the hint text.
 */
public class ZLoadingDialog extends Dialog {
    private final ProgressBar progress;
    private final TextView hint;

    public ZLoadingDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        hint = new TextView(context);
        box.addView(progress);
        box.addView(hint);
        setContentView(box);
    }

    /** Every type shows the same spinner. */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        progress.getIndeterminateDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hint.setText(text);
        return this;
    }
}
