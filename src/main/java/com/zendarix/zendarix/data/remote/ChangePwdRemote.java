/*
 * Sends the old and new password to the password-change endpoint and passes the raw reply to the
 * callback. This class does not touch the locally stored password, so UserManage.changeUserPwd
 * remains a separate step.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.ChangePwdReq;

public class ChangePwdRemote extends BaseRemote<ChangePwdReq> {
    @NonNull
    private final ICallback<String> mCallback;
    private final String mOldPassword;
    private final String mNewPassword;

    public ChangePwdRemote(String oldPassword, String newPassword, @NonNull ICallback<String> callback) {
        mCallback = callback;
        mOldPassword = oldPassword;
        mNewPassword = newPassword;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/user/modifyUserPassword";
    }

    @NonNull
    @Override
    protected ChangePwdReq setParam() {
        // Both values are copied as given at construction, with no check for empty or matching
        // passwords.
        final ChangePwdReq changePwdReq = new ChangePwdReq();
        changePwdReq.setOldPassword(mOldPassword);
        changePwdReq.setNewPassword(mNewPassword);
        return changePwdReq;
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
