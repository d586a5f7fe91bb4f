/*
 * Starts a charge of the given amount, taking the endpoint path from the CgApi.CHARGE constant.
 * The raw reply string goes to the callback, and failures are forwarded unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.CgApi;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.ChargeReq;

public class ChargeRemote extends BaseRemote<ChargeReq> {

    private final double mMoney;
    private final ICallback<String> mCallback;

    public ChargeRemote(@NonNull double money,@NonNull ICallback<String> callback) {
        mMoney = money;
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return CgApi.CHARGE;
    }

    @NonNull
    @Override
    protected ChargeReq setParam() {
        // The first argument is always 1 here, and only the amount varies per instance.
        return new ChargeReq(1, mMoney);
    }

    @Override
    protected void onSuccess(String retData) {
        mCallback.onSuccess(retData);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
