/*
 * Builds an update check from the app's version name, captured when each instance is constructed.
 */
package com.zendarix.zendarix.data.remote.requestBean;

import com.blankj.utilcode.util.AppUtils;

public class CheckUpdateReq {
    // 当前版本号
    public String version = AppUtils.getAppVersionName();
    // 终端类型 2:android
    public int type = 2;
}
