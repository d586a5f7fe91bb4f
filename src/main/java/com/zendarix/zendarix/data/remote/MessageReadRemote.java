/*
 * Marks one message as read on the server and reports the boolean flag from the response. setParam
 * wraps the message id in a MessageReadReq, and errors pass straight to the callback.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.MessageReadReq;

public class MessageReadRemote extends BaseRemote<MessageReadReq> {

    @NonNull
    private final ICallback<Boolean> mCallback;
    private final String mMessageId;

    public MessageReadRemote(String messageId, @NonNull ICallback<Boolean> callback) {
        mCallback = callback;
        mMessageId = messageId;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/message/setMessageRead";
    }

    @NonNull
    @Override
    protected MessageReadReq setParam() {
        MessageReadReq messageReadReq = new MessageReadReq();
        messageReadReq.setMessageId(mMessageId);

        return messageReadReq;
    }

    @Override
    protected void onSuccess(String retData) {

        // getBoolean returns a boxed Boolean, so a response without flag gives the callback null
        // rather than false.
        Boolean flag = JSON.parseObject(retData).getBoolean("flag");

        mCallback.onSuccess(flag);
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
