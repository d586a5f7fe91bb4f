/*
 * Describes one invited person as a Parcelable bean: registration time, invested amount, phone
 * number, referral source and date, user name, and whether they have invested. The parcel carries
 * phoneNumber, recommendFrom, recommendDate, userName and investStatus, written and read in that
 * order. regTime and investMoney are set only through setters and are null in a copy rebuilt from
 * a parcel.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvitePersonRep implements Parcelable{
    private String regTime;
    private String investMoney;
    private String phoneNumber;
    private String recommendFrom;

    private String recommendDate;
    private String userName;
    /**
     * Because this is a primitive boolean, an unset value reads as false.
     */
    private boolean investStatus;


    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRecommendFrom() {
        return recommendFrom;
    }

    public void setRecommendFrom(String recommendFrom) {
        this.recommendFrom = recommendFrom;
    }

    public String getRecommendDate() {
        return recommendDate;
    }

    public void setRecommendDate(String recommendDate) {
        this.recommendDate = recommendDate;
    }

    public boolean isInvestStatus() {
        return investStatus;
    }

    public void setInvestStatus(boolean investStatus) {
        this.investStatus = investStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneNumber);
        dest.writeString(this.recommendFrom);
        dest.writeString(this.recommendDate);
        dest.writeString(this.userName);
        // The flag is stored as one byte, 1 for true and 0 for false, and must stay after userName
        // to match the reader.
        dest.writeByte(this.investStatus ? (byte) 1 : (byte) 0);
    }

    public InvitePersonRep() {
    }

    protected InvitePersonRep(Parcel in) {
        this.phoneNumber = in.readString();
        this.recommendFrom = in.readString();
        this.recommendDate = in.readString();
        this.userName = in.readString();
        // Any non-zero byte reads as true, so the 1 written above comes back as true and the 0 as
        // false.
        this.investStatus = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InvitePersonRep> CREATOR = new Parcelable.Creator<InvitePersonRep>() {
        @Override
        public InvitePersonRep createFromParcel(Parcel source) {
            return new InvitePersonRep(source);
        }

        @Override
        public InvitePersonRep[] newArray(int size) {
            return new InvitePersonRep[size];
        }
    };
}
