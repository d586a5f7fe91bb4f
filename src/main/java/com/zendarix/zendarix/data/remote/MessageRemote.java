/*
 * Loads one page of the user's messages by sending a PageReq. It reads the response as a JSON
 * object whose data field holds the array of MessageRep, and empty response text becomes an empty
 * list. post is overridden only to call the base version, so sending behaves as BaseRemote defines
 * it.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.PageReq;
import com.zendarix.zendarix.data.remote.responseBean.MessageRep;

import java.util.ArrayList;

public class MessageRemote extends BaseRemote<PageReq> {

    @NonNull
    private final ICallback<ArrayList<MessageRep>> mCallback;
    private final int mPage;
    private final int mPageSize;


    public MessageRemote(int page, int pageSize, @NonNull ICallback<ArrayList<MessageRep>> callback) {
        mCallback = callback;
        mPage = page;
        mPageSize = pageSize;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/message/getUserMessageList";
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
            mCallback.onSuccess(new ArrayList<MessageRep>());
            return;
        }
        // The array sits under data here, not under list as in the invite lists, so the two
        // parsers are not interchangeable.
        String data = JSON.parseObject(retData).getString("data");

        // If the data field is missing, this is null and no callback follows.
        ArrayList<MessageRep> messageReps = (ArrayList<MessageRep>) JSON.parseArray(data, MessageRep.class);

        // An empty page is passed on, so paging code can see that it reached the end.
        if (messageReps != null) {
            mCallback.onSuccess(messageReps);
        }

    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }

    /**
     * Delegates straight to BaseRemote.post without adding any behaviour.
     */
    @Override
    public void post() {
        super.post();
    }
}
