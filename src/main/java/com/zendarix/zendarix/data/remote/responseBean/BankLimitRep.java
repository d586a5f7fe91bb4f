/*
 * Carries the same seven fields as AboutCashRep: recharge limit, withdraw rate, minimum withdraw
 * money, remaining withdraw amount and count, and two tip lists, each with a getter and setter.
 * writeToParcel writes them in a fixed order, and CREATOR passes the Parcel to the protected
 * constructor, which reads them back in that same order.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BankLimitRep implements Parcelable {

    /**
     * Android's parcel code calls this static field; createFromParcel delegates to the protected
     * constructor, and newArray allocates an empty typed array.
     */
    public static final Creator<BankLimitRep> CREATOR = new Creator<BankLimitRep>() {
        @Override
        public BankLimitRep createFromParcel(Parcel in) {
            return new BankLimitRep(in);
        }

        @Override
        public BankLimitRep[] newArray(int size) {
            return new BankLimitRep[size];
        }
    };

    private String singleRechargeLmt;
    private String withdrawRate;
    private String minWithdrawMoney;
    private String leftWithdrawAmount;
    private int leftWithdrawCount;
    private List<String> rechargeTips;
    private List<String> withdrawTips;

    public BankLimitRep() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. The first four reads are all strings, so
     * reordering them would silently swap their values.
     */
    protected BankLimitRep(Parcel in) {
        singleRechargeLmt = in.readString();
        withdrawRate = in.readString();
        minWithdrawMoney = in.readString();
        leftWithdrawAmount = in.readString();
        leftWithdrawCount = in.readInt();
        // createStringArrayList yields a new ArrayList, or null if the list was null when written.
        rechargeTips = in.createStringArrayList();
        withdrawTips = in.createStringArrayList();
    }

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
        dest.writeString(singleRechargeLmt);
        dest.writeString(withdrawRate);
        dest.writeString(minWithdrawMoney);
        dest.writeString(leftWithdrawAmount);
        dest.writeInt(leftWithdrawCount);
        dest.writeStringList(rechargeTips);
        // Written last; a new field needs a matching write here and a matching read in the
        // constructor, at the same position in both.
        dest.writeStringList(withdrawTips);
    }
}
