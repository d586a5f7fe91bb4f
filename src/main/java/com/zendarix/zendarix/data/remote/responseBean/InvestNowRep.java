/*
 * Describes an investment offer for one deal: identifiers, coupon, novice and voucher flags,
 * amounts and rates as doubles, a term string, a repay type and a list of CouponList entries. The
 * fields have getters and setters, and getRepayType alone changes what it returns. writeToParcel
 * fixes the parcel order. Two readers follow it: the CREATOR, which fills a fresh no-arg instance,
 * and the protected Parcel constructor, which the CREATOR never calls.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InvestNowRep implements Parcelable {
    /**
     * Reads the parcel itself instead of delegating to the protected constructor, so the two read
     * sequences are separate copies, and both must follow writeToParcel.
     */
    public final static Creator<InvestNowRep> CREATOR = new Creator<InvestNowRep>() {

        @SuppressWarnings({
                "unchecked"
        })
        public InvestNowRep createFromParcel(Parcel source) {
            InvestNowRep instance = new InvestNowRep();
            instance.dealId = source.readString();
            instance.dealName = source.readString();
            // The parcel order differs from the order the fields are declared in: interestAll
            // comes right after the name and before the three flags. Only the writeToParcel
            // sequence counts.
            instance.interestAll = source.readDouble();
            instance.isCoupon = source.readByte() != 0;
            instance.isNovice = source.readByte() != 0;
            instance.isVoucher = source.readByte() != 0;
            instance.couponNum = source.readInt();
            instance.redPacketMoney = source.readDouble();
            instance.borrowAmount = source.readDouble();
            instance.rate = source.readDouble();
            instance.rebate = source.readDouble();
            instance.maxBuy = source.readDouble();
            instance.minBuy = source.readDouble();
            instance.term = source.readString();
            instance.balanceMoney = source.readDouble();
            instance.repayType = source.readInt();
            // Each coupon is rebuilt through CouponList.CREATOR, which reads six fields per
            // element.
            instance.couponList = source.createTypedArrayList(CouponList.CREATOR);
            return instance;
        }

        public InvestNowRep[] newArray(int size) {
            return (new InvestNowRep[size]);
        }

    };
    private String dealId;
    /**
     * Kept separate from couponList; nothing here sets it from the list's size.
     */
    private int couponNum;
    private boolean isCoupon;
    private boolean isNovice;
    private boolean isVoucher;
    private String dealName;
    private double redPacketMoney;
    private double interestAll;// 预期收益
    private double borrowAmount;
    private double rate;
    private double rebate;
    private double maxBuy;
    private double minBuy;
    private double balanceMoney;
    private String term;
    private int repayType;
    /**
     * Parceled as a typed list, and a null list reads back as null, so callers of getCouponList
     * must check for null.
     */
    private ArrayList<CouponList> couponList;

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public boolean isVoucher() {
        return isVoucher;
    }

    public void setVoucher(boolean voucher) {
        isVoucher = voucher;
    }

    public boolean isNovice() {
        return isNovice;
    }

    public void setNovice(boolean novice) {
        isNovice = novice;
    }

    public int getRepayType() {
        // Caps the value at 2. Values 0 and 1 pass through, 2, 3 or 7 all come back as 2, and
        // negative values return unchanged. The field itself keeps the raw value.
        return repayType < 2 ? repayType : 2;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * The float argument is widened to double, so 0.1f is stored as about 0.10000000149 rather
     * than 0.1; the double overload further down stores its argument as given.
     */
    public void setBorrowAmount(float borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public double getInterestAll() {
        return interestAll;
    }

    public void setInterestAll(double interestAll) {
        this.interestAll = interestAll;
    }

    public double getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(double redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public double getBorrowAmount() {
        return borrowAmount;
    }

    public void setBorrowAmount(double borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public double getMaxBuy() {
        return maxBuy;
    }

    public void setMaxBuy(double maxBuy) {
        this.maxBuy = maxBuy;
    }

    public double getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(double minBuy) {
        this.minBuy = minBuy;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public ArrayList<CouponList> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<CouponList> couponList) {
        this.couponList = couponList;
    }

    public InvestNowRep() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in both the CREATOR and the
        // protected constructor; the three booleans take one byte each, 1 or 0.
        dest.writeString(this.dealId);
        dest.writeString(this.dealName);
        dest.writeDouble(this.interestAll);
        dest.writeByte(this.isCoupon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNovice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVoucher ? (byte) 1 : (byte) 0);
        dest.writeInt(this.couponNum);
        dest.writeDouble(this.redPacketMoney);
        dest.writeDouble(this.borrowAmount);
        dest.writeDouble(this.rate);
        dest.writeDouble(this.rebate);
        dest.writeDouble(this.maxBuy);
        dest.writeDouble(this.minBuy);
        dest.writeString(this.term);
        dest.writeDouble(this.balanceMoney);
        // The raw repayType goes into the parcel, so a stored 5 survives a round trip even though
        // getRepayType reports 2.
        dest.writeInt(this.repayType);
        dest.writeTypedList(this.couponList);
    }

    protected InvestNowRep(Parcel in) {
        this.dealId = in.readString();
        this.dealName = in.readString();
        this.interestAll = in.readDouble();
        this.isCoupon = in.readByte() != 0;
        this.isNovice = in.readByte() != 0;
        this.isVoucher = in.readByte() != 0;
        this.couponNum = in.readInt();
        this.redPacketMoney = in.readDouble();
        this.borrowAmount = in.readDouble();
        this.rate = in.readDouble();
        this.rebate = in.readDouble();
        this.maxBuy = in.readDouble();
        this.minBuy = in.readDouble();
        this.term = in.readString();
        this.balanceMoney = in.readDouble();
        this.repayType = in.readInt();
        this.couponList = in.createTypedArrayList(CouponList.CREATOR);
    }

}
