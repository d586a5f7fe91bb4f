/*
 * Submits a registration to the register endpoint: mobile number, password, verification code,
 * optional invite code and register source. The outcome is reported through the nested
 * LoginCallback instead of the generic ICallback. A successful reply is parsed as a LoginRep, the
 * same type a login result uses, and passed to onSignInSuccess. Failure messages go to
 * onSignInFail.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.requestBean.RegReq;
import com.zendarix.zendarix.data.remote.responseBean.LoginRep;

/**
 * 用于到服务器注册的remote，该接口没有具体的onSuccess操作，而是由外部传入了一个LoginCallback接口，由调用者实现接口方法，即
 * 由服务端返回正确的登录结果后，在调用者页面进行相应的操作
 */
public class RegRemote extends BaseRemote<RegReq> {
    @NonNull
    private final String mAccount;
    /**
     * Unlike the other fields it is not final, but it is assigned only in the constructor.
     */
    private String mRegisterSource;

    @NonNull
    private final String mPwd;



    @NonNull
    private final LoginCallback mCallback;
    private final String mVerifyCode;

    private final String mInviteCode;

    /**
     * 创建一个注册调用者
     *
     *
     * @param account  账号
     * @param pwd      密码
     * @param verifyCode  验证码
     * @param registerSource  注册来源
     * @param inviteCode  邀请码
     * @param callback 回调，登录成功
     */
    public RegRemote(@NonNull String account, @NonNull String pwd,  @NonNull String verifyCode,  @NonNull String registerSource,String inviteCode,  @NonNull LoginCallback callback) {
        mAccount = account;
        mPwd = pwd;
        mCallback = callback;
        mVerifyCode = verifyCode;
        mInviteCode = inviteCode;
        mRegisterSource = registerSource;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/regist/register";
    }

    @NonNull
    @Override
    protected RegReq setParam() {
        RegReq req = new RegReq();
        // The account goes in the mobile field and the invite code in recommendCode.
        req.setMobile(mAccount);
        req.setUserPwd(mPwd);
        req.setVerCode(mVerifyCode);
        req.setRecommendCode(mInviteCode);
        req.setRegisterSource(mRegisterSource);
        return req;
    }

    @Override
    protected void onSuccess(String retData) {
        LoginRep rep = JSON.parseObject(retData, LoginRep.class);
        // A null parse result calls neither callback method.
        if (rep != null) {
            mCallback.onSignInSuccess(rep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onSignInFail(e);
    }

    /**
     * 登录回调接口
     */
    public interface LoginCallback {
        /**
         * 登录成功
         */
        void onSignInSuccess(@NonNull LoginRep loginRep);

        /**
         * 登录失败
         */
        void onSignInFail(String errorMsg);



    }

}
