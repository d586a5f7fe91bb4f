// Stand-in for com.blankj.utilcode.util.ToastUtils (AndroidUtilCode).
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Call on the main thread. */
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.app, text, Toast.LENGTH_SHORT).show();
    }
}
