/*
 * Fetches the pop-up banner list with an empty parameter, parses the JSON array into
 * DialogBannerRep items, logs the raw and parsed values, and hands a non-null list to the
 * callback.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.DialogBannerRep;

import java.util.ArrayList;

public class DialogBannerRemote extends BaseRemote<String> {
    @NonNull
    private final ICallback<ArrayList<DialogBannerRep>> mCallback;

    public DialogBannerRemote(@NonNull ICallback<ArrayList<DialogBannerRep>> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/activity/getFloatWindow";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        // The cast relies on the parser returning an ArrayList.
        final ArrayList<DialogBannerRep> rep =(ArrayList<DialogBannerRep>)JSON .parseArray(retData, DialogBannerRep.class);
        Log.i("qsd","dialog对比数据"+retData+"==\n"+rep);
        // An empty list still reaches onSuccess, while a null result calls neither callback.
        if (rep != null) {
            mCallback.onSuccess(rep);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
