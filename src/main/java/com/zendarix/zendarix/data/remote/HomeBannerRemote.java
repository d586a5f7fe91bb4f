/*
 * Fetches the home-page banner list and hands it to the callback as an ArrayList of HomeBannerRep.
 * setParam sends an empty string, onSuccess parses the response text as a JSON array, and errors
 * pass straight to the callback.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.HomeBannerRep;

import java.util.ArrayList;

public class HomeBannerRemote extends BaseRemote<String> {

    @NonNull
    private final ICallback<ArrayList<HomeBannerRep>> mCallback;

    public HomeBannerRemote(@NonNull ICallback<ArrayList<HomeBannerRep>> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/homeBanner/getBannerList";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        // The response must be a bare JSON array, not an object that wraps one.
        ArrayList<HomeBannerRep> homeBannerReps = (ArrayList<HomeBannerRep>) JSON.parseArray(retData, HomeBannerRep.class);
        Log.i("qsd", "对比数据" + retData + "==\n" + homeBannerReps);
        // A null parse result ends with no callback, so the caller hears neither success nor
        // failure.
        if (homeBannerReps != null) {
            mCallback.onSuccess(homeBannerReps);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);

    }
}
