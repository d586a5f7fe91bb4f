/*
 * Pairs a deal id fixed at construction with an optional direct password that stays null until its
 * setter runs.
 */
package com.zendarix.zendarix.data.remote.requestBean;

public class PDetailReq {
    private final String dealId;
    private String directPwd;

    public PDetailReq(String dealId) {
        this.dealId = dealId;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDirectPwd() {
        return directPwd;
    }

    public void setDirectPwd(String directPwd) {
        this.directPwd = directPwd;
    }
}
