/*
 * Stores the result of a calculation as a title block of summary figures plus a list of rows, each
 * row a ListBean. The class is a plain bean and not Parcelable, so it cannot be put into a Bundle
 * as a Parcelable. None of its methods compute anything; values arrive and leave only through the
 * setters and getters.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import java.util.List;

public class JisuanqiRep {

    private TitleBean title;
    private List<ListBean> list;

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * In this summary block, money is an int, so a fractional value such as 1000.5 cannot be
     * stored in it. allMoney and allInterest are strings and keep whatever text they are given.
     */
    public static class TitleBean {

        private String couponInterest;
        private int money;
        private String allMoney;
        private String allInterest;

        public String getCouponInterest() {
            return couponInterest;
        }

        public void setCouponInterest(String couponInterest) {
            this.couponInterest = couponInterest;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public String getAllInterest() {
            return allInterest;
        }

        public void setAllInterest(String allInterest) {
            this.allInterest = allInterest;
        }
    }

    /**
     * In one row, the types are mixed: equal, interest, couponInterest, principal and leftTotal
     * are strings, PrincipalBalance is a double, and servicesFee and time are ints. Callers must
     * parse the strings before comparing them with the numeric fields.
     */
    public static class ListBean {
        private String equal;
        private String interest;
        private String couponInterest;
        private String principal;
        private String leftTotal;
        /**
         * This field name starts with a capital letter, unlike the other fields, while its
         * accessors are getPrincipalBalance and setPrincipalBalance. Any mapping done by field
         * name sees the capitalised form.
         */
        private double PrincipalBalance;
        /**
         * Because servicesFee is an int, a fee with a fractional part cannot be held here.
         */
        private int servicesFee;
        private int time;
        /**
         * repayTime is kept as a plain string, so no date parsing or validation happens in this
         * class.
         */
        private String repayTime;//还款时间

        public String getEqual() {
            return equal;
        }

        public void setEqual(String equal) {
            this.equal = equal;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getCouponInterest() {
            return couponInterest;
        }

        public void setCouponInterest(String couponInterest) {
            this.couponInterest = couponInterest;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getLeftTotal() {
            return leftTotal;
        }

        public void setLeftTotal(String leftTotal) {
            this.leftTotal = leftTotal;
        }

        public double getPrincipalBalance() {
            return PrincipalBalance;
        }

        public void setPrincipalBalance(double PrincipalBalance) {
            this.PrincipalBalance = PrincipalBalance;
        }

        public int getServicesFee() {
            return servicesFee;
        }

        public void setServicesFee(int servicesFee) {
            this.servicesFee = servicesFee;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getRepayTime() {
            return repayTime;
        }

        public void setRepayTime(String repayTime) {
            this.repayTime = repayTime;
        }
    }
}
