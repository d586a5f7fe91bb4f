package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Asks for the state of the recharge order outTradeNo.
 */
public class Chargenumbereq {

    /**
     * Kept as text, so leading zeros survive; null until set.
     */
    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
