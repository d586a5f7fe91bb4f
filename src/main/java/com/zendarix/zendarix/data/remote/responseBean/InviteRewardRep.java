/*
 * Holds one invitation reward record as nine string fields: a number, reward time, invested amount
 * and its source, pending and total reward, a status text, and the invitee's name and phone. All
 * nine fields go through writeToParcel and the Parcel constructor. Both list them in the same
 * order, which differs from the declaration order, and CREATOR calls the constructor when the
 * framework unparcels.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteRewardRep implements Parcelable {
    private String num;
    private String rewardTime;
    private String investMoney;
    private String willReward;
    private String totalReward;
    private String statusDesc;
    private String userName;
    private String investFrom;
    private String phoneNumber;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInvestFrom() {
        return investFrom;
    }

    public void setInvestFrom(String investFrom) {
        this.investFrom = investFrom;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRewardTime() {
        return rewardTime;
    }

    public void setRewardTime(String rewardTime) {
        this.rewardTime = rewardTime;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    public String getWillReward() {
        return willReward;
    }

    public void setWillReward(String willReward) {
        this.willReward = willReward;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is num, rewardTime, investFrom, phoneNumber, investMoney, willReward,
        // totalReward, statusDesc, userName. A new field must be added at the same position here
        // and in the Parcel constructor.
        dest.writeString(this.num);
        dest.writeString(this.rewardTime);
        dest.writeString(this.investFrom);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.investMoney);
        dest.writeString(this.willReward);
        dest.writeString(this.totalReward);
        dest.writeString(this.statusDesc);
        dest.writeString(this.userName);
    }

    public InviteRewardRep() {
    }

    protected InviteRewardRep(Parcel in) {
        // The reads mirror the writes one for one. Because every field is a String, a swapped pair
        // would not fail at runtime; it would silently put, for example, the phone number into
        // rewardTime.
        this.num = in.readString();
        this.rewardTime = in.readString();
        this.investFrom = in.readString();
        this.phoneNumber = in.readString();
        this.investMoney = in.readString();
        this.willReward = in.readString();
        this.totalReward = in.readString();
        this.statusDesc = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<InviteRewardRep> CREATOR = new Parcelable.Creator<InviteRewardRep>() {
        @Override
        public InviteRewardRep createFromParcel(Parcel source) {
            return new InviteRewardRep(source);
        }

        @Override
        public InviteRewardRep[] newArray(int size) {
            return new InviteRewardRep[size];
        }
    };
}
