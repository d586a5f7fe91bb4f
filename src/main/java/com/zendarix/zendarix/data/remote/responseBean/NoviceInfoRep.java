/*
 * Describes one deal offered to new users: identity, status, rates, term, amounts, progress,
 * repayment type and several flags, whose meanings are listed in the Javadoc. writeToParcel and
 * the Parcel constructor share a fixed order covering the strings, isCoupon and the numeric
 * fields. The boxed flags isNovice, isVoucher, isDirectional, isExclusive and showRebate are not
 * written, so a copy rebuilt through CREATOR has them null.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoviceInfoRep implements Parcelable {

	/**
	 * dealId : 标的id
	 * investProgress:投资进度
	 * repayType:还款方式
	 * rate:年化率
	 * repayTypeDec:还款方式
	 * borrowAmount:投资总额
	 * restAmount:剩余可投
	 * term:锁定期
	 * isNovice:是否是新人专享
	 * rebate:多少红包
	 *  isExclusive:是否是专享
	 *  isVoucher:是否可用代金券投资
	 * isDirectional:是否是定向标
	 * minBuy:起始最小投资金额
	 * totalRate:总年化收益率
	 * isCoupon:是否可用红包投资
	 * showRebate:是否显示红包信息
	 */

	private String dealId;
	private String dealName;
	private String dealStatus;
	/**
	 * totalRate is an int while rate is a double, so a fractional total rate such as 8.5 cannot be
	 * held here.
	 */
	private int totalRate;
	private double minBuy;
	private double rate;
	private double term;
	private double rebate;
	/**
	 * investProgress is an int, parcelled with writeInt between rebate and repayType.
	 */
	private int investProgress;
	private String repayType;
	private double borrowAmount;
	private double restAmount;
	private String repayTypeDec;
	/**
	 * isCoupon is a primitive, so it defaults to false; it is the only flag parcelled, stored as a
	 * byte.
	 */
	private boolean isCoupon;
	/**
	 * These boxed Booleans can be null, and the getters return them unchanged. A caller that
	 * unboxes one, for example in an if condition, gets a NullPointerException when the value is
	 * absent.
	 */
	private Boolean isNovice;
	private Boolean isVoucher;
	private Boolean isDirectional;
	private Boolean isExclusive;
	private Boolean showRebate;

	public String getRepayTypeDec() {
		return repayTypeDec;
	}

	public void setRepayTypeDec(String repayTypeDec) {
		this.repayTypeDec = repayTypeDec;
	}

	public double getRebate() {
		return rebate;
	}

	public void setRebate(double rebate) {
		this.rebate = rebate;
	}

	public Boolean getVoucher() {
		return isVoucher;
	}

	public void setVoucher(Boolean voucher) {
		isVoucher = voucher;
	}

	public String getDealId() {
		return dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	public String getDealName() {
		return dealName;
	}

	public void setDealName(String dealName) {
		this.dealName = dealName;
	}

	public String getDealStatus() {
		return dealStatus;
	}

	public void setDealStatus(String dealStatus) {
		this.dealStatus = dealStatus;
	}

	public Boolean getShowRebate() {
		return showRebate;
	}

	public void setShowRebate(Boolean showRebate) {
		this.showRebate = showRebate;
	}

	public Boolean getNovice() {
		return isNovice;
	}

	public void setNovice(Boolean novice) {
		isNovice = novice;
	}

	public boolean isCoupon() {
		return isCoupon;
	}

	public void setCoupon(boolean coupon) {
		isCoupon = coupon;
	}

	public Boolean getDirectional() {
		return isDirectional;
	}

	public void setDirectional(Boolean directional) {
		isDirectional = directional;
	}

	public Boolean getExclusive() {
		return isExclusive;
	}

	public void setExclusive(Boolean exclusive) {
		isExclusive = exclusive;
	}

	public int getTotalRate() {
		return totalRate;
	}

	public void setTotalRate(int totalRate) {
		this.totalRate = totalRate;
	}

	public double getMinBuy() {
		return minBuy;
	}

	public void setMinBuy(double minBuy) {
		this.minBuy = minBuy;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public double getTerm() {
		return term;
	}

	public void setTerm(double term) {
		this.term = term;
	}


	public int getInvestProgress() {
		return investProgress;
	}

	public void setInvestProgress(int investProgress) {
		this.investProgress = investProgress;
	}

	public String getRepayType() {
		return repayType;
	}

	public void setRepayType(String repayType) {
		this.repayType = repayType;
	}

	public double getBorrowAmount() {
		return borrowAmount;
	}

	public void setBorrowAmount(double borrowAmount) {
		this.borrowAmount = borrowAmount;
	}

	public double getRestAmount() {
		return restAmount;
	}

	public void setRestAmount(double restAmount) {
		this.restAmount = restAmount;
	}

	public NoviceInfoRep() {
	}

	/**
	 * The reads must follow writeToParcel exactly: four strings, the isCoupon byte, totalRate as
	 * an int, four doubles, investProgress as an int, repayType, then two doubles. Pairing a
	 * readInt with a writeDouble would misalign every later field.
	 */
	protected NoviceInfoRep(Parcel in) {
		this.dealId = in.readString();
		this.dealName = in.readString();
		this.dealStatus = in.readString();
		this.repayTypeDec = in.readString();
		// Any non-zero byte means true, matching the 1 or 0 written for isCoupon.
		this.isCoupon = in.readByte() != 0;
		this.totalRate = in.readInt();
		this.minBuy = in.readDouble();
		this.rate = in.readDouble();
		this.term = in.readDouble();
		this.rebate = in.readDouble();
		this.investProgress = in.readInt();
		this.repayType = in.readString();
		this.borrowAmount = in.readDouble();
		this.restAmount = in.readDouble();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.dealId);
		dest.writeString(this.dealName);
		dest.writeString(this.dealStatus);
		dest.writeString(this.repayTypeDec);
		// isCoupon is stored as one byte, 1 for true and 0 for false, between repayTypeDec and
		// totalRate.
		dest.writeByte((byte) (this.isCoupon ? 1 : 0));
		dest.writeInt(this.totalRate);
		dest.writeDouble(this.minBuy);
		dest.writeDouble(this.rate);
		dest.writeDouble(this.term);
		dest.writeDouble(this.rebate);
		dest.writeInt(this.investProgress);
		dest.writeString(this.repayType);
		dest.writeDouble(this.borrowAmount);
		dest.writeDouble(this.restAmount);
	}

	/**
	 * Creator resolves through the Parcelable interface that this class implements.
	 * createFromParcel hands the parcel to the protected constructor, and newArray only allocates
	 * an empty typed array.
	 */
	public static final Creator<NoviceInfoRep> CREATOR = new Creator<NoviceInfoRep>() {
		@Override
		public NoviceInfoRep createFromParcel(Parcel in) {
			return new NoviceInfoRep(in);
		}

		@Override
		public NoviceInfoRep[] newArray(int size) {
			return new NoviceInfoRep[size];
		}
	};
}
