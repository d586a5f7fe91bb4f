/*
 * Holds one page of investment records: a due-in money string, a total page count and a list of
 * InvestRecordItem entries. They are parceled in that order and restored through CREATOR and the
 * protected constructor, with each item rebuilt by InvestRecordItem.CREATOR.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InvestRecordRep implements Parcelable {


    public static final Creator<InvestRecordRep> CREATOR = new Creator<InvestRecordRep>() {
        @Override
        public InvestRecordRep createFromParcel(Parcel source) {
            return new InvestRecordRep(source);
        }

        @Override
        public InvestRecordRep[] newArray(int size) {
            return new InvestRecordRep[size];
        }
    };

    private String dueInMoney;
    /**
     * Stored as received; the class never derives it from the size of dataList.
     */
    private int totalPage;
    private ArrayList<InvestRecordItem> dataList;

    public String getDueInMoney() {
        return dueInMoney;
    }

    public void setDueInMoney(String dueInMoney) {
        this.dueInMoney = dueInMoney;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public ArrayList<InvestRecordItem> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<InvestRecordItem> dataList) {
        this.dataList = dataList;
    }

    public InvestRecordRep() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dueInMoney);
        dest.writeInt(this.totalPage);
        dest.writeTypedList(this.dataList);
    }

    protected InvestRecordRep(Parcel in) {
        this.dueInMoney = in.readString();
        this.totalPage = in.readInt();
        // createTypedArrayList builds a new list with one InvestRecordItem per written element, or
        // returns null when null was written.
        this.dataList = in.createTypedArrayList(InvestRecordItem.CREATOR);
    }

}
