/*
 * Holds one row of a repayment summary as three public string fields and flattens them into a
 * Parcel in declaration order, which the Parcel constructor reads back the same way; RepayListRep
 * rebuilds its list of these through CREATOR.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepayItem implements Parcelable {

    /**
     * getMoney is a plain public field, and this class has no accessor methods.
     */
    public String getMoney;
    public String noMoney;
    public String month;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getMoney);
        dest.writeString(this.noMoney);
        dest.writeString(this.month);
    }

    public RepayItem() {
    }

    protected RepayItem(Parcel in) {
        this.getMoney = in.readString();
        this.noMoney = in.readString();
        this.month = in.readString();
    }

    public static final Creator<RepayItem> CREATOR = new Creator<RepayItem>() {
        @Override
        public RepayItem createFromParcel(Parcel source) {
            return new RepayItem(source);
        }

        @Override
        public RepayItem[] newArray(int size) {
            return new RepayItem[size];
        }
    };
}
