/*
 * Holds one entry of a repayment plan in public string fields, turns its payStatus code into a
 * display label, and supports Parcel so the entry can be passed between Android components.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepayPlan implements Parcelable {
    public String inRepayId;
    public String payTime;
    public String repayment;
    public String payStatus;// 0:未还, 5:转出, 其他:已还
    public String rebate;

    public RepayPlan() {
    }

    /**
     * Accepts either the numeric code or the label itself: "0" or 未还 gives 未还, "5" or 转出 gives 转出,
     * and every other value falls through to 已还, including null and unknown codes such as "3".
     */
    public String getRepayStatus() {
        String repayStatus;

        if ("0".equals(payStatus) || "未还".equals(payStatus)) {
            repayStatus = "未还";
        } else if ("5".equals(payStatus) || "转出".equals(payStatus) ) {
            repayStatus = "转出";
        } else {
            repayStatus = "已还";
        }
        return repayStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, the same order the Parcel constructor reads
        // them.
        dest.writeString(this.inRepayId);
        dest.writeString(this.payTime);
        dest.writeString(this.repayment);
        dest.writeString(this.payStatus);
        dest.writeString(this.rebate);
    }

    protected RepayPlan(Parcel in) {
        this.inRepayId = in.readString();
        this.payTime = in.readString();
        this.repayment = in.readString();
        this.payStatus = in.readString();
        this.rebate = in.readString();
    }

    public static final Creator<RepayPlan> CREATOR = new Creator<RepayPlan>() {
        @Override
        public RepayPlan createFromParcel(Parcel source) {
            return new RepayPlan(source);
        }

        @Override
        public RepayPlan[] newArray(int size) {
            return new RepayPlan[size];
        }
    };
}
