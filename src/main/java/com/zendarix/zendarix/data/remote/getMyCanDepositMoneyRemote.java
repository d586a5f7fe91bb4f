/*
 * Queries the amount the user can currently withdraw, sending an empty parameter. It reads the
 * "withdraw" field of the result data JSON as a string for the callback, and passes failure
 * messages through unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;

public class getMyCanDepositMoneyRemote extends BaseRemote<String> {
    @NonNull
    private final ICallback<String> mCallback;

    public getMyCanDepositMoneyRemote(@NonNull ICallback<String> callback) {
        this.mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/assets/getMyCanDepositMoney";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {

        // The value is passed on as a string, so the caller formats or parses the number itself.
        String withdraw = JSON.parseObject(retData).getString("withdraw");
        mCallback.onSuccess(withdraw);

    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
