/*
 * Carries a repayment list response made of a daishou string, a list of year strings and a list of
 * RepayItem rows, with getters and setters and Parcel support. The parcel order is daishou, then
 * repaySum, then yearNum, which is not the declaration order, and the Parcel constructor keeps the
 * same order. repaySum is rebuilt through RepayItem.CREATOR, while yearNum uses the plain string
 * list calls.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RepayListRep implements Parcelable {

    private String daishou;
    private ArrayList<String> yearNum;
    private ArrayList<RepayItem> repaySum;

    public String getDaishou() {
        return daishou;
    }

    public void setDaishou(String daishou) {
        this.daishou = daishou;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this object's
     * data.
     */
    public ArrayList<RepayItem> getRepaySum() {
        return repaySum;
    }

    public void setRepaySum(ArrayList<RepayItem> repaySum) {
        this.repaySum = repaySum;
    }

    public ArrayList<String> getYearNum() {
        return yearNum;
    }

    public void setYearNum(ArrayList<String> yearNum) {
        this.yearNum = yearNum;
    }

    public RepayListRep() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.daishou);
        dest.writeTypedList(this.repaySum);
        dest.writeStringList(this.yearNum);
    }

    protected RepayListRep(Parcel in) {
        this.daishou = in.readString();
        this.repaySum = in.createTypedArrayList(RepayItem.CREATOR);
        this.yearNum = in.createStringArrayList();
    }

    public static final Creator<RepayListRep> CREATOR = new Creator<RepayListRep>() {
        @Override
        public RepayListRep createFromParcel(Parcel source) {
            return new RepayListRep(source);
        }

        @Override
        public RepayListRep[] newArray(int size) {
            return new RepayListRep[size];
        }
    };
}
