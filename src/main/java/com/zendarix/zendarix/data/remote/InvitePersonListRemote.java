/*
 * Loads one page of the people the user has invited, sending the page number and page size in a
 * PageReq. The response is read as a JSON object whose list field holds the array of
 * InvitePersonRep.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.PageReq;
import com.zendarix.zendarix.data.remote.responseBean.InvitePersonRep;

import java.util.ArrayList;

public class InvitePersonListRemote extends BaseRemote<PageReq> {
    @NonNull
    private final ICallback<ArrayList<InvitePersonRep>> mCallback;
    private final int mPage;
    private final int mPageSize;

    public InvitePersonListRemote(int page, int pageSize, @NonNull ICallback<ArrayList<InvitePersonRep>> callback) {
        mCallback = callback;
        mPage = page;
        mPageSize = pageSize;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/myRecommend/getMyRecommendInviteList";
    }

    @NonNull
    @Override
    protected PageReq setParam() {
        return new PageReq(mPage, mPageSize);
    }

    @Override
    protected void onSuccess(String retData) {
        // TextUtils.isEmpty is true for both null and empty text, so either one becomes an empty
        // page instead of a failure.
        if (TextUtils.isEmpty(retData)) {
            mCallback.onSuccess(new ArrayList<InvitePersonRep>());
        } else {
            // The parse takes two steps: the list value is read back as a string and then parsed
            // as an array. If list is absent, getString gives null and parseArray then gives null.
            ArrayList<InvitePersonRep> data = (ArrayList<InvitePersonRep>) JSON.parseArray(JSON.parseObject(retData).getString("list"), InvitePersonRep.class);
            // In that null case no callback fires.
            if (data != null) {
                mCallback.onSuccess(data);
            }
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
