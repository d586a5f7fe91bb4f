/*
 * Requests the repayment records for one year and hands the parsed RepayListRep to the callback. A
 * null or empty year is sent as an empty string.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.YearReq;
import com.zendarix.zendarix.data.remote.responseBean.RepayListRep;

/**
 * 还款流水列表
 */
public class RepayListRemote extends BaseRemote<YearReq> {

    @NonNull
    private final ICallback<RepayListRep> mCallback;
    private final String mYear;

    public RepayListRemote(String year, @NonNull ICallback<RepayListRep> callback) {
        mCallback = callback;
        mYear = year;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/repayRecord/getYearRepayInfo";
    }

    @NonNull
    @Override
    protected YearReq setParam() {
        YearReq req = new YearReq();
        // TextUtils.isEmpty covers both null and "", so a null year becomes "" and req.year is
        // never left null.
        if (TextUtils.isEmpty(mYear)) {
            req.year = "";
        } else {
            req.year = mYear;
        }

        return req;
    }

    @Override
    protected void onSuccess(String retData) {
        RepayListRep rep = JSON.parseObject(retData, RepayListRep.class);
        // A reply that parses to null calls neither callback method.
        if (rep != null) {
            mCallback.onSuccess(rep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
