/*
 * Requests one page of announcements. The page number and size come from the constructor and go
 * out as a PageReq. The reply is a JSON object whose "data" field holds the item array and whose
 * "totalPage" field gives the page count.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.PageReq;
import com.zendarix.zendarix.data.remote.responseBean.AnnounceItemRep;

import java.util.List;

public class AnnounceRemote extends BaseRemote<PageReq> {

    @NonNull
    private final ICallback<List<AnnounceItemRep>> mCallback;
    private final int mPage;
    private final int mPageSize;

    /**
     * Overwritten from the reply on each success.
     */
    private int mTotalPage;

    public AnnounceRemote(int page, int pageSize, @NonNull ICallback<List<AnnounceItemRep>> callback) {
        mCallback = callback;
        mPage = page;
        mPageSize = pageSize;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/announcement/getAnnouncementList";
    }

    @NonNull
    @Override
    protected PageReq setParam() {
        return new PageReq(mPage, mPageSize);
    }

    @Override
    protected void onSuccess(String retData) {
        final JSONObject jsonObject = JSON.parseObject(retData);
        final String data = jsonObject.getString("data");

        // getIntValue yields 0 when the field is absent.
        mTotalPage = jsonObject.getIntValue("totalPage");
        final List<AnnounceItemRep> reps = JSON.parseArray(data, AnnounceItemRep.class);
        // With page 3 and an empty list, onFail runs, but with page 1 and an empty list, neither
        // callback runs, so the caller hears nothing.
        if (reps != null && !reps.isEmpty()) {
            mCallback.onSuccess(reps);
        } else if (mPage != 1) {
            mCallback.onFail("没有更多公告");
        }

    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }

    /**
     * Only delegates to BaseRemote.post.
     */
    @Override
    public void post() {
        super.post();

    }
}
