package com.zendarix.zendarix.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zendarix.zendarix.base.App;

/**
 * 获取AndroidManifest.xml中配置<meta-data>的String值的工具类
 * usage:
 * <pre>
 *     在AndroidManifest.xml中添加配置如下
 *  &lt;meta-data
 *   android:name="UMENG_CHANNEL"
 *   android:value="${UMENG_CHANNEL_VALUE}" /&gt;
 *   MetaDataUtil.getMetaData("UMENG_CHANNEL")
 * </pre>
 */
public class MetaDataUtil {
    private static final String TAG = "MetaDataUtil";

    /**
     * Static methods only; the class is not instantiated.
     */
    private MetaDataUtil() {
    }

    /**
     *
     * @param key AndroidManifest.xml中的key
     * @return value, null if the key is absent, or "" on error
     */
    public static String getMetaData(String key){
        // Stays "" when the lookup throws, for example when the manifest has no meta-data block
        // and metaData is null.
        String val = "";
        try {
            ApplicationInfo appInfo =  App.getAppInstance().getPackageManager()
                    .getApplicationInfo(App.getAppInstance().getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a missing key and for a value that is not a
            // string, such as a number.
            val = appInfo.metaData.getString(key);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return val;
    }

    /**
     * 获取AndroidManifest.xml中的UMENG_CHANNEL
     * @return value, null if the key is absent, or "" on error
     */
    public static String getAppChannel(){
        return getMetaData("UMENG_CHANNEL");
    }

}
