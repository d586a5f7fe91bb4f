// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share): share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng lists many more platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
