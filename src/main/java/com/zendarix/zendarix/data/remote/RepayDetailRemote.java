/*
 * Requests the detail of one repayment record, identified by an id and a rebate string given at
 * construction, and delivers the parsed RepayDetailRep to the callback.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.RepayDetailReq;
import com.zendarix.zendarix.data.remote.responseBean.RepayDetailRep;

/**
 * 还款流水详情
 */
public class RepayDetailRemote extends BaseRemote<RepayDetailReq> {

    @NonNull
    private final ICallback<RepayDetailRep> mCallback;
    private final String mInRepayId;
    private final String mRebate;

    public RepayDetailRemote(String inRepayId,String rebate, @NonNull ICallback<RepayDetailRep> callback) {
        mCallback = callback;
        mInRepayId   = inRepayId;
        mRebate = rebate;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/repayRecord/repayDetail";
    }

    @NonNull
    @Override
    protected RepayDetailReq setParam() {
        RepayDetailReq req = new RepayDetailReq();
        req.setRebate(mRebate);
        req.setInRepayId(mInRepayId);
        return req;
    }

    @Override
    protected void onSuccess(String retData) {
        RepayDetailRep rep = JSON.parseObject(retData, RepayDetailRep.class);
        // No callback method is called when the reply parses to null.
        if (rep != null) {
            mCallback.onSuccess(rep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
