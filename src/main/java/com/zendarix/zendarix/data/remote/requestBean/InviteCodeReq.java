/*
 * Wraps a single recommend code string behind a getter and setter; it stays null until the setter
 * runs.
 */
package com.zendarix.zendarix.data.remote.requestBean;

public class InviteCodeReq {
    private String recommendCode;

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }
}
