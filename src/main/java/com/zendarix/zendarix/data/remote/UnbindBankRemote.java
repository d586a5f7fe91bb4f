/*
 * Calls the unbind-card endpoint with no parameters and passes the raw reply, or the failure
 * message, on to the callback.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;

/**
 * remote，解绑银行卡
 */
public class UnbindBankRemote extends BaseRemote<String>{

    @NonNull
    private final ICallback<String> mCallback;

    public UnbindBankRemote(@NonNull ICallback<String> callback) {
        mCallback = callback;
    }


    @NonNull
    @Override
    protected String setApi() {
        return "/cgRequest/unbindCard";
    }

    @NonNull
    @Override
    protected String setParam() {
        // No fields are needed, so the parameter is an empty string, as in the other parameterless
        // cgRequest remotes here.
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        // The reply is passed on without parsing.
        mCallback.onSuccess(retData);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
