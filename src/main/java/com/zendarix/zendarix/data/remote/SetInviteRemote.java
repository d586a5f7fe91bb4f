/*
 * Submits the invite code the user entered to the endpoint that records it, and passes the raw
 * reply string straight to the callback without parsing it.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.InviteCodeReq;

/**
 * 填写邀请码Remote
 */
public class SetInviteRemote extends BaseRemote<InviteCodeReq> {

    @NonNull
    private final ICallback<String> mCallback;
    /**
     * Required to be non-null at construction; it is the only field sent in the request.
     */
    private final String mRecommendCode;

    public SetInviteRemote(@NonNull String recommendCode, @NonNull ICallback<String> callback){
        mCallback = callback;
        mRecommendCode = recommendCode;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/myRecommend/setMyRecommendCode";
    }

    @NonNull
    @Override
    protected InviteCodeReq setParam() {
        InviteCodeReq req = new InviteCodeReq();
        req.setRecommendCode(mRecommendCode);
        return req;
    }

    @Override
    protected void onSuccess(String retData) {
        // retData is forwarded as received, so callers get the server's raw response text rather
        // than a parsed object.
        mCallback.onSuccess(retData);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
