/*
 * Asks the server to send an SMS verification code to a mobile number, passing the number, code
 * type and token in a SendCodeReq. The outcome reaches the callback as fixed user-facing Chinese
 * messages.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.SendCodeReq;

/**
 * 发送验证码
 */

public class VerifyCodeRemote extends BaseRemote<SendCodeReq> {
    private final String mMobile;
    private final int mCodeType;
    private final String mToken;
    private final ICallback<String> mCallBack;

    public VerifyCodeRemote(String mobile, int codeType, String token, ICallback<String> callBack) {
        this.mMobile = mobile;
        this.mCodeType = codeType;
        this.mToken = token;
        this.mCallBack = callBack;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/common/getVerificationCode";
    }

    @NonNull
    @Override
    protected SendCodeReq setParam() {
        SendCodeReq req = new SendCodeReq();
        req.setMobile(mMobile);
        req.setCodeType(mCodeType);
        req.setToken(mToken);
        return req;
    }

    @Override
    protected void onSuccess(String retData) {
        if (mCallBack != null) {
            // The server's result data is ignored, so callers only get the fixed success text.
            mCallBack.onSuccess("短信发送成功");
        }
    }

    @Override
    protected void onFail(String e) {
        if (mCallBack != null) {
            // The server or network error text is appended right after the fixed failure prefix,
            // with no separator.
            mCallBack.onFail("短信发送失败，请重试" + e);
        }
    }
}
