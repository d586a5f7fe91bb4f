/*
 * Holds one transaction record of six string fields (two amounts, a transaction number, a creation
 * date, a trader string and a title), with a getter and setter for each. It implements Parcelable
 * so a record can be passed between Android components, and writeToParcel and the Parcel
 * constructor both follow the declaration order. Amounts and dates stay the strings they were set
 * to, and nothing here parses them.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeRecordRep implements Parcelable {

    private String profitMoney;
    private String balanceMoney;
    private String transactionNo;
    private String createDate;
    private String trader;
    private String title;

    public String getProfitMoney() {
        return profitMoney;
    }

    public void setProfitMoney(String profitMoney) {
        this.profitMoney = profitMoney;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTrader() {
        return trader;
    }

    public void setTrader(String trader) {
        this.trader = trader;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is a String, so each slot is one writeString call; a null field is written as a
     * null marker and comes back as null without breaking the order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.profitMoney);
        dest.writeString(this.balanceMoney);
        dest.writeString(this.transactionNo);
        dest.writeString(this.createDate);
        dest.writeString(this.trader);
        dest.writeString(this.title);
    }

    public TradeRecordRep() {
    }

    /**
     * The reads must mirror writeToParcel exactly: because all six slots have the same type,
     * swapping two reads would, for example, put the balance into profitMoney with no error
     * raised.
     */
    protected TradeRecordRep(Parcel in) {
        this.profitMoney = in.readString();
        this.balanceMoney = in.readString();
        this.transactionNo = in.readString();
        this.createDate = in.readString();
        this.trader = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<TradeRecordRep> CREATOR = new Parcelable.Creator<TradeRecordRep>() {
        @Override
        public TradeRecordRep createFromParcel(Parcel source) {
            return new TradeRecordRep(source);
        }

        @Override
        public TradeRecordRep[] newArray(int size) {
            return new TradeRecordRep[size];
        }
    };
}
