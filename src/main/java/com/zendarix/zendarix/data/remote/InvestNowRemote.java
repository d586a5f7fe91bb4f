/*
 * Asks the server to start an investment in one product and delivers the parsed InvestNowRep, or
 * the error text, to the callback. setParam builds a PDetailReq from the product id and the
 * optional directional-product password.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.PDetailReq;
import com.zendarix.zendarix.data.remote.responseBean.InvestNowRep;

public class InvestNowRemote extends BaseRemote<PDetailReq> {
    @NonNull
    private final ICallback<InvestNowRep> mCallback;
    @NonNull
    private final String mProductId;
    private final String mDirectPwd;

    /**
     * directPwd is the password the user gave for a directional product, which the server checks.
     */
    public InvestNowRemote(@NonNull String productId, String directPwd, @NonNull ICallback<InvestNowRep> callback) {
        mCallback = callback;
        mProductId = productId;
        mDirectPwd = directPwd;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/invest/investNow";
    }

    @NonNull
    @Override
    protected PDetailReq setParam() {
        // The product id is set through the PDetailReq constructor, and only the password is set
        // afterwards.
        PDetailReq req = new PDetailReq(mProductId);
        req.setDirectPwd(mDirectPwd);
        return req;
    }

    @Override
    protected void onSuccess(String retData) {
        // Unlike most remotes here, the parsed result is forwarded without a null check, so the
        // callback can receive null.
        InvestNowRep investNowRep = JSON.parseObject(retData, InvestNowRep.class);
        mCallback.onSuccess(investNowRep);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
