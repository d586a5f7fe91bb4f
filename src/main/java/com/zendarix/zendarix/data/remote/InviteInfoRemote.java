/*
 * Requests the current user's referral information and delivers it as an InviteInfoRep. setParam
 * returns an empty string, and the response text is parsed as a single JSON object.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.InviteInfoRep;

/**
 * 邀请信息
 */

public class InviteInfoRemote extends BaseRemote<String> {
    @NonNull
    private final ICallback<InviteInfoRep> mCallback;

    public InviteInfoRemote(@NonNull ICallback<InviteInfoRep> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/myRecommend/getMyRecommendInfo";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        InviteInfoRep inviteInfoRep = JSON.parseObject(retData, InviteInfoRep.class);
        // If parsing yields null the callback is not called, so neither onSuccess nor onFail
        // reaches the caller.
        if (inviteInfoRep != null) {
            mCallback.onSuccess(inviteInfoRep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
