/*
 * Verifies the current phone by sending only a verification code in a ChangePhoneReq. It then
 * extracts the reply's "verString" field for the callback, and failures are forwarded unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.ChangePhoneReq;

public class ChangePhoneRemote extends BaseRemote<ChangePhoneReq> {
    @NonNull
    private final ICallback<String> mCallback;
    private final String mVerCode;

    public ChangePhoneRemote(String verCode, @NonNull ICallback<String> callback) {
        mCallback = callback;
        mVerCode = verCode;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/user/verificationCurrenPhone";
    }

    @NonNull
    @Override
    protected ChangePhoneReq setParam() {
        // Only verCode is set, so the mobile and verString fields of the request stay at their
        // defaults.
        final ChangePhoneReq req = new ChangePhoneReq();
        req.setVerCode(mVerCode);
        return req;
    }

    @Override
    protected void onSuccess(String retData) {
        // The callback gets null when the reply lacks "verString".
        final String verString = JSON.parseObject(retData).getString("verString");
        mCallback.onSuccess(verString);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
