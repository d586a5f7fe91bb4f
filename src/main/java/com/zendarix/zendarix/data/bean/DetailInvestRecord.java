/*
 * Immutable value for one investment record: the investor, the amount and the purchase time, all
 * kept as strings. It is Parcelable so lists of records can travel inside a ProductDetail between
 * Android components.
 */
package com.zendarix.zendarix.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投资人
 * 投资金额
 * 购买时间
 */

public class DetailInvestRecord implements Parcelable {

    private final String mInvestUser;
    private final String mInvestMoney;
    private final String mBuyTime;

    public DetailInvestRecord(String investUser, String investMoney, String buyTime) {
        mInvestUser = investUser;
        mInvestMoney = investMoney;
        mBuyTime = buyTime;
    }

    public String getBuyTime() {
        return mBuyTime;
    }

    public String getInvestMoney() {
        return mInvestMoney;
    }

    public String getInvestUser() {
        return mInvestUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in the order user, money, time; the Parcel constructor reads them
     * back in the same order, so adding or reordering a field means changing both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mInvestUser);
        dest.writeString(this.mInvestMoney);
        dest.writeString(this.mBuyTime);
    }

    protected DetailInvestRecord(Parcel in) {
        this.mInvestUser = in.readString();
        this.mInvestMoney = in.readString();
        this.mBuyTime = in.readString();
    }

    /**
     * Android needs this public static CREATOR field to rebuild instances; ProductDetail passes it
     * to createTypedArrayList.
     */
    public static final Creator<DetailInvestRecord> CREATOR = new Creator<DetailInvestRecord>() {
        @Override
        public DetailInvestRecord createFromParcel(Parcel source) {
            return new DetailInvestRecord(source);
        }

        @Override
        public DetailInvestRecord[] newArray(int size) {
            return new DetailInvestRecord[size];
        }
    };
}
