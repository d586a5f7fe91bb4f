/*
 * Sends a calculation request with the repay type, amount, month count, rate, coupon value and the
 * isAllData flag. The constructor stores the values and setParam copies them into a new
 * CounterReq. The raw reply goes to the callback unparsed, so the caller parses it. Failures are
 * forwarded unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.CounterReq;

public class CounterRemote extends BaseRemote<CounterReq> {

    @NonNull
    private final ICallback<String> mCallback;
    private final int mRepayType;
    private final double mMoney;
    private final int mMonth;
    private final double mRate;
    private final double mCoupon;
    private final int mIsAllData;

    /**
     * No value is checked here, so zero or negative amounts, months or rates reach the server as
     * given.
     */
    public CounterRemote(int repayType,
                         double money,
                         int month,
                         double rate,
                         double coupon,
                         int isAllData,
                         @NonNull ICallback<String> callback) {
        mCallback = callback;
        mRepayType = repayType;
        mMoney = money;
        mMonth = month;
        mRate = rate;
        mCoupon = coupon;
        mIsAllData = isAllData;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/common/counter";
    }

    @NonNull
    @Override
    protected CounterReq setParam() {
        // The setter order does not matter, because each one writes a separate field.
        final CounterReq counterReq = new CounterReq();
        counterReq.setRepayType(mRepayType);
        counterReq.setCoupon(mCoupon);
        counterReq.setMoney(mMoney);
        counterReq.setMonth(mMonth);
        counterReq.setRate(mRate);
        counterReq.setIsAllData(mIsAllData);
        return counterReq;
    }

    @Override
    protected void onSuccess(String retData) {
        mCallback.onSuccess(retData);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
