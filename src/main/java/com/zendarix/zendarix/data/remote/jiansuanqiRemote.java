package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.postAdviceReq;

public class jiansuanqiRemote  extends BaseRemote<postAdviceReq> {
    private String minfo;

    public jiansuanqiRemote(String message, @NonNull ICallback<String> callback) {
        minfo=message;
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
        req.setComment(minfo);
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
