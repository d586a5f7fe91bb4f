/*
 * Sends a password-reset request carrying the mobile number, verification code and new password
 * given to the constructor. setParam packs these into a RegReq for the reset endpoint. The raw
 * response text or error message goes to an optional FindPwdCallBack, and when that callback is
 * null the outcome is dropped.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.requestBean.RegReq;

public class FindPwdRemote extends BaseRemote<RegReq> {
    private final String mMobile;
    private final String mVerCode;
    private final String mUserPwd;
    private final FindPwdCallBack mCallBack;

    /**
     * The new password comes before the verification code in this parameter list, while the fields
     * and setParam use the other order, so callers must follow the parameters.
     */
    public FindPwdRemote(String mobile, String newUserPwd, String verCode, FindPwdCallBack callBack) {
        mMobile = mobile;
        mUserPwd = newUserPwd;
        mVerCode = verCode;
        mCallBack = callBack;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/user/resetUserPassword";
    }

    @NonNull
    @Override
    protected RegReq setParam() {
        RegReq regReq = new RegReq();
        regReq.setMobile(mMobile);
        regReq.setVerCode(mVerCode);
        regReq.setUserPwd(mUserPwd);
        return regReq;
    }

    @Override
    protected void onSuccess(String retData) {
        if (mCallBack != null) {
            mCallBack.suc(retData);
        }
    }

    @Override
    protected void onFail(String e) {
        if (mCallBack != null) {
            mCallBack.fail(e);
        }
    }

    /**
     * suc receives the unparsed response string as is, and fail receives the error text that
     * onFail was given.
     */
    public interface FindPwdCallBack {
        void suc(String stringRetData);

        void fail(String errorMsg);
    }
}
