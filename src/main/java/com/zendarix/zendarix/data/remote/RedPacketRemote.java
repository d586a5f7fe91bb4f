/*
 * Requests one page of the user's red packet list, filtered by type, and hands the parsed
 * RedPacketRep to the callback whole.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.RedPacketReq;
import com.zendarix.zendarix.data.remote.responseBean.RedPacketRep;

/**
 * 查询红包列表接口
 */
public class RedPacketRemote extends BaseRemote<RedPacketReq> {

    private final int mPage;
    private final int mType;
    @NonNull
    private final ICallback<RedPacketRep> mCallback;

    public RedPacketRemote(int page, int type, @NonNull ICallback<RedPacketRep> callback){
        mCallback = callback;
        mPage = page;
        mType = type;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/redPacket/getMyRedPacketList";
    }

    @NonNull
    @Override
    protected RedPacketReq setParam() {
        RedPacketReq redPacketReq = new RedPacketReq();
        redPacketReq.setPage(mPage);
        // Page size is fixed at 20; only the page number and type come from the caller.
        redPacketReq.setPageSize(20);
        redPacketReq.setType(mType);
        return redPacketReq;
    }

    @Override
    protected void onSuccess(String retData) {
        RedPacketRep redPacketRep = JSON.parseObject(retData, RedPacketRep.class);
        // A reply that parses to null calls neither callback method, so the caller gets no result
        // at all.
        if (redPacketRep != null) {
            mCallback.onSuccess(redPacketRep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
