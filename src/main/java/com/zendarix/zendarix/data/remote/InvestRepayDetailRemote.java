/*
 * Fetches the repayment detail of one investment, which a deal id and a deal order id identify.
 * setParam copies both ids into a ProductRepayReq. onSuccess parses the response into an
 * InvestRepayDetailRep and forwards it only when parsing gives a non-null object, and errors go
 * straight to the callback.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.ProductRepayReq;
import com.zendarix.zendarix.data.remote.responseBean.InvestRepayDetailRep;

public class InvestRepayDetailRemote extends BaseRemote<ProductRepayReq> {
    @NonNull
    private final ICallback<InvestRepayDetailRep> mCallback;
    /**
     * Neither id is checked for null, and both are sent exactly as given.
     */
    private final String mDealId;
    private final String mDealOrderId;

    public InvestRepayDetailRemote(String dealId, String dealOrderId, @NonNull ICallback<InvestRepayDetailRep> callback) {
        mCallback = callback;
        mDealId = dealId;
        mDealOrderId = dealOrderId;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/repayRecord/investRepayDetail";
    }

    @NonNull
    @Override
    protected ProductRepayReq setParam() {
        ProductRepayReq productRepayReq = new ProductRepayReq();
        productRepayReq.setDealId(mDealId);
        productRepayReq.setDealOrderId(mDealOrderId);
        return productRepayReq;
    }

    @Override
    protected void onSuccess(String retData) {
        InvestRepayDetailRep rep = JSON.parseObject(retData, InvestRepayDetailRep.class);
        // When the parse result is null, for example from empty response text, no callback is
        // made.
        if (rep != null) {
            mCallback.onSuccess(rep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
