/*
 * Describes one investment product: identifier, title, annual rate, remaining and total amounts,
 * purchase limits, rebate values, a byte of feature flags and a repayment-type code. Most values
 * are fixed at construction; the status, the exclusive-claimed marker and the repayment
 * description can change afterwards. Callers test features with hasFlag and turn the repayment
 * code into display text with getPaymentType or getDetailPayType. It is Parcelable so it can be
 * passed between components alone or inside ProductDetail.
 */
package com.zendarix.zendarix.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class ProductItem implements Parcelable {
    /**
     * 新手标
     */
    public static final byte FLAG_NEW = 0x20;
    /**
     * 固收
     */
    public static final byte FLAG_FIX = 0x10;
    /**
     * 独享(独家专属)
     */
    public static final byte FLAG_ONLY = 0x08;

    public static final byte FLAG_PLUS = 0x04;
    /**
     * 返现
     */
    public static final byte FLAG_REBATE = 0x01;

    public static final byte FLAG_RED = 0x02;
    /**
     * Codes stored in paymentType and mapped to text by getPaymentType and getDetailPayType.
     */
    public static final int P_TYPE_AVERAGE = 1;
    public static final int P_TYPE_FIRST = 2;
    public static final int P_TYPE_ANYTIME = 3;

    private final String productID;

    @NonNull
    private final String title;
    private final double yearRate;
    private final double remainMoney;
    private final double totalMoney;

    private final byte flag;
    private final int paymentType;

    /**
     * Not final and not written to the Parcel, so it is null after unparceling until
     * setRepayTypeDec is called.
     */
    private String repayTypeDec;
    private final int dateLimit;

    /**
     * Holds a whole number in a double, because the constructor truncates the given progress
     * before storing it.
     */
    private final double progress;

    private final double minBuy;
    private final double rate;
    private final double rebate;
    private final double exclusiveReBate;
    private final double maxBuy;
    //固收密码
    private final String fixPwd;

    //标的状态
    private int mProductStatus;
    //是否已经领取（限新手专享）
    private boolean mIsGetExclusive;

    public int getProductStatus() {
        return mProductStatus;
    }

    public ProductItem(@NonNull String productID, @NonNull String title, double yearRate, double remainMoney, double totalMoney,
                       byte flag, int paymentType, float dateLimit, double progress) {
        // Shorter form: minBuy, rate, rebate, exclusiveReBate and maxBuy default to 0, and fixPwd
        // to an empty string.
        this(productID, title, yearRate, remainMoney, totalMoney, flag, paymentType, dateLimit, progress, 0, 0, 0, 0, 0, "");
    }

    public String getFixPwd() {
        return fixPwd;
    }

    public ProductItem(@NonNull String productID,
                       @NonNull String title,
                       double yearRate,
                       double remainMoney,
                       double totalMoney,
                       byte flag,
                       int paymentType,
                       float dateLimit,
                       double progress,
                       double minBuy,
                       double rate,
                       double rebate,
                       double exclusiveReBate,
                       double maxBuy,
                       String fixPwd) {
        this.productID = productID;
        this.title = title;
        this.yearRate = yearRate;
        this.remainMoney = remainMoney;
        this.totalMoney = totalMoney;
        this.flag = flag;
        this.paymentType = paymentType;
        //控制天数和月数去掉小数点
        this.dateLimit = (int) dateLimit;
        // Same truncation for progress: 99.99 becomes 99.0, so isFullScale stays false until the
        // input reaches 100.
        this.progress = (int) progress;
        this.minBuy = minBuy;
        this.rate = rate;
        this.rebate = rebate;
        this.exclusiveReBate = exclusiveReBate;
        this.maxBuy = maxBuy;
        this.fixPwd = fixPwd;
    }

    public byte getFlag() {
        return flag;
    }

    public String getProductID() {
        return productID;
    }

    public String getTitle() {
        return title;
    }

    public double getYearRate() {
        return yearRate;
    }

    public double getRemainMoney() {
        return remainMoney;
    }


    /**
     * Returns the raw code, while getPaymentType with the capitalised name returns its display
     * text.
     */
    public int getpaymentType() {
        return paymentType;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * Codes 2 and 3 give the same text; any other code, including 0, returns an empty string.
     */
    public String getPaymentType() {
        String type = "";
        switch (paymentType) {
            case P_TYPE_AVERAGE:
                type = "等额本息";
                break;
            case P_TYPE_FIRST:
                type = "先息后本";
                break;
            case P_TYPE_ANYTIME:
                type = "先息后本";
                break;
        }
        return type;
    }

    public String getDetailPayType() {
        String type = "";
        switch (paymentType) {
            case P_TYPE_AVERAGE:
                type = "等额本息";
                break;
            case P_TYPE_FIRST:
                type = "按月付息，到期还本";
                break;
            // 3 | 2 is the constant 3, so this label is the case for P_TYPE_ANYTIME; code 2 is
            // handled by the case above.
            case P_TYPE_ANYTIME |
                    P_TYPE_FIRST:
                type = "按月付息，到期还本";
                break;
        }
        return type;
    }

    public double getMinBuy() {
        return minBuy;
    }

    public double getRate() {
        return rate;
    }

    public double getRebate() {
        return rebate;
    }

    public double getExclusiveReBate() {
        return exclusiveReBate;
    }

    public double getMaxBuy() {
        return maxBuy;
    }

    public int getDateLimit() {
        return dateLimit;
    }

    public double getProgress() {
        return progress;
    }

    /**
     * True only if every bit of f is set. With flag 0x30 (FLAG_NEW | FLAG_FIX), hasFlag(FLAG_FIX)
     * gives 0x30 & 0x10 = 0x10, true, and hasFlag(FLAG_ONLY) gives 0, false; hasFlag(0) is always
     * true.
     */
    public boolean hasFlag(byte f) {
        return (flag & f) == f;
    }

    public boolean isFullScale() {
        return progress >= 100;
    }

    public void setProductStatus(int productStatus) {
        mProductStatus = productStatus;
    }

    public boolean isGetExclusive() {
        return mIsGetExclusive;
    }

    public void setIsGetExclusive(boolean isGetExclusive) {
        mIsGetExclusive = isGetExclusive;
    }

    public String getRepayTypeDec() {
        return repayTypeDec;
    }

    public void setRepayTypeDec(String repayTypeDec) {
        this.repayTypeDec = repayTypeDec;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen values whose order and types, including dateLimit as an int and the boolean
     * as a 1 or 0 byte, must match the Parcel constructor exactly; repayTypeDec is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productID);
        dest.writeString(this.title);
        dest.writeDouble(this.yearRate);
        dest.writeDouble(this.remainMoney);
        dest.writeDouble(this.totalMoney);
        dest.writeByte(this.flag);
        dest.writeInt(this.paymentType);
        dest.writeInt(this.dateLimit);
        dest.writeDouble(this.progress);
        dest.writeDouble(this.minBuy);
        dest.writeDouble(this.rate);
        dest.writeDouble(this.rebate);
        dest.writeDouble(this.exclusiveReBate);
        dest.writeDouble(this.maxBuy);
        dest.writeString(this.fixPwd);
        dest.writeInt(this.mProductStatus);
        dest.writeByte(this.mIsGetExclusive ? (byte) 1 : (byte) 0);
    }

    protected ProductItem(Parcel in) {
        this.productID = in.readString();
        this.title = in.readString();
        this.yearRate = in.readDouble();
        this.remainMoney = in.readDouble();
        this.totalMoney = in.readDouble();
        this.flag = in.readByte();
        this.paymentType = in.readInt();
        this.dateLimit = in.readInt();
        this.progress = in.readDouble();
        this.minBuy = in.readDouble();
        this.rate = in.readDouble();
        this.rebate = in.readDouble();
        this.exclusiveReBate = in.readDouble();
        this.maxBuy = in.readDouble();
        this.fixPwd = in.readString();
        this.mProductStatus = in.readInt();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.mIsGetExclusive = in.readByte() != 0;
    }

    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel source) {
            return new ProductItem(source);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };
}
