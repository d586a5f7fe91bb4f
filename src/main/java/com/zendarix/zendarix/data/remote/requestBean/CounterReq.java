package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Calculator input: repayType 1 equal instalments, 2 interest first, 3 equal principal and interest; rate and coupon in percent a year; isAllData 1 asks for the whole schedule.
 */
public class CounterReq {

    /**
     * An unset object sends 0, which is none of the repay types 1 to 3.
     */
    private int repayType;
    private double money;
    /**
     * month is the loan term counted in months.
     */
    private int month;
    /**
     * Rate and coupon are percent values: 8.5 means 8.5 % a year, not 0.085.
     */
    private double rate;
    private double coupon;
    /**
     * An int flag, not a boolean: 1 asks for the whole schedule.
     */
    private int isAllData;

    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public int getIsAllData() {
        return isAllData;
    }

    public void setIsAllData(int isAllData) {
        this.isAllData = isAllData;
    }
}
