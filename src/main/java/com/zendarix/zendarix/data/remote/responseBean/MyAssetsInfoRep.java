/*
 * Carries the user's asset summary as nine string fields: balance, total assets, accumulated
 * income, amount due, frozen amount, red packet amount, two expiry descriptions and the amount not
 * yet returned. Every field travels through the parcel. writeToParcel and the Parcel constructor
 * both use the declaration order, so a new field must be added at the same position in both.
 * Because the amounts are text, any arithmetic needs parsing by the caller.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAssetsInfoRep implements Parcelable {

    /**
     * balanceMoney : 账户余额 ,
     * redPacketMoney : 红包金额 ,
     * noReturn : 尚未回款金额 ,
     * freezeMoney : 冻结金额 ,
     * dueInMoney : 待收金额 ,
     * accumulatedIncome ： 累计收益,
     * assetsMoney : 资产总额
     */
    private String balanceMoney;
    /**
     * The total asset amount is kept as text like the other amounts. Callers must parse it before
     * doing arithmetic and must decide how to treat a null or empty value.
     */
    private String assetsMoney;
    private String accumulatedIncome;
    private String dueInMoney;
    private String freezeMoney;
    private String redPacketMoney;
    /**
     * couponExpiryDesc and redPacketExpiryDesc are not covered by the field notes above; they are
     * plain text like the amounts.
     */
    private String couponExpiryDesc;
    private String redPacketExpiryDesc;
    /**
     * noReturn is the last field written and read, so it sits at the end of both parcel methods.
     */
    private String noReturn;


    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getAssetsMoney() {
        return assetsMoney;
    }

    public void setAssetsMoney(String assetsMoney) {
        this.assetsMoney = assetsMoney;
    }

    public String getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(String accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public String getDueInMoney() {
        return dueInMoney;
    }

    public void setDueInMoney(String dueInMoney) {
        this.dueInMoney = dueInMoney;
    }

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public String getCouponExpiryDesc() {
        return couponExpiryDesc;
    }

    public void setCouponExpiryDesc(String couponExpiryDesc) {
        this.couponExpiryDesc = couponExpiryDesc;
    }

    public String getRedPacketExpiryDesc() {
        return redPacketExpiryDesc;
    }

    public void setRedPacketExpiryDesc(String redPacketExpiryDesc) {
        this.redPacketExpiryDesc = redPacketExpiryDesc;
    }

    public String getNoReturn() {
        return noReturn;
    }

    public void setNoReturn(String noReturn) {
        this.noReturn = noReturn;
    }


    @Override
    public int describeContents() {
        // Zero means no special objects, such as file descriptors, are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written in declaration order. writeString accepts null and readString
        // returns that null, so unset fields survive the round trip as null.
        dest.writeString(this.balanceMoney);
        dest.writeString(this.assetsMoney);
        dest.writeString(this.accumulatedIncome);
        dest.writeString(this.dueInMoney);
        dest.writeString(this.freezeMoney);
        dest.writeString(this.redPacketMoney);
        dest.writeString(this.couponExpiryDesc);
        dest.writeString(this.redPacketExpiryDesc);
        dest.writeString(this.noReturn);
    }

    public MyAssetsInfoRep() {
    }

    protected MyAssetsInfoRep(Parcel in) {
        // The reads must follow the write order exactly: balance, assets, income, due-in, freeze,
        // red packet, the two descriptions, then noReturn.
        this.balanceMoney = in.readString();
        this.assetsMoney = in.readString();
        this.accumulatedIncome = in.readString();
        this.dueInMoney = in.readString();
        this.freezeMoney = in.readString();
        this.redPacketMoney = in.readString();
        this.couponExpiryDesc = in.readString();
        this.redPacketExpiryDesc = in.readString();
        this.noReturn = in.readString();
    }

    public static final Parcelable.Creator<MyAssetsInfoRep> CREATOR = new Parcelable.Creator<MyAssetsInfoRep>() {
        @Override
        public MyAssetsInfoRep createFromParcel(Parcel source) {
            return new MyAssetsInfoRep(source);
        }

        @Override
        public MyAssetsInfoRep[] newArray(int size) {
            return new MyAssetsInfoRep[size];
        }
    };
}
