/*
 * Fetches the card limits of the supported banks, with no request parameters, and delivers them to
 * the callback as a list of BankCardLmt.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.BankCardLmt;

import java.util.ArrayList;

/**
 * remote，获取支持银行列表
 */
public class SupportBankListRemote extends BaseRemote<String> {

    @NonNull
    private final ICallback<ArrayList<BankCardLmt>> mCallback;

    public SupportBankListRemote(@NonNull ICallback<ArrayList<BankCardLmt>> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/cgRequest/bankLimitConfig";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        // The reply body itself is parsed as the JSON array, not as an object wrapping it. The
        // cast relies on parseArray returning an ArrayList.
        ArrayList<BankCardLmt> bankCardLmts = (ArrayList<BankCardLmt>) JSON.parseArray(retData, BankCardLmt.class);
        // A null or empty list calls no callback method, unlike ProductListRemote, which reports
        // that case as a failure.
        if (bankCardLmts != null && !bankCardLmts.isEmpty()) {
            mCallback.onSuccess(bankCardLmts);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
