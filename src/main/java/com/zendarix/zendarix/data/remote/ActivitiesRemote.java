/*
 * Fetches the activity list with an empty parameter, parses the JSON array reply into
 * ActivitiesRep items and hands the list to the callback. Failures are forwarded unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.ActivitiesRep;

import java.util.ArrayList;

public class ActivitiesRemote extends BaseRemote<String> {
    @NonNull
    private final ICallback<ArrayList<ActivitiesRep>> mCallback;

    public ActivitiesRemote(@NonNull ICallback<ArrayList<ActivitiesRep>> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/activity/getActivityList";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        // The cast relies on the parser returning an ArrayList, and a null parse result is passed
        // on as null.
        ArrayList<ActivitiesRep> reps = (ArrayList<ActivitiesRep>) JSON.parseArray(retData,
                ActivitiesRep.class);
        mCallback.onSuccess(reps);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
