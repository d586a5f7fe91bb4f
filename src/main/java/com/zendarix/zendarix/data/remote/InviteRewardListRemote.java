/*
 * Loads one page of the user's referral rewards in the same way as the invited-person list. It
 * uses the same PageReq and the same list-field unwrapping, with a different endpoint and
 * InviteRewardRep as the element type.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.PageReq;
import com.zendarix.zendarix.data.remote.responseBean.InviteRewardRep;

import java.util.ArrayList;

public class InviteRewardListRemote extends BaseRemote<PageReq> {

    @NonNull
    private final ICallback<ArrayList<InviteRewardRep>> mCallback;
    private final int mPage;
    private final int mPageSize;

    public InviteRewardListRemote(int page, int pageSize, @NonNull ICallback<ArrayList<InviteRewardRep>> callback) {
        mCallback = callback;
        mPage = page;
        mPageSize = pageSize;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/myRecommend/getMyRecommendRewardList";
    }

    @NonNull
    @Override
    protected PageReq setParam() {
        return new PageReq(mPage, mPageSize);
    }

    @Override
    protected void onSuccess(String retData) {
        // An empty response body counts as an empty list, as for the invited-user list.
        if (TextUtils.isEmpty(retData)) {
            mCallback.onSuccess(new ArrayList<InviteRewardRep>());
            return;
        }
        // The list value is pulled out as a JSON string and parsed again into InviteRewardRep
        // items, so any non-empty response must be a JSON object and not a bare array.
        ArrayList<InviteRewardRep> data = (ArrayList<InviteRewardRep>) JSON.parseArray(JSON.parseObject(retData).getString("list"), InviteRewardRep.class);
        // A missing list field gives null here, and then no callback is made.
        if (data != null) {
            mCallback.onSuccess(data);
        }
    }

    @Override
    protected void onFail(String e) {

        mCallback.onFail(e);
    }
}
