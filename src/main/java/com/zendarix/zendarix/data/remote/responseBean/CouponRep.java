/*
 * Holds one page of coupons: a total page count plus a list of CouponItem entries. Both are
 * parceled in that order, the list through writeTypedList and back through CouponItem.CREATOR.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CouponRep implements Parcelable {

    public static final Creator<CouponRep> CREATOR = new Creator<CouponRep>() {
        @Override
        public CouponRep createFromParcel(Parcel source) {
            return new CouponRep(source);
        }

        @Override
        public CouponRep[] newArray(int size) {
            return new CouponRep[size];
        }
    };

    /**
     * Stored as received; nothing in this class computes it from dataList.
     */
    private int totalPage;
    private ArrayList<CouponItem> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public ArrayList<CouponItem> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<CouponItem> dataList) {
        this.dataList = dataList;
    }

    public CouponRep() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPage);
        dest.writeTypedList(this.dataList);
    }

    protected CouponRep(Parcel in) {
        this.totalPage = in.readInt();
        // Each element is rebuilt by CouponItem.CREATOR into a new ArrayList; a list that was null
        // when written comes back as null.
        this.dataList = in.createTypedArrayList(CouponItem.CREATOR);
    }

}
