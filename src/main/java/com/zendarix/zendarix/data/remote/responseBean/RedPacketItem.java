/*
 * Holds one record's amounts, card number, date strings and two availability fields as public
 * mutable fields, and flattens them into an Android Parcel so instances can be passed between
 * Android components. writeToParcel and the Parcel constructor handle the eight fields in the same
 * order, and CREATOR is what the platform calls to rebuild an instance from that data.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketItem implements Parcelable {

    public String totalMoney;
    public String cardNo;
    public String balanceMoney;
    public String usedMoney;
    public String startDate;
    public String expireDate;
    public String useAbleStatus;
    /**
     * useAble is kept apart from the useAbleStatus string, and nothing in this class derives one
     * from the other.
     */
    public boolean useAble;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalMoney);
        dest.writeString(this.cardNo);
        dest.writeString(this.balanceMoney);
        dest.writeString(this.usedMoney);
        dest.writeString(this.startDate);
        dest.writeString(this.expireDate);
        dest.writeString(this.useAbleStatus);
        // The boolean goes out as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.useAble ? (byte) 1 : (byte) 0);
    }

    public RedPacketItem() {
    }

    protected RedPacketItem(Parcel in) {
        this.totalMoney = in.readString();
        this.cardNo = in.readString();
        this.balanceMoney = in.readString();
        this.usedMoney = in.readString();
        this.startDate = in.readString();
        this.expireDate = in.readString();
        this.useAbleStatus = in.readString();
        this.useAble = in.readByte() != 0;
    }

    public static final Creator<RedPacketItem> CREATOR = new Creator<RedPacketItem>() {
        @Override
        public RedPacketItem createFromParcel(Parcel source) {
            return new RedPacketItem(source);
        }

        @Override
        public RedPacketItem[] newArray(int size) {
            return new RedPacketItem[size];
        }
    };
}
