/*
 * Collects the values for investing in one deal. The deal id is final and set only by the
 * constructor, while the amount, coupon id, red packet money and direct password are filled in
 * afterwards through setters.
 */
package com.zendarix.zendarix.data.remote.requestBean;

public class ProductInvestReq {
    private final String dealId;

    public ProductInvestReq(String dealId) {
        this.dealId = dealId;
    }

    public String getDealId() {
        return dealId;
    }

    public double getInvestMoney() {
        return investMoney;
    }

    public void setInvestMoney(double investMoney) {
        this.investMoney = investMoney;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getDirectPwd() {
        return directPwd;
    }

    public void setDirectPwd(String directPwd) {
        this.directPwd = directPwd;
    }

    /**
     * Defaults to 0.0 when never set, while the three string fields below default to null;
     * declaring fields after the accessors is legal Java.
     */
    private double investMoney;
    private String couponId;
    private String redPacketMoney;
    private String directPwd;
}
