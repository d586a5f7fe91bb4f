/*
 * Fetches the user's asset summary and delivers it in one of two ways. With a callback, the parsed
 * MyAssetsInfoRep goes to that callback. With a null callback, the raw response is saved in
 * SPUtils storage under the key Assets and the parsed object is posted on the default EventBus. In
 * that no-callback mode, failures are dropped.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.MyAssetsInfoRep;

import org.greenrobot.eventbus.EventBus;

public class MyAssetsInfoRemote extends BaseRemote<String> {

    /**
     * A null value here selects the cache-and-broadcast path in onSuccess.
     */
    @Nullable
    private final ICallback<MyAssetsInfoRep> mCallback;

    public MyAssetsInfoRemote(@Nullable ICallback<MyAssetsInfoRep> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/assets/getMyAssetsInfo";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {

        MyAssetsInfoRep myAssetsInfoRep = JSON.parseObject(retData, MyAssetsInfoRep.class);

        // Nothing is cached or posted when parsing gives null.
        if (myAssetsInfoRep != null) {

            if (mCallback != null) {

                mCallback.onSuccess(myAssetsInfoRep);

            } else {
                // 无回调时缓存资产数据并广播
                // The raw response string is stored, not the parsed object, so readers must parse
                // it again.
                SPUtils.getInstance("").put("Assets", retData);
                // The event is a MyAssetsInfoRep instance, so subscribers must listen for that
                // type.
                EventBus.getDefault().post(myAssetsInfoRep);

            }
        }

    }

    @Override
    protected void onFail(String e) {
        if (mCallback != null) {
            mCallback.onFail(e);

        }
    }

}
