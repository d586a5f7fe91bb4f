/*
 * Represents one investment record as eleven public strings, from deal and order ids through money
 * amounts and rates to a contract URL. The fields pass through a Parcel in declaration order.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvestRecordItem implements Parcelable {

    public String dealId;
    public String dealOrderId;
    /**
     * Money and rate values are strings as received, so sums or comparisons need parsing first; a
     * null value is still null after parceling.
     */
    public String investMoney;
    public String dealName;
    public String totalRate;
    public String term;
    public String receivedMoney;
    public String dueInMoney;
    public String usedRedPacket;
    public String usedCouponRate;
    public String contractUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All eleven writes are strings, so the protected constructor can match them only by
        // position; adding a field in just one of the two places shifts every later value without
        // an error.
        dest.writeString(this.dealId);
        dest.writeString(this.dealOrderId);
        dest.writeString(this.investMoney);
        dest.writeString(this.dealName);
        dest.writeString(this.totalRate);
        dest.writeString(this.term);
        dest.writeString(this.receivedMoney);
        dest.writeString(this.dueInMoney);
        dest.writeString(this.usedRedPacket);
        dest.writeString(this.usedCouponRate);
        dest.writeString(this.contractUrl);
    }

    public InvestRecordItem() {
    }

    protected InvestRecordItem(Parcel in) {
        this.dealId = in.readString();
        this.dealOrderId = in.readString();
        this.investMoney = in.readString();
        this.dealName = in.readString();
        this.totalRate = in.readString();
        this.term = in.readString();
        this.receivedMoney = in.readString();
        this.dueInMoney = in.readString();
        this.usedRedPacket = in.readString();
        this.usedCouponRate = in.readString();
        this.contractUrl = in.readString();
    }

    /**
     * Delegates to the protected constructor, so this class has a single read sequence to keep in
     * step with writeToParcel.
     */
    public static final Creator<InvestRecordItem> CREATOR = new Creator<InvestRecordItem>() {
        @Override
        public InvestRecordItem createFromParcel(Parcel source) {
            return new InvestRecordItem(source);
        }

        @Override
        public InvestRecordItem[] newArray(int size) {
            return new InvestRecordItem[size];
        }
    };
}
