/*
 * Plain bean holding the real name and ID card number with getters and setters; neither value is
 * checked or formatted here.
 */
package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Real-name data for opening the depository account.
 */
public class OpenSinaReq {

    private String realName;
    private String idCardNo;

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
}
