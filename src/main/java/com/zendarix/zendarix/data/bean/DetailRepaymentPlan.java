/*
 * Immutable entry of a repayment schedule: the period, the planned repayment date, the amount due
 * and the rate, all kept as the strings given, with no parsing or formatting. It is Parcelable so
 * a list of plans can be carried inside ProductDetail.
 */
package com.zendarix.zendarix.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 期数
 * 还款日期
 * 应还款金额
 * 利率
 */

public class DetailRepaymentPlan implements Parcelable {

    private final String mTime;
    private final String mPlanDate;
    private final String mRepayMoney;
    private final String mRate;

    public DetailRepaymentPlan(String time, String planDate, String repayMoney, String rate) {
        mTime = time;
        mPlanDate = planDate;
        mRepayMoney = repayMoney;
        mRate = rate;
    }

    public String getTime() {
        return mTime;
    }

    public String getPlanDate() {
        return mPlanDate;
    }

    public String getRepayMoney() {
        return mRepayMoney;
    }

    public String getRate() {
        return mRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in constructor order; the Parcel constructor reads them in the same
     * order, and both sides must be changed together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTime);
        dest.writeString(this.mPlanDate);
        dest.writeString(this.mRepayMoney);
        dest.writeString(this.mRate);
    }

    protected DetailRepaymentPlan(Parcel in) {
        this.mTime = in.readString();
        this.mPlanDate = in.readString();
        this.mRepayMoney = in.readString();
        this.mRate = in.readString();
    }

    /**
     * ProductDetail passes this to createTypedArrayList to rebuild each entry of its plan list.
     */
    public static final Creator<DetailRepaymentPlan> CREATOR = new Creator<DetailRepaymentPlan>() {
        @Override
        public DetailRepaymentPlan createFromParcel(Parcel source) {
            return new DetailRepaymentPlan(source);
        }

        @Override
        public DetailRepaymentPlan[] newArray(int size) {
            return new DetailRepaymentPlan[size];
        }
    };
}
