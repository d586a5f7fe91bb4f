/*
 * Holds a deal id and a deal order id, both mutable strings that stay null until their setters are
 * called; nothing checks them.
 */
package com.zendarix.zendarix.data.remote.requestBean;

public class ProductRepayReq {

    private String dealId;
    private String dealOrderId;

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getDealOrderId() {
        return dealOrderId;
    }

    public void setDealOrderId(String dealOrderId) {
        this.dealOrderId = dealOrderId;
    }
}
