/*
 * Drives the password-reset screen. It first asks the server for a verification code for a phone.
 * It then posts the phone, new password and code to reset the password. Each request runs through
 * its own callback, and each outcome goes to the matching success or fail method on the view.
 */
package com.zendarix.zendarix.presenter;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.FindPwdRemote;
import com.zendarix.zendarix.data.remote.VerifyCodeRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.presenter.contract.IFindPwdContract;

public class FindPwdPresenter implements IFindPwdContract.Presenter {
    private final IFindPwdContract.View mView;

    public FindPwdPresenter(IFindPwdContract.View mView) {
        this.mView = mView;
        // The view is given this presenter while it is being built, so it can call it before
        // start, which does nothing.
        this.mView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void getVerifyCode(String phone) {
        // The request is sent with the constant 2 and the current session token. On success the
        // server's string is passed to the view unchanged.
        new VerifyCodeRemote(phone,2, UserManage.getInstance().getToken(), new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                mView.getVerifyCodeSuc(data);
            }

            @Override
            public void onFail(String error) {
                mView.getVerifyCodeFail(error);
            }
        }).post();
    }

    @Override
    public void resetPwd(String phone, String verifyCode, String pwd) {
        // The password goes in before the code, the reverse of this method's own parameter order.
        // The success message is dropped, so the view only learns that the reset worked.
        FindPwdRemote remote = new FindPwdRemote(phone, pwd, verifyCode, new FindPwdRemote.FindPwdCallBack() {
            @Override
            public void suc(String msg) {
                mView.resetPwdSuc();
            }

            @Override
            public void fail(String error) {
                mView.resetPwdFail(error);
            }
        });
        remote.post();
    }
}
