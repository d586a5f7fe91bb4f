/*
 * Holds one repayment detail record as ten string fields, with a getter and setter for each, and
 * makes it Parcelable. Every value, including amounts and times, stays a string, so any parsing or
 * formatting is left to callers. writeToParcel and the Parcel constructor share one field order
 * that differs from the declaration order: money is written ninth, after rebate, and remark goes
 * last. A new field has to be added at the same position in both methods, or every later read
 * picks up the wrong value.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepayDetailRep implements Parcelable {

    /**
     * payStatus is kept as a raw status string; unlike RepayPlan, this class maps none of its
     * values to a label.
     */
    private String payStatus;
    private String time;
    private String money;
    private String truePayTime;
    private String payMoney;
    private String interest;
    private String cateType;
    private String dealSn;
    private String rebate;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTruePayTime() {
        return truePayTime;
    }

    public void setTruePayTime(String truePayTime) {
        this.truePayTime = truePayTime;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getCateType() {
        return cateType;
    }

    public void setCateType(String cateType) {
        this.cateType = cateType;
    }

    public String getDealSn() {
        return dealSn;
    }

    public void setDealSn(String dealSn) {
        this.dealSn = dealSn;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public RepayDetailRep() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a field left unset still takes its slot and the reads that
        // follow stay aligned.
        dest.writeString(this.payStatus);
        dest.writeString(this.time);
        dest.writeString(this.truePayTime);
        dest.writeString(this.payMoney);
        dest.writeString(this.interest);
        dest.writeString(this.cateType);
        dest.writeString(this.dealSn);
        dest.writeString(this.rebate);
        dest.writeString(this.money);
        dest.writeString(this.remark);
    }

    /**
     * Reads the ten strings back in the order writeToParcel wrote them; data laid out in any other
     * order would shift values between fields without raising an error.
     */
    protected RepayDetailRep(Parcel in) {
        this.payStatus = in.readString();
        this.time = in.readString();
        this.truePayTime = in.readString();
        this.payMoney = in.readString();
        this.interest = in.readString();
        this.cateType = in.readString();
        this.dealSn = in.readString();
        this.rebate = in.readString();
        this.money = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<RepayDetailRep> CREATOR = new Creator<RepayDetailRep>() {
        @Override
        public RepayDetailRep createFromParcel(Parcel source) {
            return new RepayDetailRep(source);
        }

        @Override
        public RepayDetailRep[] newArray(int size) {
            return new RepayDetailRep[size];
        }
    };
}
