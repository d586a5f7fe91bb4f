/*
 * Sends a real name and ID card number to the real-name registration endpoint. On success it
 * parses the JSON reply and hands only its redirectUrl field to the callback. Failure messages are
 * passed through unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.OpenSinaReq;

/**
 * remote，开通新浪帐户
 */
public class OpenSinaRemote extends BaseRemote<OpenSinaReq>{

    @NonNull
    private final ICallback<String> mCallback;

    private final String mRealName;
    private final String mIdCardNo;

    public OpenSinaRemote(@NonNull String realName, @NonNull String idCardNo, @NonNull ICallback<String> callback) {
        mCallback = callback;
        mRealName = realName;
        mIdCardNo = idCardNo;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/cgRequest/realNameReg";
    }

    @NonNull
    @Override
    protected OpenSinaReq setParam() {
        // A new request object is built on each call from the two strings fixed at construction.
        OpenSinaReq openSinaReq = new OpenSinaReq();
        openSinaReq.setIdCardNo(mIdCardNo);
        openSinaReq.setRealName(mRealName);
        return openSinaReq;
    }

    @Override
    protected void onSuccess(String retData) {
        JSONObject jsonObject = JSON.parseObject(retData);
        // If the reply has no redirectUrl key, getString returns null, and the callback receives
        // null as its success value.
        String redirectUrl = jsonObject.getString("redirectUrl");
        mCallback.onSuccess(redirectUrl);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
