/*
 * Coupon bean passed between Android components through Parcelable. Its ten public string fields
 * are written to the parcel in declaration order and read back in that same order by the protected
 * constructor that CREATOR calls. Fields are read and set directly, with no getters.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One plus-rate coupon; money is the extra rate in percent and every field is display text.
 */
public class CouponItem implements Parcelable {

    public String title;
    public String content;
    public String money;
    public String startDate;
    public String expireDate;
    public String limitUseDesc;
    public String repayType;
    public String term;
    public String limitMaxMoney;
    public String otherDesc;

    public CouponItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added here and in the Parcel constructor at the same position, or
        // every later field is read shifted by one.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.money);
        dest.writeString(this.startDate);
        dest.writeString(this.expireDate);
        dest.writeString(this.limitUseDesc);
        dest.writeString(this.repayType);
        dest.writeString(this.term);
        dest.writeString(this.limitMaxMoney);
        dest.writeString(this.otherDesc);
    }

    protected CouponItem(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.money = in.readString();
        this.startDate = in.readString();
        this.expireDate = in.readString();
        this.limitUseDesc = in.readString();
        this.repayType = in.readString();
        this.term = in.readString();
        this.limitMaxMoney = in.readString();
        this.otherDesc = in.readString();
    }

    /**
     * newArray only allocates an empty array of the given size for Android to fill.
     */
    public static final Creator<CouponItem> CREATOR = new Creator<CouponItem>() {
        @Override
        public CouponItem createFromParcel(Parcel source) {
            return new CouponItem(source);
        }

        @Override
        public CouponItem[] newArray(int size) {
            return new CouponItem[size];
        }
    };
}
