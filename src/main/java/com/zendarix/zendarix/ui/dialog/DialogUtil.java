/*
 * Shows a standard AlertDialog with a title, a message and fixed confirm and cancel buttons in one
 * call.
 */
package com.zendarix.zendarix.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 系统样式的确认框
 */
public class DialogUtil {

    public static void showConfirm(Context context, String title, String msg,
                                   DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // Either listener may be null; that button then only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", cancel)
                .show();
    }
}
