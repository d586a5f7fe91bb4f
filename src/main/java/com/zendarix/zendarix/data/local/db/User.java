package com.zendarix.zendarix.data.local.db;

import android.support.annotation.NonNull;

import com.umeng.socialize.sina.helper.MD5;

/**
 * Locally stored user entity.
 */
public class User {

    private long id;
    private String account;
    private String pwd; // stored as MD5 hex digest when set through setPwd
    private boolean isLogin; //true : Logined  false : Exit login
    private boolean hadGesture;
    private boolean hadFingerprint;

    public User(long id, String account, String pwd, boolean isLogin,
            boolean hadGesture, boolean hadFingerprint, String token) {
        this.id = id;
        this.account = account;
        this.pwd = pwd;
        this.isLogin = isLogin;
        this.hadGesture = hadGesture;
        this.hadFingerprint = hadFingerprint;
        this.token = token;
    }

    public User() {
    }

    public User(long id, String account, String pwd, boolean isLogin,
            boolean hadGesture, boolean hadFingerprint, String token,
            String lastMsgId) {
        this.id = id;
        this.account = account;
        this.pwd = pwd;
        this.isLogin = isLogin;
        this.hadGesture = hadGesture;
        this.hadFingerprint = hadFingerprint;
        this.token = token;
        this.lastMsgId = lastMsgId;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(@NonNull String account) {
        this.account = account;
    }

    public String getPwd() {
        return this.pwd;
    }

    public void setPwd(@NonNull String pwd) {
        this.pwd = MD5.hexdigest(pwd);
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean getHadGesture() {
        return hadGesture;
    }

    public void setHadGesture(boolean hadGesture) {
        this.hadGesture = hadGesture;
    }

    public boolean getHadFingerprint() {
        return hadFingerprint;
    }

    public void setHadFingerprint(boolean hadFingerprint) {
        this.hadFingerprint = hadFingerprint;
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String lastMsgId;

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }
}
