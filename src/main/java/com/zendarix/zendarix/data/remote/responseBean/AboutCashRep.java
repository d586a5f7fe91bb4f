/*
 * Holds cash limits and tips: four strings, a remaining withdraw count and two string lists, each
 * with a getter and setter. It implements Parcelable: writeToParcel writes the seven fields in a
 * fixed order, and CREATOR hands the Parcel to the protected constructor, which reads them back in
 * that same order. Its fields and parcel order match BankLimitRep one for one.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AboutCashRep implements Parcelable {

    /**
     * Amounts and rates are kept as strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String singleRechargeLmt;
    private String withdrawRate;
    private String minWithdrawMoney;
    private String leftWithdrawAmount;
    private int leftWithdrawCount;
    private List<String> rechargeTips;
    private List<String> withdrawTips;

    public String getSingleRechargeLmt() {
        return singleRechargeLmt;
    }

    public void setSingleRechargeLmt(String singleRechargeLmt) {
        this.singleRechargeLmt = singleRechargeLmt;
    }

    public String getWithdrawRate() {
        return withdrawRate;
    }

    public void setWithdrawRate(String withdrawRate) {
        this.withdrawRate = withdrawRate;
    }

    public String getMinWithdrawMoney() {
        return minWithdrawMoney;
    }

    public void setMinWithdrawMoney(String minWithdrawMoney) {
        this.minWithdrawMoney = minWithdrawMoney;
    }

    public String getLeftWithdrawAmount() {
        return leftWithdrawAmount;
    }

    public void setLeftWithdrawAmount(String leftWithdrawAmount) {
        this.leftWithdrawAmount = leftWithdrawAmount;
    }

    public int getLeftWithdrawCount() {
        return leftWithdrawCount;
    }

    public void setLeftWithdrawCount(int leftWithdrawCount) {
        this.leftWithdrawCount = leftWithdrawCount;
    }

    public List<String> getRechargeTips() {
        return rechargeTips;
    }

    public void setRechargeTips(List<String> rechargeTips) {
        this.rechargeTips = rechargeTips;
    }

    public List<String> getWithdrawTips() {
        return withdrawTips;
    }

    public void setWithdrawTips(List<String> withdrawTips) {
        this.withdrawTips = withdrawTips;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are read back by position, so this sequence and the one in the Parcel
        // constructor must stay identical; swapping two lines hands values to the wrong fields
        // without any error.
        dest.writeString(this.singleRechargeLmt);
        dest.writeString(this.withdrawRate);
        dest.writeString(this.minWithdrawMoney);
        dest.writeString(this.leftWithdrawAmount);
        dest.writeInt(this.leftWithdrawCount);
        // A null list is written as a length marker and comes back as null rather than as an empty
        // list.
        dest.writeStringList(this.rechargeTips);
        dest.writeStringList(this.withdrawTips);
    }

    public AboutCashRep() {
    }

    protected AboutCashRep(Parcel in) {
        this.singleRechargeLmt = in.readString();
        this.withdrawRate = in.readString();
        this.minWithdrawMoney = in.readString();
        this.leftWithdrawAmount = in.readString();
        this.leftWithdrawCount = in.readInt();
        this.rechargeTips = in.createStringArrayList();
        this.withdrawTips = in.createStringArrayList();
    }

    /**
     * Android's parcel code looks up this static field to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<AboutCashRep> CREATOR = new Creator<AboutCashRep>() {
        @Override
        public AboutCashRep createFromParcel(Parcel source) {
            return new AboutCashRep(source);
        }

        @Override
        public AboutCashRep[] newArray(int size) {
            return new AboutCashRep[size];
        }
    };
}
