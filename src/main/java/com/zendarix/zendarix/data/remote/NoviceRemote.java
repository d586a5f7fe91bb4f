/*
 * Fetches the novice-deal information. The server returns a JSON array, and only its first element
 * is passed to the callback as a NoviceInfoRep.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.NoviceInfoRep;

import java.util.List;

public class NoviceRemote extends BaseRemote<String> {
    @NonNull
    private final ICallback<NoviceInfoRep> mCallback;

    public NoviceRemote(@NonNull ICallback<NoviceInfoRep> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/noviceDeal/getNoviceDealInfo";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        // parseArray returns null for an empty body; that and an empty array produce no callback.
        List<NoviceInfoRep> arrayList = JSON.parseArray(retData, NoviceInfoRep.class);
        if (arrayList != null && arrayList.size() > 0) {
            // Any elements after the first are ignored, so a two-element array yields only the
            // item at index 0.
            NoviceInfoRep noviceInfoRep = arrayList.get(0);
            // A JSON null in the first position also yields no callback.
            if (noviceInfoRep != null) {
                mCallback.onSuccess(noviceInfoRep);
            }
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
