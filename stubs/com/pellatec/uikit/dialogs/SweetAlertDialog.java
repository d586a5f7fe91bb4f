// Stand-in for com.pellatec.uikit.dialogs.SweetAlertDialog (pellatec uikit): title, content, cancel and confirm buttons.
package com.pellatec.uikit.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final TextView title;
    private final TextView content;
    private final Button cancel;
    private final Button confirm;
    private OnSweetClickListener cancelListener;
    private OnSweetClickListener confirmListener;

    /** Title, content and the cancel button show once their text is set. */
    public SweetAlertDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        title = text(box, new TextView(context));
        content = text(box, new TextView(context));
        LinearLayout buttons = new LinearLayout(context);
        box.addView(buttons);
        cancel = text(buttons, new Button(context));
        confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        buttons.addView(confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(SweetAlertDialog.this);
                } else {
                    cancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        setContentView(box);
    }

    private static <V extends TextView> V text(LinearLayout parent, V view) {
        view.setVisibility(View.GONE);
        parent.addView(view);
        return view;
    }

    private SweetAlertDialog set(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setTitleText(String text) {
        return set(title, text);
    }

    public SweetAlertDialog setContentText1(String text) {
        return set(content, text);
    }

    public SweetAlertDialog setCancelText(String text) {
        return set(cancel, text);
    }

    public SweetAlertDialog setConfirmText(String text) {
        return set(confirm, text);
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }
}
