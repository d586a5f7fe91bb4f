package com.zendarix.zendarix.data.remote.requestBean;

/**
 * dealId is final and set only through the constructor, so each request is tied to one deal.
 */
public class PDetailReq {
    private final String dealId;

    public PDetailReq(String dealId) {
        this.dealId = dealId;
    }

    public String getDealId() {
        return dealId;
    }
}
