/*
 * Requests one page of transaction records of a given type between a start and end date. It then
 * pulls the list field out of the JSON reply and delivers its entries as TradeRecordRep objects.
 * Every request value comes from the constructor except the page size, which is fixed at 20.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.TradeRecordReq;
import com.zendarix.zendarix.data.remote.responseBean.TradeRecordRep;

import java.util.ArrayList;

/**
 * 交易记录Remote
 */
public class TradeRecordRemote extends BaseRemote<TradeRecordReq> {

    private final int mPage;
    private final int mRecordType;
    @NonNull
    private final ICallback<ArrayList<TradeRecordRep>> mCallback;
    /**
     * Handed to the request setters unchecked, so null or empty dates go through as given.
     */
    private final String mStartDate,mEndDate;

    public TradeRecordRemote(int page, int recordType, String startDate, String endDate, @NonNull ICallback<ArrayList<TradeRecordRep>> callback){
        mCallback = callback;
        mPage = page;
        mRecordType = recordType;
        mStartDate =startDate;
        mEndDate=endDate;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/transactionRecord/getTransactionRecordList";
    }

    @NonNull
    @Override
    protected TradeRecordReq setParam() {
        TradeRecordReq tradeRecordReq = new TradeRecordReq();
        tradeRecordReq.setPage(mPage);
        // The page size is fixed rather than taken from the caller.
        tradeRecordReq.setPageSize(20);
        tradeRecordReq.setRecordType(mRecordType);
        tradeRecordReq.setStartDate(mStartDate);
        tradeRecordReq.setEndDate(mEndDate);
        return tradeRecordReq;
    }

    @Override
    protected void onSuccess(String retData) {
        JSONObject jsonObject = JSON.parseObject(retData);
        // The records sit under the reply's list key. If the key is missing, getString returns
        // null and parseArray then returns null too.
        String list = jsonObject.getString("list");

        ArrayList<TradeRecordRep> tradeRecordReps = (ArrayList<TradeRecordRep>) JSON.parseArray(list, TradeRecordRep.class);
        // An empty list still counts as success, so callers must handle zero entries. Only a null
        // result calls neither method.
        if (tradeRecordReps != null) {
            mCallback.onSuccess(tradeRecordReps);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
