/*
 * Carries the full record of one deal as the client receives it: terms, rates and amounts,
 * borrower profile strings, review flags, disclaimer and guarantee text, invest records and a
 * repayment plan. It can travel between Android components as a Parcelable. Values come in through
 * setters and go out through getters, and only getSex changes what it returns. writeToParcel
 * flattens the fields into a fixed sequence, and the protected Parcel constructor reads them back
 * in that same sequence, with CREATOR joining the two. The three nested Parcelable types are
 * written inside the parent's parcel and rebuilt through their own CREATOR fields.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailRep implements Parcelable {

    private String dealId;
    private String dealName;
    private String contractUrl;
    private String assignedClaim;
    private int dealStatus;// 当前状态
    private boolean showRebate;
    private boolean isNovice;
    private boolean isCoupon;
    private boolean ableInvest;
    private boolean isDirectional;
    private boolean isVoucher;
    private boolean isExclusive;
    private boolean isGetExclusiveReBate;//是否领取过专属返点
    private String directionalPwd;
    /**
     * Lower bound for one purchase. Nothing in this class checks it against maxBuy or restAmount,
     * so code that validates an amount has to read those fields as well.
     */
    private double minBuy;
    private double totalRate;
    private double rate;//利率
    private double rebate;//返点
    private double exclusiveReBate;//专属返点
    /**
     * Float rather than double. It is parcelled with writeFloat and read with readFloat, so
     * changing the type means changing both calls.
     */
    private float term;//几个月
    private int repayType;// 还款类型
    private double investProgress;
    /**
     * borrowAmount, restAmount and investProgress are each stored as received. No method here
     * derives one from the others, so they can disagree if a setter updates only one of them.
     */
    private double borrowAmount;
    private double restAmount; //剩余金额
    private double maxBuy;
    private String closeTime;
    private String startTime;

    private String description; //项目描述
    private String borrowUserName;
    private String realName;
    private String age;
    private String sex;
    private String marriageOption;
    private String educationOption;
    private String carOption;
    private String houseOption; //是否有房
    private String personal; //个人征信
    private String enterprise; //企业征信
    private String tmall; //天猫
    private String jd; //京东
    private String shopAllAmount;
    private String borrowTimes; //借款次数
    private String overdueTimes; //逾期次数
    private String nowOverdueMoney; //当前逾期金额
    private String overdueMoney; //历史逾期金额
    private String borrowUserIDCardNo;

    private String interestTypeDesc;
    private String repayTypeDetail;
    private String risk;

    /**
     * Declared as ArrayList rather than List because the parcel constructor fills it with
     * createStringArrayList, which returns an ArrayList.
     */
    private ArrayList<String> disclaimer;

    /**
     * May be null. It is parcelled with writeParcelable, which records a null value and restores
     * it as null.
     */
    private ReviewProject reviewProject;

    private double investmentOfTenThousand; //每万元利息
    private String shop;
    private String repaySource;//还款来源
    private String loanTo; //借款用途

    /**
     * Both lists are parcelled with writeTypedList and rebuilt with createTypedArrayList. After a
     * round trip they are therefore ArrayList instances, whatever List type the setter was given.
     */
    private List<InvestRecordList> investRecordList;
    private List<RepayPlanList> repayPlanList;

    /**
     * The field name is capitalised, so the setter assigns it without this because the parameter
     * name differs only in its first letter. The getter returns the stored list itself, not a
     * copy.
     */
    private ArrayList<String> SafetyGuarantee;

    public ArrayList<String> getSafetyGuarantee() {
        return SafetyGuarantee;
    }

    public void setSafetyGuarantee(ArrayList<String> safetyGuarantee) {
        SafetyGuarantee = safetyGuarantee;
    }

    public String getRepaySource() {
        return repaySource;
    }

    public void setRepaySource(String repaySource) {
        this.repaySource = repaySource;
    }

    public String getLoanTo() {
        return loanTo;
    }

    public void setLoanTo(String loanTo) {
        this.loanTo = loanTo;
    }

    public String getAssignedClaim() {
        return assignedClaim;
    }

    public void setAssignedClaim(String assignedClaim) {
        this.assignedClaim = assignedClaim;
    }

    public boolean isAbleInvest() {
        return ableInvest;
    }

    public void setAbleInvest(boolean ableInvest) {
        this.ableInvest = ableInvest;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Maps the stored code to a display label instead of returning it. sex "1" gives 男, while "0",
     * any other string and null all give 女, because "1".equals(sex) is false for them. The field
     * keeps the raw code, and that code is what gets parcelled.
     */
    public String getSex() {
        return "1".equals(sex) ? "男" : "女";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMarriageOption() {
        return marriageOption;
    }

    public void setMarriageOption(String marriageOption) {
        this.marriageOption = marriageOption;
    }

    public String getEducationOption() {
        return educationOption;
    }

    public void setEducationOption(String educationOption) {
        this.educationOption = educationOption;
    }

    public String getCarOption() {
        return carOption;
    }

    public void setCarOption(String carOption) {
        this.carOption = carOption;
    }

    public String getHouseOption() {
        return houseOption;
    }

    public void setHouseOption(String houseOption) {
        this.houseOption = houseOption;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getTmall() {
        return tmall;
    }

    public void setTmall(String tmall) {
        this.tmall = tmall;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getShopAllAmount() {
        return shopAllAmount;
    }

    public void setShopAllAmount(String shopAllAmount) {
        this.shopAllAmount = shopAllAmount;
    }

    public String getBorrowTimes() {
        return borrowTimes;
    }

    public void setBorrowTimes(String borrowTimes) {
        this.borrowTimes = borrowTimes;
    }

    public String getOverdueTimes() {
        return overdueTimes;
    }

    public void setOverdueTimes(String overdueTimes) {
        this.overdueTimes = overdueTimes;
    }

    public String getNowOverdueMoney() {
        return nowOverdueMoney;
    }

    public void setNowOverdueMoney(String nowOverdueMoney) {
        this.nowOverdueMoney = nowOverdueMoney;
    }

    public String getOverdueMoney() {
        return overdueMoney;
    }

    public void setOverdueMoney(String overdueMoney) {
        this.overdueMoney = overdueMoney;
    }

    public String getRepayTypeDetail() {
        return repayTypeDetail;
    }

    public void setRepayTypeDetail(String repayTypeDetail) {
        this.repayTypeDetail = repayTypeDetail;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public ArrayList<String> getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(ArrayList<String> disclaimer) {
        this.disclaimer = disclaimer;
    }

    public ReviewProject getReviewProject() {
        return reviewProject;
    }

    public void setReviewProject(ReviewProject reviewProject) {
        this.reviewProject = reviewProject;
    }

    public double getInvestmentOfTenThousand() {
        return investmentOfTenThousand;
    }

    public void setInvestmentOfTenThousand(double investmentOfTenThousand) {
        this.investmentOfTenThousand = investmentOfTenThousand;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    /**
     * Reads the isGetExclusiveReBate flag. The getter and setter names drop the leading is of the
     * field name.
     */
    public boolean isGetExclusiveReBate() {
        return isGetExclusiveReBate;
    }

    public void setGetExclusiveReBate(boolean getExclusiveReBate) {
        isGetExclusiveReBate = getExclusiveReBate;
    }

    public String getDirectionalPwd() {
        return directionalPwd;
    }

    public void setDirectionalPwd(String directionalPwd) {
        this.directionalPwd = directionalPwd;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public double getExclusiveReBate() {
        return exclusiveReBate;
    }

    public void setExclusiveReBate(double exclusiveReBate) {
        this.exclusiveReBate = exclusiveReBate;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public double getMaxBuy() {
        return maxBuy;
    }

    public void setMaxBuy(double maxBuy) {
        this.maxBuy = maxBuy;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBorrowUserName() {
        return borrowUserName;
    }

    public void setBorrowUserName(String borrowUserName) {
        this.borrowUserName = borrowUserName;
    }

    public String getBorrowUserIDCardNo() {
        return borrowUserIDCardNo;
    }

    public void setBorrowUserIDCardNo(String borrowUserIDCardNo) {
        this.borrowUserIDCardNo = borrowUserIDCardNo;
    }

    public String getInterestTypeDesc() {
        return interestTypeDesc;
    }

    public void setInterestTypeDesc(String interestTypeDesc) {
        this.interestTypeDesc = interestTypeDesc;
    }


    public List<InvestRecordList> getInvestRecordList() {
        return investRecordList;
    }

    public void setInvestRecordList(List<InvestRecordList> investRecordList) {
        this.investRecordList = investRecordList;
    }

    public List<RepayPlanList> getRepayPlanList() {
        return repayPlanList;
    }

    public void setRepayPlanList(List<RepayPlanList> repayPlanList) {
        this.repayPlanList = repayPlanList;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public boolean isShowRebate() {
        return showRebate;
    }

    public boolean isNovice() {
        return isNovice;
    }

    public void setNovice(boolean novice) {
        isNovice = novice;
    }

    public void setShowRebate(boolean showRebate) {
        this.showRebate = showRebate;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public boolean isDirectional() {
        return isDirectional;
    }

    public void setDirectional(boolean directional) {
        isDirectional = directional;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public void setExclusive(boolean exclusive) {
        isExclusive = exclusive;
    }

    public boolean isVoucher() {
        return isVoucher;
    }

    public void setVoucher(boolean voucher) {
        isVoucher = voucher;
    }

    public double getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(double minBuy) {
        this.minBuy = minBuy;
    }

    public double getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(double totalRate) {
        this.totalRate = totalRate;
    }

    public float getTerm() {
        return term;
    }

    public void setTerm(float term) {
        this.term = term;
    }

    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    public double getInvestProgress() {
        return investProgress;
    }

    public void setInvestProgress(double investProgress) {
        this.investProgress = investProgress;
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

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    /**
     * Leaves every field at its Java default until setters fill them: null for strings, lists and
     * reviewProject, 0 for numbers and false for flags.
     */
    public ProductDetailRep() {
    }

    /**
     * One row of the invest record list. Its three public strings are parcelled in the order
     * mobile, money, date-time, and the parcel constructor reads them back in that order.
     */
    public static class InvestRecordList implements Parcelable{

        public String investUserMobile;//投资人手机
        public String investMoney;
        public String investDateTime;


        /**
         * Android rebuilds parcelled instances through this static CREATOR, and the parent's
         * createTypedArrayList call depends on it to restore each row.
         */
        public static final Parcelable.Creator<InvestRecordList> CREATOR = new Parcelable.Creator<InvestRecordList>() {
            @Override
            public InvestRecordList createFromParcel(Parcel source) {
                return new InvestRecordList(source);
            }

            @Override
            public InvestRecordList[] newArray(int size) {
                return new InvestRecordList[size];
            }
        };

        /**
         * Zero tells the framework the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.investUserMobile);
            dest.writeString(this.investMoney);
            dest.writeString(this.investDateTime);
        }

        public InvestRecordList() {
        }

        /**
         * Protected, so only this class, its package and subclasses build it from a parcel. The
         * reads must follow the write order in writeToParcel, or the three strings land in the
         * wrong fields.
         */
        protected InvestRecordList(Parcel in) {
            this.investUserMobile = in.readString();
            this.investMoney = in.readString();
            this.investDateTime = in.readString();
        }
    }

    /**
     * One row of the repayment plan, holding time, pay amount and interest as strings exactly as
     * received. It is parcelled the same way as InvestRecordList.
     */
    public static class RepayPlanList implements Parcelable{

        public String repayTime;//还款时间
        public String payMoney;
        public String interest;

        public static final Parcelable.Creator<RepayPlanList> CREATOR = new Parcelable.Creator<RepayPlanList>() {
            @Override
            public RepayPlanList createFromParcel(Parcel source) {
                return new RepayPlanList(source);
            }

            @Override
            public RepayPlanList[] newArray(int size) {
                return new RepayPlanList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.repayTime);
            dest.writeString(this.payMoney);
            dest.writeString(this.interest);
        }

        public RepayPlanList() {
        }

        /**
         * Reads repayTime, payMoney and interest in the order writeToParcel wrote them. Swapping
         * two of these lines would silently exchange the two values.
         */
        protected RepayPlanList(Parcel in) {
            this.repayTime = in.readString();
            this.payMoney = in.readString();
            this.interest = in.readString();
        }
    }

    /**
     * Four independent review check flags, parcelled as one byte each in field order.
     */
    public static class ReviewProject implements Parcelable{
        public boolean IDCard;
        public boolean creditReport;
        public boolean TEL;
        public boolean shop;

        public static final Creator<ReviewProject> CREATOR = new Creator<ReviewProject>() {
            @Override
            public ReviewProject createFromParcel(Parcel source) {
                return new ReviewProject(source);
            }

            @Override
            public ReviewProject[] newArray(int size) {
                return new ReviewProject[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean is encoded as byte 1 for true and 0 for false, one after another in
            // declaration order.
            dest.writeByte(this.IDCard ? (byte) 1 : (byte) 0);
            dest.writeByte(this.creditReport ? (byte) 1 : (byte) 0);
            dest.writeByte(this.TEL ? (byte) 1 : (byte) 0);
            dest.writeByte(this.shop ? (byte) 1 : (byte) 0);
        }

        public ReviewProject() {
        }

        protected ReviewProject(Parcel in) {
            // Any nonzero byte reads back as true, so 1 restores true and 0 restores false.
            this.IDCard = in.readByte() != 0;
            this.creditReport = in.readByte() != 0;
            this.TEL = in.readByte() != 0;
            this.shop = in.readByte() != 0;
        }
    }

    /**
     * Zero tells the framework this object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed sequence: identity strings, status, the flag group, purchase
     * limits and rates, term and repay type, amounts, times, borrower profile strings, texts, then
     * the lists and nested objects. The parcel stores no field names, so the constructor below
     * must read the same types in the same order. A new field has to be added at the same position
     * in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dealId);
        dest.writeString(this.dealName);
        dest.writeString(this.contractUrl);
        dest.writeString(this.assignedClaim);
        dest.writeInt(this.dealStatus);
        // Flags are packed as 1 or 0, and the constructor turns any nonzero value back into true.
        dest.writeByte(this.showRebate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCoupon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isNovice ? 1 : 0);
        dest.writeByte(this.ableInvest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDirectional ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVoucher ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExclusive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGetExclusiveReBate ? (byte) 1 : (byte) 0);
        dest.writeString(this.directionalPwd);
        // Numeric fields keep their declared widths, double for money and rates and float for
        // term, matching the read calls in the constructor one for one.
        dest.writeDouble(this.minBuy);
        dest.writeDouble(this.totalRate);
        dest.writeDouble(this.rate);
        dest.writeDouble(this.rebate);
        dest.writeDouble(this.exclusiveReBate);
        dest.writeFloat(this.term);
        dest.writeInt(this.repayType);
        dest.writeDouble(this.investProgress);
        dest.writeDouble(this.borrowAmount);
        dest.writeDouble(this.restAmount);
        dest.writeDouble(this.maxBuy);
        dest.writeString(this.closeTime);
        dest.writeString(this.startTime);
        dest.writeString(this.description);
        dest.writeString(this.borrowUserName);
        dest.writeString(this.realName);
        dest.writeString(this.age);
        // Writes the raw sex code from the field, not the label getSex returns, so the code
        // survives the round trip unchanged.
        dest.writeString(this.sex);
        dest.writeString(this.marriageOption);
        dest.writeString(this.educationOption);
        dest.writeString(this.carOption);
        dest.writeString(this.houseOption);
        dest.writeString(this.personal);
        dest.writeString(this.enterprise);
        dest.writeString(this.tmall);
        dest.writeString(this.jd);
        dest.writeString(this.shopAllAmount);
        dest.writeString(this.borrowTimes);
        dest.writeString(this.overdueTimes);
        dest.writeString(this.nowOverdueMoney);
        dest.writeString(this.overdueMoney);
        dest.writeString(this.borrowUserIDCardNo);
        dest.writeString(this.interestTypeDesc);
        dest.writeString(this.repayTypeDetail);
        dest.writeString(this.risk);
        // writeStringList accepts a null list, and createStringArrayList restores it as null
        // rather than as an empty list.
        dest.writeStringList(this.disclaimer);
        // writeParcelable records the object's class name before its contents, which is why the
        // read side needs a class loader. A null reviewProject is written as null.
        dest.writeParcelable(this.reviewProject, flags);
        dest.writeDouble(this.investmentOfTenThousand);
        dest.writeString(this.shop);
        dest.writeString(this.repaySource);
        dest.writeString(this.loanTo);
        // Each typed list is written as a count followed by each element's own writeToParcel
        // output. A null list reads back as null.
        dest.writeTypedList(this.investRecordList);
        dest.writeTypedList(this.repayPlanList);
        dest.writeStringList(this.SafetyGuarantee);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, reading each value in the
     * order it was written. The framework reaches this constructor through CREATOR.
     */
    protected ProductDetailRep(Parcel in) {
        this.dealId = in.readString();
        this.dealName = in.readString();
        this.contractUrl = in.readString();
        this.assignedClaim = in.readString();
        this.dealStatus = in.readInt();
        this.showRebate = in.readByte() != 0;
        this.isCoupon = in.readByte() != 0;
        this.isNovice = in.readByte() !=0;
        this.ableInvest = in.readByte() != 0;
        this.isDirectional = in.readByte() != 0;
        this.isVoucher = in.readByte() != 0;
        this.isExclusive = in.readByte() != 0;
        this.isGetExclusiveReBate = in.readByte() != 0;
        this.directionalPwd = in.readString();
        this.minBuy = in.readDouble();
        this.totalRate = in.readDouble();
        this.rate = in.readDouble();
        this.rebate = in.readDouble();
        this.exclusiveReBate = in.readDouble();
        this.term = in.readFloat();
        this.repayType = in.readInt();
        this.investProgress = in.readDouble();
        this.borrowAmount = in.readDouble();
        this.restAmount = in.readDouble();
        this.maxBuy = in.readDouble();
        this.closeTime = in.readString();
        this.startTime = in.readString();
        this.description = in.readString();
        this.borrowUserName = in.readString();
        this.realName = in.readString();
        this.age = in.readString();
        this.sex = in.readString();
        this.marriageOption = in.readString();
        this.educationOption = in.readString();
        this.carOption = in.readString();
        this.houseOption = in.readString();
        this.personal = in.readString();
        this.enterprise = in.readString();
        this.tmall = in.readString();
        this.jd = in.readString();
        this.shopAllAmount = in.readString();
        this.borrowTimes = in.readString();
        this.overdueTimes = in.readString();
        this.nowOverdueMoney = in.readString();
        this.overdueMoney = in.readString();
        this.borrowUserIDCardNo = in.readString();
        this.interestTypeDesc = in.readString();
        this.repayTypeDetail = in.readString();
        this.risk = in.readString();
        // Returns a new ArrayList, or null if a null list was written.
        this.disclaimer = in.createStringArrayList();
        // The class loader of ReviewProject lets the parcel resolve the class name that
        // writeParcelable stored.
        this.reviewProject = in.readParcelable(ReviewProject.class.getClassLoader());
        this.investmentOfTenThousand = in.readDouble();
        this.shop = in.readString();
        this.repaySource = in.readString();
        this.loanTo = in.readString();
        // The nested CREATOR fields decide how each element is rebuilt, and the result is an
        // ArrayList.
        this.investRecordList = in.createTypedArrayList(InvestRecordList.CREATOR);
        this.repayPlanList = in.createTypedArrayList(RepayPlanList.CREATOR);
        this.SafetyGuarantee = in.createStringArrayList();
    }

    /**
     * Android looks up this static field to create ProductDetailRep instances from a parcel, and
     * to allocate arrays of them when they are passed in bundles or intents.
     */
    public static final Parcelable.Creator<ProductDetailRep> CREATOR = new Parcelable.Creator<ProductDetailRep>() {
        @Override
        public ProductDetailRep createFromParcel(Parcel source) {
            return new ProductDetailRep(source);
        }

        @Override
        public ProductDetailRep[] newArray(int size) {
            return new ProductDetailRep[size];
        }
    };
}
