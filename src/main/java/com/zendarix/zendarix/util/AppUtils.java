package com.zendarix.zendarix.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Input checks and screen helpers shared by the screens.
 */
public class AppUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkCellphone(String phone) {
        // matches() must cover the whole string, so a 12-digit "138123456789" fails. Null gives
        // false.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * True when the text holds no Chinese character.
     */
    public static boolean checkNoChina(String text) {
        // Only the range 4E00-9FA5 counts. Null gives false and an empty string gives true.
        return text != null && !text.matches(".*[\\u4e00-\\u9fa5].*");
    }

    /**
     * 6 to 20 characters mixing at least two of: digits, letters, symbols.
     */
    public static boolean checkPwd(String pwd) {
        // A space anywhere rejects the password before any kinds are counted.
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20 || pwd.contains(" ")) {
            return false;
        }
        int kinds = 0;
        if (pwd.matches(".*\\d.*")) kinds++;
        if (pwd.matches(".*[a-zA-Z].*")) kinds++;
        // Anything that is not an ASCII letter or digit counts as a symbol, so "abcdef中" has two
        // kinds and passes.
        if (pwd.matches(".*[^a-zA-Z\\d].*")) kinds++;
        return kinds >= 2;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest for non-negative values: 10 dp at density 2.75 gives 27.5 +
        // 0.5, truncated to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Moves the focus into the field and opens the soft keyboard on it.
     */
    public static void getfocuse(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Keeps the system keyboard closed for the field, which still takes the cursor.
     */
    public static void disableShowSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Hides the middle four digits of a mobile number: 13812345678 gives 138****5678.
     */
    public static String replacePhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        // Keeps the first 3 characters and everything from index 7, so a longer string keeps its
        // extra tail.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
