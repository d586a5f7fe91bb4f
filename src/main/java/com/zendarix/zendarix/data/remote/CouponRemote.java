/*
 * Fetches one page of the user's coupons, filtered by an effective-type code. It parses the reply
 * into CouponRep and passes it on only when parsing yields an object.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.CouponReq;
import com.zendarix.zendarix.data.remote.responseBean.CouponRep;

public class CouponRemote extends BaseRemote<CouponReq> {
    @NonNull
    private final ICallback<CouponRep> mCallback;
    private final int mPage;
    private final int mEffectiveType;

    public CouponRemote(int page, int effectiveType, @NonNull ICallback<CouponRep> callback) {
        mCallback = callback;
        mPage = page;
        mEffectiveType = effectiveType;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/myCoupon/getMyCouponList";
    }

    @NonNull
    @Override
    protected CouponReq setParam() {
        final CouponReq req = new CouponReq();
        req.setPage(mPage);
        // The page size is fixed at 20, so callers choose only the page number and type.
        req.setPageSize(20);
        req.setEffectiveType(mEffectiveType);
        return req;
    }

    @Override
    protected void onSuccess(String retData) {
        final CouponRep rep = JSON.parseObject(retData, CouponRep.class);
        // A null parse result calls neither callback.
        if (rep != null) {
            mCallback.onSuccess(rep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
