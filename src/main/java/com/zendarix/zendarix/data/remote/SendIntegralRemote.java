/*
 * Sends the activity id given at construction to the send-integral endpoint and forwards any
 * failure message to the callback.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.sendIntegralReq;

/**
 * 签到
 *
 */

public class SendIntegralRemote extends BaseRemote<sendIntegralReq>{

    @NonNull
    private final ICallback<String> mCallback;
    /**
     * Assigned once in the constructor and not checked for null before it is set on the request.
     */
    private String mActivityId;

    public SendIntegralRemote(String id,@NonNull ICallback<String> callback) {
        mCallback = callback;
        mActivityId=id;
    }

        @NonNull
        @Override
        protected String setApi() {
            return "/activity/sendIntegral";
        }

        @NonNull
        @Override
        protected sendIntegralReq setParam() {

            // A new request is built on each call, carrying only the activity id.
            sendIntegralReq req = new sendIntegralReq();
            req.setActivityId(mActivityId);
            return req;
        }

        @Override
        protected void onSuccess(String retData) {
        }

        @Override
        protected void onFail(String e) {
            mCallback.onFail(e);
        }


}
