/*
 * Sends the new mobile number, a verification code and a verString in one ChangePhoneReq to the
 * phone-replacement endpoint. The verString is like the one ChangePhoneRemote passes to its
 * callback. The raw reply string goes to the callback unparsed, and failures are forwarded
 * unchanged.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.ChangePhoneReq;

public class ChangePhoneConfirmRemote extends BaseRemote<ChangePhoneReq> {
    @NonNull
    private final ICallback<String> mCallback;
    private final String mVerCode;
    private final String mNewMobile;
    private final String mVerString;

    public ChangePhoneConfirmRemote(String newMobile, String verCode, String verString, @NonNull ICallback<String> callback) {
        mCallback = callback;
        mVerCode = verCode;
        mNewMobile = newMobile;
        mVerString = verString;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/user/replacePhoneNumber";
    }

    @NonNull
    @Override
    protected ChangePhoneReq setParam() {
        // A new request object is built on each setParam call from the three fields fixed at
        // construction.
        final ChangePhoneReq req = new ChangePhoneReq();
        req.setVerCode(mVerCode);
        req.setNewMobile(mNewMobile);
        req.setVerString(mVerString);
        return req;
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
