/*
 * Fetches the repayment plans for one month as an ArrayList of RepayPlan. setParam writes the
 * month string straight into the public month field of MonthReq. The response text is parsed as a
 * bare JSON array, not unwrapped from an object as in the paged lists.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.MonthReq;
import com.zendarix.zendarix.data.remote.responseBean.RepayPlan;

import java.util.ArrayList;

/**
 * 月回款计划
 */

public class MonthRepayListRemote extends BaseRemote<MonthReq> {


    @NonNull
    private final ICallback<ArrayList<RepayPlan>> mCallback;
    /**
     * Sent exactly as given, and its format is not checked here.
     */
    private final String mMonth;

    public MonthRepayListRemote(String month, @NonNull ICallback<ArrayList<RepayPlan>> callback) {
        mCallback = callback;
        mMonth = month;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/repayRecord/getDateRepayList";
    }

    @NonNull
    @Override
    protected MonthReq setParam() {
        MonthReq monthReq = new MonthReq();
        monthReq.month = mMonth;
        return monthReq;
    }

    @Override
    protected void onSuccess(String retData) {
        ArrayList<RepayPlan> data = (ArrayList<RepayPlan>) JSON.parseArray(retData, RepayPlan.class);
        // A null parse result gives no callback.
        if (data != null) {
            mCallback.onSuccess(data);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
