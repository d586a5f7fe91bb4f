/*
 * Holds the summary fields of one deal for a list row: name, repay type label, status, promotion
 * flags, purchase minimum, rate, term, progress and amounts. It is a plain Parcelable bean, and
 * its setters and getters pass values through unchanged. writeToParcel writes the seventeen fields
 * in a fixed order, and the protected Parcel constructor reads them back in that order. CREATOR
 * connects the framework to that constructor.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 借款列表item
 */
public class ProductItemRep implements Parcelable {

    private String dealId;
    private String dealName;
    /**
     * A text label kept alongside the numeric repayType. Nothing here keeps the two in step.
     */
    private String repayTypeDec; //还款类型

    private int dealStatus; // 当前状态

    private boolean showRebate;
    private boolean isCoupon;
    private boolean isDirectional; // 定向标
    private boolean isNovice;
    private boolean isVoucher;
    private boolean isExclusive; // 是否有专属返点

    private double minBuy; //起投金额
    private double totalRate; //利率
    private float term; //几个月
    private int repayType; // 还款类型
    /**
     * Float here, unlike the double investProgress in ProductDetailRep, so moving a value across
     * needs a cast. It is parcelled with writeFloat and readFloat.
     */
    private float investProgress; //进度
    private double borrowAmount; //总额
    private double restAmount; //剩余金额

    public String getRepayTypeDec() {
        return repayTypeDec;
    }

    public void setRepayTypeDec(String repayTypeDec) {
        this.repayTypeDec = repayTypeDec;
    }

    public boolean isNovice() {
        return isNovice;
    }

    public void setNovice(boolean novice) {
        isNovice = novice;
    }

    public boolean isVoucher() {
        return isVoucher;
    }

    public void setVoucher(boolean voucher) {
        isVoucher = voucher;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public boolean isShowRebate() {
        return showRebate;
    }

    public void setShowRebate(boolean showRebate) {
        this.showRebate = showRebate;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public boolean isDirectional() {
        return isDirectional;
    }

    public void setDirectional(boolean directional) {
        isDirectional = directional;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public void setExclusive(boolean exclusive) {
        isExclusive = exclusive;
    }

    public double getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(double minBuy) {
        this.minBuy = minBuy;
    }

    public double getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(double totalRate) {
        this.totalRate = totalRate;
    }

    public float getTerm() {
        return term;
    }

    public void setTerm(float term) {
        this.term = term;
    }

    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    public float getInvestProgress() {
        return investProgress;
    }

    public void setInvestProgress(float investProgress) {
        this.investProgress = investProgress;
    }

    public double getBorrowAmount() {
        return borrowAmount;
    }

    public void setBorrowAmount(double borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public double getRestAmount() {
        return restAmount;
    }

    public void setRestAmount(double restAmount) {
        this.restAmount = restAmount;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    /**
     * Leaves fields at Java defaults (null, 0, false) until setters run.
     */
    public ProductItemRep() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seventeen fields in declaration order. The parcel carries only values, so the
     * constructor must read the same types in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dealId);
        dest.writeString(this.dealName);
        dest.writeString(this.repayTypeDec);
        dest.writeInt(this.dealStatus);
        // Each flag becomes byte 1 or 0 and is restored as true for any nonzero byte.
        dest.writeByte(this.showRebate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCoupon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDirectional ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNovice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVoucher ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExclusive ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.minBuy);
        dest.writeDouble(this.totalRate);
        dest.writeFloat(this.term);
        dest.writeInt(this.repayType);
        dest.writeFloat(this.investProgress);
        dest.writeDouble(this.borrowAmount);
        dest.writeDouble(this.restAmount);
    }

    /**
     * Mirrors writeToParcel line for line. Adding a field in one method but not the other shifts
     * every later value, for example turning minBuy into totalRate.
     */
    protected ProductItemRep(Parcel in) {
        this.dealId = in.readString();
        this.dealName = in.readString();
        this.repayTypeDec = in.readString();
        this.dealStatus = in.readInt();
        this.showRebate = in.readByte() != 0;
        this.isCoupon = in.readByte() != 0;
        this.isDirectional = in.readByte() != 0;
        this.isNovice = in.readByte() != 0;
        this.isVoucher = in.readByte() != 0;
        this.isExclusive = in.readByte() != 0;
        this.minBuy = in.readDouble();
        this.totalRate = in.readDouble();
        this.term = in.readFloat();
        this.repayType = in.readInt();
        this.investProgress = in.readFloat();
        this.borrowAmount = in.readDouble();
        this.restAmount = in.readDouble();
    }

    /**
     * Static CREATOR that Android uses to rebuild list items from a parcel and to allocate arrays
     * of them.
     */
    public static final Parcelable.Creator<ProductItemRep> CREATOR = new Parcelable.Creator<ProductItemRep>() {
        @Override
        public ProductItemRep createFromParcel(Parcel source) {
            return new ProductItemRep(source);
        }

        @Override
        public ProductItemRep[] newArray(int size) {
            return new ProductItemRep[size];
        }
    };
}
