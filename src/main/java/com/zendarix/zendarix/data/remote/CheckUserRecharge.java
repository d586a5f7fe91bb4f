/*
 * Queries the state of one recharge identified by its out trade number. It returns the reply's
 * "status" field as a string for the caller to interpret, and failures are forwarded unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.Chargenumbereq;

public class CheckUserRecharge extends BaseRemote<Chargenumbereq> {

    @NonNull
    private final ICallback<String> mCallback;
    /**
     * Set once in the constructor and copied into each request by setParam.
     */
    private String mOutTradeNo;

    public CheckUserRecharge(@NonNull String  outTradeNo,@NonNull ICallback<String> callback) {
        mCallback = callback;
        mOutTradeNo=outTradeNo;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/cgRequest/checkUserRecharge";
    }

    @NonNull
    @Override
    protected Chargenumbereq setParam() {
        Chargenumbereq chargenumbereq =new Chargenumbereq();
        chargenumbereq.setOutTradeNo(mOutTradeNo);
        return chargenumbereq;
    }

    @Override
    protected void onSuccess(String retData) {
        // The callback gets null when the reply has no "status" field.
        final String status = JSON.parseObject(retData).getString("status");
        mCallback.onSuccess(status);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
