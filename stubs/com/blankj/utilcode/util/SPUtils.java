// Stand-in for com.blankj.utilcode.util.SPUtils (AndroidUtilCode): SharedPreferences of the app by file name.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        return getInstance("");
    }

    /** A blank name means the app's default preferences. */
    public static SPUtils getInstance(String name) {
        // A blank name opens the app's default preferences in this stub, whereas AndroidUtilCode
        // falls back to a file named spUtils.
        return new SPUtils(TextUtils.isEmpty(name) ? PreferenceManager.getDefaultSharedPreferences(Utils.app)
                : Utils.app.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
