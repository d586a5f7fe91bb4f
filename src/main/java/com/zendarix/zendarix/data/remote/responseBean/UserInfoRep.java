/*
 * Holds a user's account profile: identity and contact strings, several boolean flags, risk
 * settings, bank card details and two integer codes, each behind getters and setters. An instance
 * is built empty, through a nineteen-argument constructor that sets every field, or from a Parcel.
 * The Parcel path needs writeToParcel and the protected constructor to handle nineteen values in
 * one fixed order, each boolean as a single byte. Several flags have two accessor spellings that
 * read the same field, so either name returns the same value.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoRep implements Parcelable {

    private String userId;
    private String mobile;
    private boolean readNameAuthFlag;
    private boolean isActive;
    private boolean riskInvestSwitch;
    private boolean isNew;
    private String inviteCode;
    private String realName;
    private String idCardNo;
    private String sex;
    private String riskType;
    private String riskMoneyLimit;
    /**
     * bindBankCardStatus and userRole start at 0 on an instance built with the empty constructor,
     * and each travels as a full int in the parcel.
     */
    private int bindBankCardStatus;
    private int userRole;
    private boolean isSetPayPwd;
    private String bankCardNo;
    private String bankCardCode;
    private String bankCardName;

    private boolean isOld;

    public boolean isReadNameAuthFlag() {
        return readNameAuthFlag;
    }

    public void setReadNameAuthFlag(boolean readNameAuthFlag) {
        this.readNameAuthFlag = readNameAuthFlag;
    }

    public int getBindBankCardStatus() {
        return bindBankCardStatus;
    }

    public void setBindBankCardStatus(int bindBankCardStatus) {
        this.bindBankCardStatus = bindBankCardStatus;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public boolean getIsSetPayPwd() {
        return isSetPayPwd;
    }

    public void setIsSetPayPwd(boolean setPayPwd) {
        isSetPayPwd = setPayPwd;
    }

    /**
     * isNew() and getIsNew() read the same field, and setNew and setIsNew both write it, so a
     * value set through either setter is seen by both getters.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardCode() {
        return bankCardCode;
    }

    public void setBankCardCode(String bankCardCode) {
        this.bankCardCode = bankCardCode;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    /**
     * isOld() and getIsOld() share one field, and setOld and setIsOld both write it.
     */
    public boolean isOld() {
        return isOld;
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    /**
     * isRiskInvestSwitch and getRiskInvestSwitch return the same field.
     */
    public boolean isRiskInvestSwitch() {
        return riskInvestSwitch;
    }

    public void setRiskInvestSwitch(boolean riskInvestSwitch) {
        this.riskInvestSwitch = riskInvestSwitch;
    }

    public String getRiskMoneyLimit() {
        return riskMoneyLimit;
    }

    public void setRiskMoneyLimit(String riskMoneyLimit) {
        this.riskMoneyLimit = riskMoneyLimit;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public UserInfoRep() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is two strings, four flag bytes, six strings, then the card and
        // role fields. The Parcel constructor reads back this same sequence.
        dest.writeString(this.userId);
        dest.writeString(this.mobile);
        dest.writeByte(this.readNameAuthFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.riskInvestSwitch ? (byte) 1 : (byte) 0);
        // The condition is written inverted, but the result matches the other flags: true becomes
        // 1 and false becomes 0, which fits the nonzero check used when isNew is read back.
        dest.writeByte(!this.isNew ? (byte) 0 : (byte) 1);
        dest.writeString(this.inviteCode);
        dest.writeString(this.realName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.sex);
        dest.writeString(this.riskType);
        dest.writeString(this.riskMoneyLimit);
        // The two int codes sit between the string block and the pay-password byte; moving them in
        // only one of the two methods would misalign every later read.
        dest.writeInt(this.bindBankCardStatus);
        dest.writeInt(this.userRole);
        dest.writeByte(this.isSetPayPwd ? (byte) 1 : (byte) 0);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankCardCode);
        dest.writeString(this.bankCardName);
        // isOld is the last slot, so a new field belongs after it here and after the matching read
        // in the Parcel constructor.
        dest.writeByte(this.isOld ? (byte) 1 : (byte) 0);
    }

    public boolean getRiskInvestSwitch() {
        return riskInvestSwitch;
    }

    public boolean getIsOld() {
        return isOld;
    }

    public void setIsOld(boolean isOld) {
        this.isOld = isOld;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getReadNameAuthFlag() {
        return readNameAuthFlag;
    }

    /**
     * Reads must stay aligned with writeToParcel.
     */
    protected UserInfoRep(Parcel in) {
        this.userId = in.readString();
        this.mobile = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written for each flag maps back to the
        // original boolean.
        this.readNameAuthFlag = in.readByte() != 0;
        this.isActive = in.readByte() != 0;
        this.riskInvestSwitch = in.readByte() != 0;
        this.isNew = in.readByte() != 0;
        this.inviteCode = in.readString();
        this.realName = in.readString();
        this.idCardNo = in.readString();
        this.sex = in.readString();
        this.riskType = in.readString();
        this.riskMoneyLimit = in.readString();
        this.bindBankCardStatus = in.readInt();
        this.userRole = in.readInt();
        this.isSetPayPwd = in.readByte() != 0;
        // The three bank card strings follow the pay-password byte, mirroring the write order; a
        // card field that was null when written comes back as null.
        this.bankCardNo = in.readString();
        this.bankCardCode = in.readString();
        this.bankCardName = in.readString();
        this.isOld = in.readByte() != 0;
    }

    /**
     * The platform calls createFromParcel to rebuild an instance through the protected
     * constructor, and newArray to size arrays of this type.
     */
    public static final Creator<UserInfoRep> CREATOR = new Creator<UserInfoRep>() {
        @Override
        public UserInfoRep createFromParcel(Parcel source) {
            return new UserInfoRep(source);
        }

        @Override
        public UserInfoRep[] newArray(int size) {
            return new UserInfoRep[size];
        }
    };

    /**
     * The parameter order differs from both the field order and the parcel order; for example,
     * bindBankCardStatus is fifth here but thirteenth in the parcel. Callers must match arguments
     * to this signature, and because many neighbouring parameters are Strings or booleans, a
     * swapped pair still compiles without error.
     */
    public UserInfoRep(String userId, String mobile, boolean readNameAuthFlag, boolean isActive, int bindBankCardStatus,
                       int userRole, boolean isSetPayPwd, boolean isNew, String inviteCode, String realName,
                       String idCardNo, String bankCardNo, String bankCardCode, String bankCardName, String sex,
                       boolean isOld, String riskType, String riskMoneyLimit, boolean riskInvestSwitch) {
        this.userId = userId;
        this.mobile = mobile;
        this.readNameAuthFlag = readNameAuthFlag;
        this.isActive = isActive;
        this.bindBankCardStatus = bindBankCardStatus;
        this.userRole = userRole;
        this.isSetPayPwd = isSetPayPwd;
        this.isNew = isNew;
        this.inviteCode = inviteCode;
        this.realName = realName;
        this.idCardNo = idCardNo;
        this.bankCardNo = bankCardNo;
        this.bankCardCode = bankCardCode;
        this.bankCardName = bankCardName;
        this.sex = sex;
        this.isOld = isOld;
        this.riskType = riskType;
        this.riskMoneyLimit = riskMoneyLimit;
        this.riskInvestSwitch = riskInvestSwitch;
    }
}
