/*
 * Mutable holder for a loan's dates, interest calculation type, borrower name, identifier and
 * description, contract id, plus an optional ProductDetailRep. It can be filled through the
 * seven-argument constructor, or through the no-argument constructor followed by setters, and it
 * is Parcelable so it can be embedded in ProductDetail. Neither constructor sets the product
 * detail; only setProductDetail does, so it stays null until that call.
 */
package com.zendarix.zendarix.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zendarix.zendarix.data.remote.responseBean.ProductDetailRep;

/**
 * 起息日期
 * 截标日期
 * 计息日期
 * 借款人
 * 借款人描述
 * 借款人标识码
 */

public class DetailLoanInfo implements Parcelable {
    private String mLaunchDate;
    private String mBidClosingDate;
    private String mCalculateRateType;
    private String mLoanUserName;
    private String mLoanUserId;
    private String mLoanDescribe;
    private String mLoanContractId;
    /**
     * Must be a Parcelable type, since writeToParcel passes it to writeParcelable; a null value is
     * allowed and is written as a null marker.
     */
    private ProductDetailRep mProductDetail;

    public ProductDetailRep getProductDetail() {
        return mProductDetail;
    }

    /**
     * Leaves every field null; callers then set whichever values they have through the setters.
     */
    public DetailLoanInfo() {
    }

    /**
     * Each parameter goes to the field of the same meaning; the product detail is not among them.
     */
    public DetailLoanInfo(String launchDate, String bidClosingDate, String calculateRateType, String loanUserName, String loanUserId, String loanDescribe, String loanContractId) {
        mLaunchDate = launchDate;
        mBidClosingDate = bidClosingDate;
        mCalculateRateType = calculateRateType;
        mLoanUserName = loanUserName;
        mLoanUserId = loanUserId;
        mLoanDescribe = loanDescribe;
        mLoanContractId = loanContractId;
    }


    public void setLaunchDate(String launchDate) {
        mLaunchDate = launchDate;
    }

    public void setBidClosingDate(String bidClosingDate) {
        mBidClosingDate = bidClosingDate;
    }

    public void setCalculateRateType(String calculateRateType) {
        mCalculateRateType = calculateRateType;
    }

    public void setLoanUserName(String loanUserName) {
        mLoanUserName = loanUserName;
    }

    public void setLoanUserId(String loanUserId) {
        mLoanUserId = loanUserId;
    }

    public void setLoanDescribe(String loanDescribe) {
        mLoanDescribe = loanDescribe;
    }

    public void setLoanContractId(String loanContractId) {
        mLoanContractId = loanContractId;
    }

    public String getLaunchDate() {
        return mLaunchDate;
    }

    public String getBidClosingDate() {
        return mBidClosingDate;
    }

    public String getCalculateRateType() {
        return mCalculateRateType;
    }

    public String getLoanUserName() {
        return mLoanUserName;
    }

    public String getLoanUserId() {
        return mLoanUserId;
    }

    public String getLoanDescribe() {
        return mLoanDescribe;
    }

    public String getLoanContractId() {
        return mLoanContractId;
    }

    public void setProductDetail(ProductDetailRep productDetail) {
        mProductDetail = productDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven strings in field declaration order, then the product detail; the Parcel
     * constructor must read in exactly this order, or every value after the first mismatch lands
     * in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLaunchDate);
        dest.writeString(this.mBidClosingDate);
        dest.writeString(this.mCalculateRateType);
        dest.writeString(this.mLoanUserName);
        dest.writeString(this.mLoanUserId);
        dest.writeString(this.mLoanDescribe);
        dest.writeString(this.mLoanContractId);
        dest.writeParcelable(this.mProductDetail, flags);
    }

    protected DetailLoanInfo(Parcel in) {
        this.mLaunchDate = in.readString();
        this.mBidClosingDate = in.readString();
        this.mCalculateRateType = in.readString();
        this.mLoanUserName = in.readString();
        this.mLoanUserId = in.readString();
        this.mLoanDescribe = in.readString();
        this.mLoanContractId = in.readString();
        // The ProductDetailRep class loader lets the Parcel find that class when unmarshalling; a
        // null written earlier comes back as null.
        this.mProductDetail = in.readParcelable(ProductDetailRep.class.getClassLoader());
    }

    public static final Creator<DetailLoanInfo> CREATOR = new Creator<DetailLoanInfo>() {
        @Override
        public DetailLoanInfo createFromParcel(Parcel source) {
            return new DetailLoanInfo(source);
        }

        @Override
        public DetailLoanInfo[] newArray(int size) {
            return new DetailLoanInfo[size];
        }
    };
}
