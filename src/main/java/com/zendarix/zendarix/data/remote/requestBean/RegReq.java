/*
 * Plain bean for the registration form, with getters and setters for all five fields; every field
 * starts null. When it is reused for a password reset, recommendCode and registerSource are left
 * unset and so stay null in the request.
 */
package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Registration, also used to reset a forgotten password (without recommendCode and registerSource).
 */
public class RegReq {

    private String mobile;
    private String userPwd;
    /**
     * The SMS code sent to this mobile number; nothing here ties the two together.
     */
    private String verCode;
    private String recommendCode;
    private String registerSource;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getRegisterSource() {
        return registerSource;
    }

    public void setRegisterSource(String registerSource) {
        this.registerSource = registerSource;
    }
}
