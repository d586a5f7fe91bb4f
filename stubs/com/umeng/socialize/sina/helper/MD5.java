// Stand-in for com.umeng.socialize.sina.helper.MD5 (Umeng share SDK).
package com.umeng.socialize.sina.helper;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

public final class MD5 {
    private MD5() {
    }

    /** MD5 of the UTF-8 bytes as lower-case hex. */
    public static String hexdigest(String s) {
        return EncryptUtils.encryptMD5ToString(s).toLowerCase(Locale.US);
    }
}
