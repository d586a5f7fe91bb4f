/*
 * Sends a user's suggestion text to the server through the shared BaseRemote pipeline. The text
 * goes in a request bean tagged with app type "1". On success the server's raw result data string
 * goes straight to the caller's callback, and on failure the error text does.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.postAdviceReq;

public class AdviceRemote extends BaseRemote<postAdviceReq> {
    /**
     * Message text captured at construction and read later in setParam, when post builds the
     * request body.
     */
    private String mMessage;

    public AdviceRemote(String message, @NonNull ICallback<String> callback) {
        mMessage=message;
        mCallback = callback;
    }

    @NonNull
    private final ICallback<String> mCallback;


    @NonNull
    @Override
    protected String setApi() {
        return "/app/sendSuggestion";
    }

    @NonNull
    @Override
    protected postAdviceReq setParam() {
        postAdviceReq req = new postAdviceReq();
        req.setAppType("1");
        req.setComment(mMessage);
        return req;
    }

    @Override
    protected void onSuccess(String retData) {
        if (mCallback != null) {
            mCallback.onSuccess(retData);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }

}
