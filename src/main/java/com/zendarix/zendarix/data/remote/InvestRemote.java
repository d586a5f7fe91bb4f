/*
 * Submits an investment described by a ProductInvestReq that the caller builds, and reports back
 * only the redirectUrl field of the response.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.ProductInvestReq;

public class InvestRemote extends BaseRemote<ProductInvestReq> {
    @NonNull
    private final ICallback<String> mCallback;
    @NonNull
    private final ProductInvestReq mInvest;

    public InvestRemote(@NonNull ProductInvestReq invest, @NonNull ICallback<String> callback) {
        mCallback = callback;
        mInvest = invest;
    }


    @NonNull
    @Override
    protected String setApi() {
        return "/invest/doInvest";
    }

    @NonNull
    @Override
    protected ProductInvestReq setParam() {
        // Returns the caller's own instance, so any change the caller makes to it later shows up
        // here.
        return mInvest;
    }

    @Override
    protected void onSuccess(String retData) {
        // The response is read as a JSON object and only its redirectUrl string is kept, so a
        // response without that key gives the callback null.
        String url = JSON.parseObject(retData).getString("redirectUrl");
        mCallback.onSuccess(url);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
