/*
 * Bundles what a product detail screen needs: the ProductItem summary, the loan info, the list of
 * investment records and the list of repayment plans, plus an optional raw ProductDetailRep. The
 * four main parts are fixed at construction, and parceling hands each part to its own
 * writeToParcel and CREATOR.
 */
package com.zendarix.zendarix.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zendarix.zendarix.data.remote.responseBean.ProductDetailRep;

import java.util.ArrayList;

public class ProductDetail implements Parcelable {
    private final ProductItem mItem;
    private final DetailLoanInfo mInfo;
    private final ArrayList<DetailInvestRecord> mRecords;
    private final ArrayList<DetailRepaymentPlan> mPlans;

    /**
     * Set only through setDetailRep and not written by writeToParcel, so an instance rebuilt from
     * a Parcel has it null.
     */
    private ProductDetailRep mDetailRep;

    public ProductDetailRep getDetailRep() {
        return mDetailRep;
    }

    public void setDetailRep(ProductDetailRep detailRep) {
        mDetailRep = detailRep;
    }

    public ProductItem getItem() {
        return mItem;
    }

    public DetailLoanInfo getInfo() {
        return mInfo;
    }

    public ArrayList<DetailInvestRecord> getRecords() {
        return mRecords;
    }

    public ArrayList<DetailRepaymentPlan> getPlans() {
        return mPlans;
    }

    /**
     * Keeps the given lists by reference, so later changes made through getRecords or getPlans are
     * seen by every holder of the same list.
     */
    public ProductDetail(ProductItem item, DetailLoanInfo info, ArrayList<DetailInvestRecord> records, ArrayList<DetailRepaymentPlan> plans) {
        mItem = item;
        mInfo = info;
        mRecords = records;
        this.mPlans = plans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes a count of -1 for a null list, and createTypedArrayList then returns
     * null, so a null list comes back as null rather than empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mItem, flags);
        dest.writeParcelable(this.mInfo, flags);
        dest.writeTypedList(this.mRecords);
        dest.writeTypedList(this.mPlans);
    }

    protected ProductDetail(Parcel in) {
        this.mItem = in.readParcelable(ProductItem.class.getClassLoader());
        this.mInfo = in.readParcelable(DetailLoanInfo.class.getClassLoader());
        this.mRecords = in.createTypedArrayList(DetailInvestRecord.CREATOR);
        this.mPlans = in.createTypedArrayList(DetailRepaymentPlan.CREATOR);
    }

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel source) {
            return new ProductDetail(source);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };
}
