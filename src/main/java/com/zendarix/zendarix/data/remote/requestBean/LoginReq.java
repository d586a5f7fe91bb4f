/*
 * Plain bean with getters and setters. Both fields start null and are sent as given, so any
 * trimming or format check must happen before they are set.
 */
package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Login with mobile number and password.
 */
public class LoginReq {

    private String mobile;
    private String userPwd;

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
}
