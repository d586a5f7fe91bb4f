/*
 * Each check returns true only when that maker's system reports a notch. Huawei and vivo are asked
 * through system classes found by reflection, OPPO through a package-manager feature, and Xiaomi
 * through a system property. Any failure along the way, such as a class absent on another maker's
 * phone, gives false.
 */
package com.zendarix.zendarix.util;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Tells whether the phone's screen has a notch, asking each maker's own API.
 */
public class NotchPhoneUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static boolean hasNotchAtHuawei(Context context) {
        return invoke(context.getClassLoader(), "com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen",
                new Class[0]);
    }

    public static boolean HasNotchOPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean HasNotchVivo(Context context) {
        // 0x20: the vivo feature flag of a notched screen
        return invoke(context.getClassLoader(), "android.util.FtFeature", "isFeatureSupport",
                new Class[]{int.class}, 0x20);
    }

    public static boolean HasNotchXiaoMi() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method getInt = properties.getMethod("getInt", String.class, int.class);
            return (Integer) getInt.invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loads the class through the app's class loader and calls the named static method with the
     * arguments; a missing class or method, a null or non-Boolean result, or any thrown exception
     * gives false.
     */
    private static boolean invoke(ClassLoader loader, String className, String method, Class[] types, Object... args) {
        try {
            Class<?> c = loader.loadClass(className);
            return (Boolean) c.getMethod(method, types).invoke(c, args);
        } catch (Exception e) {
            return false;
        }
    }
}
