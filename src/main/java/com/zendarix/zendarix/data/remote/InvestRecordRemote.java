/*
 * Loads one page of the user's investment records, filtered by an integer type. setParam copies
 * the page number, page size and type into an InvestRecordReq. A successful response is parsed
 * into a single InvestRecordRep and forwarded, and failures pass straight through.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.InvestRecordReq;
import com.zendarix.zendarix.data.remote.responseBean.InvestRecordRep;

public class InvestRecordRemote extends BaseRemote<InvestRecordReq> {
    @NonNull
    private final ICallback<InvestRecordRep> mCallback;
    private final int mType;
    private final int mPage;
    private final int mPageSize;

    /**
     * The parameter order is page, pageSize, type, while the fields are declared with type first,
     * so callers must follow this order and not the field order.
     */
    public InvestRecordRemote(int page, int pageSize, int type, @NonNull ICallback<InvestRecordRep> callback) {
        mCallback = callback;
        mType = type;
        mPage = page;
        mPageSize = pageSize;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/myInvestRecord/getMyInvestRecordList";
    }

    @NonNull
    @Override
    protected InvestRecordReq setParam() {
        InvestRecordReq investRecordReq = new InvestRecordReq();
        investRecordReq.setType(mType);
        investRecordReq.setPage(mPage);
        investRecordReq.setPageSize(mPageSize);
        return investRecordReq;
    }

    @Override
    protected void onSuccess(String retData) {
        InvestRecordRep investRecordRep = JSON.parseObject(retData, InvestRecordRep.class);
        // A null parse result produces no callback at all.
        if (investRecordRep != null) {
            mCallback.onSuccess(investRecordRep);
        }

    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
