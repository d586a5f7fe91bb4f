/*
 * Plain bean with getters and setters; appType is a String, so the Android code is set as the text
 * "1", not as a number.
 */
package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Feedback text and the app type ("1" Android).
 */
public class postAdviceReq {

    private String appType;
    private String comment;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
