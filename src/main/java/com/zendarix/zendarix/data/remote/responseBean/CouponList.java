/*
 * Describes one coupon with public fields: title, id, float rate, content, expiry date and a
 * checked flag. writeToParcel writes them, and two readers restore them. CREATOR fills a no-arg
 * instance field by field, and the protected Parcel constructor reads the same sequence, so any
 * change to the written order must be made in all three places.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponList implements Parcelable {

    public final static Creator<CouponList> CREATOR = new Creator<CouponList>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CouponList createFromParcel(Parcel source) {
            CouponList instance = new CouponList();
            instance.title = source.readString();
            instance.couponId = source.readString();
            // Read with readFloat to match writeFloat; reading a double here would consume extra
            // bytes and shift every later field.
            instance.rate = source.readFloat();
            instance.content = source.readString();
            instance.expireDate = source.readString();
            // The checked flag takes one byte; any nonzero byte reads back as true.
            instance.checked = source.readByte() != 0;
            return instance;
        }

        public CouponList[] newArray(int size) {
            return (new CouponList[size]);
        }

    };
    public String title;
    public String couponId;
    public float rate;
    public String content;
    public String expireDate;
    public boolean checked;

    public CouponList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.couponId);
        dest.writeFloat(this.rate);
        dest.writeString(this.content);
        dest.writeString(this.expireDate);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected CouponList(Parcel in) {
        this.title = in.readString();
        this.couponId = in.readString();
        this.rate = in.readFloat();
        this.content = in.readString();
        this.expireDate = in.readString();
        this.checked = in.readByte() != 0;
    }

}
