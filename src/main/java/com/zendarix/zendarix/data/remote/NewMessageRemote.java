/*
 * Asks the server whether messages newer than the last one seen exist and reports the answer as a
 * Boolean. setParam reads the last message id from the UserManage singleton each time it runs, so
 * the id is current when the request is built, not when the remote is constructed.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.NewMessageReq;

/**
 * 是否有最新消息
 */
public class NewMessageRemote extends BaseRemote<NewMessageReq> {


    @NonNull
    private final ICallback<Boolean> mCallback;

    public NewMessageRemote(@NonNull ICallback<Boolean> callback) {
        mCallback = callback;
    }

    @Override
    protected void onSuccess(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        // A response without flag passes null to the callback, not false.
        mCallback.onSuccess(jsonObject.getBoolean("flag"));
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/message/checkNewMessage";
    }

    @NonNull
    @Override
    protected NewMessageReq setParam() {

        NewMessageReq newMessageReq = new NewMessageReq();
        // The id comes from shared user state rather than from a constructor argument.
        newMessageReq.setMessageId(UserManage.getInstance().getLastMessageId());

        return newMessageReq;
    }

    public interface Callback {
        void onSuc(boolean isNew);

        void onFail();
    }
}
