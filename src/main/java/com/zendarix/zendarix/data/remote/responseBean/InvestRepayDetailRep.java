/*
 * Holds the repayment details of one investment and passes them between Android components as a
 * Parcelable. The details are string fields plus a list of RepayPlan entries, filled through
 * setters. writeToParcel and the Parcel constructor work as a pair: the constructor reads the
 * eight strings and then the typed list in exactly the order they were written. CREATOR is the
 * entry point the framework uses to reach that constructor.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InvestRepayDetailRep implements Parcelable {

	private String cateType;
	private String dealSn;
	private String status;
	private String money;
	private String backMoney;
	private String unBackMoney;
	private String voucherMoney;
	private String coupon;
	/**
	 * This list is parcelled with writeTypedList, so each RepayPlan must itself be Parcelable with
	 * a CREATOR. A null list is written as a null marker and comes back as null from
	 * createTypedArrayList.
	 */
	private ArrayList<RepayPlan> repayPlan;

	public String getCateType() {
		return cateType;
	}

	public void setCateType(String cateType) {
		this.cateType = cateType;
	}

	public String getDealSn() {
		return dealSn;
	}

	public void setDealSn(String dealSn) {
		this.dealSn = dealSn;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getBackMoney() {
		return backMoney;
	}

	public void setBackMoney(String backMoney) {
		this.backMoney = backMoney;
	}

	public String getUnBackMoney() {
		return unBackMoney;
	}

	public void setUnBackMoney(String unBackMoney) {
		this.unBackMoney = unBackMoney;
	}

	public String getVoucherMoney() {
		return voucherMoney;
	}

	public void setVoucherMoney(String voucherMoney) {
		this.voucherMoney = voucherMoney;
	}

	public String getCoupon() {
		return coupon;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public ArrayList<RepayPlan> getRepayPlan() {
		return repayPlan;
	}

	public void setRepayPlan(ArrayList<RepayPlan> repayPlan) {
		this.repayPlan = repayPlan;
	}

	@Override
	public int describeContents() {
		// Zero means no special objects, such as file descriptors, are flattened into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.cateType);
		dest.writeString(this.dealSn);
		dest.writeString(this.status);
		dest.writeString(this.money);
		dest.writeString(this.backMoney);
		dest.writeString(this.unBackMoney);
		dest.writeString(this.voucherMoney);
		dest.writeString(this.coupon);
		// The list must stay last to match the final read in the Parcel constructor; reordering
		// either side shifts every later read.
		dest.writeTypedList(this.repayPlan);
	}

	public InvestRepayDetailRep() {
	}

	protected InvestRepayDetailRep(Parcel in) {
		this.cateType = in.readString();
		this.dealSn = in.readString();
		this.status = in.readString();
		this.money = in.readString();
		this.backMoney = in.readString();
		this.unBackMoney = in.readString();
		this.voucherMoney = in.readString();
		this.coupon = in.readString();
		// RepayPlan.CREATOR turns each parcelled entry back into a RepayPlan.
		this.repayPlan = in.createTypedArrayList(RepayPlan.CREATOR);
	}

	public static final Parcelable.Creator<InvestRepayDetailRep> CREATOR = new Parcelable.Creator<InvestRepayDetailRep>() {
		@Override
		public InvestRepayDetailRep createFromParcel(Parcel source) {
			return new InvestRepayDetailRep(source);
		}

		@Override
		public InvestRepayDetailRep[] newArray(int size) {
			return new InvestRepayDetailRep[size];
		}
	};
}
