/*
 * Asks the update endpoint for the latest app version using an empty CheckUpdateReq. It parses the
 * reply into AppUpdateRep and reports it only when parsing gives an object.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.CheckUpdateReq;
import com.zendarix.zendarix.data.remote.responseBean.AppUpdateRep;

public class CheckUpdateRemote extends BaseRemote<CheckUpdateReq> {

    @NonNull
    private final ICallback<AppUpdateRep> mCallback;

    public CheckUpdateRemote(@NonNull ICallback<AppUpdateRep> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/app/checkNew";
    }

    @NonNull
    @Override
    protected CheckUpdateReq setParam() {
        // A new request is built on each call, and no fields are set on it here.
        return new CheckUpdateReq();
    }

    @Override
    protected void onSuccess(String retData) {
        final AppUpdateRep rep = JSON.parseObject(retData, AppUpdateRep.class);
        // A null parse result calls neither callback, so the caller gets no response.
        if (rep != null) {
            mCallback.onSuccess(rep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
