/*
 * Holds one bank's single and daily limits, name and bank code as public strings with no
 * accessors. writeToParcel and the protected Parcel constructor move them through a Parcel in
 * declaration order.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardLmt implements Parcelable {
    public static final Creator<BankCardLmt> CREATOR = new Creator<BankCardLmt>() {
        @Override
        public BankCardLmt createFromParcel(Parcel source) {
            return new BankCardLmt(source);
        }

        @Override
        public BankCardLmt[] newArray(int size) {
            return new BankCardLmt[size];
        }
    };
    public String singleLmt;
    public String dayLmt;
    public String name;
    public String bankCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four values are strings, so the reader can tell them apart only by position; keep
        // both sequences aligned.
        dest.writeString(this.singleLmt);
        dest.writeString(this.dayLmt);
        dest.writeString(this.name);
        dest.writeString(this.bankCode);
    }

    public BankCardLmt() {
    }

    protected BankCardLmt(Parcel in) {
        this.singleLmt = in.readString();
        this.dayLmt = in.readString();
        this.name = in.readString();
        this.bankCode = in.readString();
    }
}
