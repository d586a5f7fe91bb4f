/*
 * Plain bean with getters and setters. The instalment id and the rebate are both kept as strings
 * and sent as given, with no parsing here.
 */
package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Asks for the detail of one repayment instalment.
 */
public class RepayDetailReq {

    private String inRepayId;
    private String rebate;

    public String getInRepayId() {
        return inRepayId;
    }

    public void setInRepayId(String inRepayId) {
        this.inRepayId = inRepayId;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }
}
