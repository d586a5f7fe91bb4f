/*
 * Signs the user in with an account and password and returns the parsed LoginRep through its own
 * LoginCallback rather than the shared ICallback. setParam fills a LoginReq. onSuccess reports
 * success only for a non-null result, and any failure message goes to onSignInFail.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.requestBean.LoginReq;
import com.zendarix.zendarix.data.remote.responseBean.LoginRep;

public class LoginRemote extends BaseRemote<LoginReq> {

    @NonNull
    private final String mAccount;
    @NonNull
    private final String mPwd;
    @NonNull
    private final LoginCallback mCallback;

    public LoginRemote(@NonNull String account, @NonNull String pwd, @NonNull LoginCallback callback) {
        mAccount = account;
        mPwd = pwd;
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/login/doLogin";
    }

    @NonNull
    @Override
    protected LoginReq setParam() {
        LoginReq loginReq = new LoginReq();
        // The account string is sent in the request's mobile field.
        loginReq.setMobile(mAccount);
        loginReq.setUserPwd(mPwd);
        return loginReq;
    }

    @Override
    protected void onSuccess(String retData) {
        LoginRep loginRep = JSON.parseObject(retData, LoginRep.class);
        // A null parse result triggers neither onSignInSuccess nor onSignInFail.
        if (loginRep != null) {
            mCallback.onSignInSuccess(loginRep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onSignInFail(e);
    }

    /**
     * onSignInSuccess only ever gets a non-null LoginRep, because onSuccess checks for null before
     * calling it.
     */
    public interface LoginCallback {

        void onSignInSuccess(@NonNull LoginRep user);


        void onSignInFail(String e);

    }
}
