/*
 * Starts a withdrawal of the given amount at the CgApi.WITHDRAW path. It passes the redirectUrl
 * field of the result data JSON to the callback, and forwards error text unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.CgApi;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.WithdrawReq;

/**
 * 提现请求
 */

public class WithdrawRemote extends BaseRemote<WithdrawReq> {
    private final double mMoney;
    private final ICallback<String> mCallback;

    /**
     * The amount is stored as given with no range check here, so any value, including zero,
     * reaches WithdrawReq unchanged.
     */
    public WithdrawRemote(@NonNull double money, @NonNull ICallback<String> callback) {
        this.mMoney = money;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return CgApi.WITHDRAW;
    }

    @NonNull
    @Override
    protected WithdrawReq setParam() {
        return new WithdrawReq(mMoney);
    }

    @Override
    protected void onSuccess(String retData) {
        // retData is parsed as a JSON object and only its redirectUrl field is read, as a string.
        String redirectUrl = JSON.parseObject(retData).getString("redirectUrl");
        mCallback.onSuccess(redirectUrl);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }

}
