/*
 * Calls the same cash-and-recharge endpoint as AboutCashRemote but parses the reply into
 * BankLimitRep. It passes the result to the callback only when parsing yields an object.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.BankLimitRep;

public class BankLimitRemote extends BaseRemote<String> {
    @NonNull
    private final ICallback<BankLimitRep> mCallback;

    public BankLimitRemote(@NonNull ICallback<BankLimitRep> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/cgRequest/aboutCashAndRecharge";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        final BankLimitRep rep = JSON.parseObject(retData, BankLimitRep.class);
        // A null parse result calls neither onSuccess nor onFail.
        if (rep != null) {
            mCallback.onSuccess(rep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
