/*
 * Calls the personal register endpoint with an empty parameter and passes the raw reply string, or
 * the failure message, on to an optional callback.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;

/**
 *  remote，开通存管帐户
 */
public class OpenCgRemote extends BaseRemote<String>{

    /**
     * May be null. Both result handlers check it first, so a caller that passes null simply gets
     * no result.
     */
    @Nullable
    private final ICallback<String> mCallback;

    public OpenCgRemote(@Nullable ICallback<String> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/cgRequest/personalRegister";
    }

    @NonNull
    @Override
    protected String setParam() {
        // This endpoint needs no request fields, so the parameter is an empty string.
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        if (mCallback != null) {
            mCallback.onSuccess(retData);
        }
    }

    @Override
    protected void onFail(String e) {
        if (mCallback != null) {
            mCallback.onFail(e);
        }
    }
}
