/*
 * Calls a fixed cash-and-recharge endpoint with an empty parameter, parses the JSON reply into
 * AboutCashRep and passes it to the callback. Failure messages are forwarded unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.AboutCashRep;

public class AboutCashRemote extends BaseRemote<String> {
    @NonNull
    private final ICallback<AboutCashRep> mCallback;

    public AboutCashRemote(@NonNull ICallback<AboutCashRep> callback) {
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
        // fastjson returns null for empty text, and that null reaches the callback because there
        // is no null check here.
        AboutCashRep rep = JSON.parseObject(retData, AboutCashRep.class);
        mCallback.onSuccess(rep);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }

}
