// Stand-in for com.zyao89.view.zloading.Z_TYPE (ZLoadingDialog library): loading animation kinds.
package com.zyao89.view.zloading;

/**
 * Unlike the library's many animation kinds, this stub defines only one.
 */
public enum Z_TYPE {
    SINGLE_CIRCLE
}
