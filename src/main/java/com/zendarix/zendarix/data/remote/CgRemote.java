/*
 * Calls an endpoint path supplied by the caller with an empty parameter and delivers only the
 * reply's "redirectUrl" field. Failures are forwarded unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;

public class CgRemote extends BaseRemote<String> {
    @NonNull
    private final ICallback<String> mCallback;

    /**
     * Returned as-is by setApi, so the caller chooses the endpoint per instance.
     */
    private final String mApi;

    public CgRemote(@NonNull String api, @NonNull ICallback<String> callback) {
        mCallback = callback;
        mApi = api;
    }

    @NonNull
    @Override
    protected String setApi() {
        return mApi;
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        // If the reply has no "redirectUrl" field, getString gives null and the callback receives
        // null.
        final String redirectUrl = JSON.parseObject(retData).getString("redirectUrl");
        mCallback.onSuccess(redirectUrl);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }

}
