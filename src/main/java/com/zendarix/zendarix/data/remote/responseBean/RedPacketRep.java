/*
 * Carries a paged result made of three summary amounts as strings, a page count and a list of
 * RedPacketItem records, with a getter and setter for each and Parcel support. writeToParcel sends
 * the three amounts, then totalPage, then the list, and the Parcel constructor reads them in that
 * exact order, so adding or reordering a field means changing both methods. The list is rebuilt
 * through RedPacketItem.CREATOR, so that class's own write and read order also governs this one.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RedPacketRep implements Parcelable {

    /**
     * 总的已使用的抵用券
     */
    private String totalUsedMoney;
    /**
     * 总的已过期的抵用券
     */
    private String totalExpireMoney;
    /**
     * 总的未使用的抵用券
     */
    private String totalBalanceMoney;
    /**
     * 列表集合
     */
    private ArrayList<RedPacketItem> list;
    /**
     * As an int, totalPage is 0 on an instance built with the empty constructor, unlike the String
     * fields, which start as null.
     */
    private int totalPage;

    public String getTotalBalanceMoney() {
        return totalBalanceMoney;
    }

    public void setTotalBalanceMoney(String totalBalanceMoney) {
        this.totalBalanceMoney = totalBalanceMoney;
    }

    public String getTotalUsedMoney() {
        return totalUsedMoney;
    }

    public void setTotalUsedMoney(String totalUsedMoney) {
        this.totalUsedMoney = totalUsedMoney;
    }

    public String getTotalExpireMoney() {
        return totalExpireMoney;
    }

    public void setTotalExpireMoney(String totalExpireMoney) {
        this.totalExpireMoney = totalExpireMoney;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * by this object.
     */
    public ArrayList<RedPacketItem> getList() {
        return list;
    }

    public void setList(ArrayList<RedPacketItem> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalBalanceMoney);
        dest.writeString(this.totalUsedMoney);
        dest.writeString(this.totalExpireMoney);
        dest.writeInt(this.totalPage);
        dest.writeTypedList(this.list);
    }

    public RedPacketRep() {
    }

    protected RedPacketRep(Parcel in) {
        this.totalBalanceMoney = in.readString();
        this.totalUsedMoney = in.readString();
        this.totalExpireMoney = in.readString();
        this.totalPage = in.readInt();
        this.list = in.createTypedArrayList(RedPacketItem.CREATOR);
    }

    public static final Creator<RedPacketRep> CREATOR = new Creator<RedPacketRep>() {
        @Override
        public RedPacketRep createFromParcel(Parcel source) {
            return new RedPacketRep(source);
        }

        @Override
        public RedPacketRep[] newArray(int size) {
            return new RedPacketRep[size];
        }
    };
}
