/*
 * Registers a new account from a phone, password, verification code and invite code. A code is
 * first requested for the phone. Registration then posts the form, and on success signs the new
 * user in through UserManage with the returned token. It then fetches their info before reporting
 * success. A flag ignores further registration calls while these requests are pending.
 */
package com.zendarix.zendarix.presenter;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.local.db.User;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.RegRemote;
import com.zendarix.zendarix.data.remote.UserInfoRemote;
import com.zendarix.zendarix.data.remote.VerifyCodeRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.LoginRep;
import com.zendarix.zendarix.data.remote.responseBean.UserInfoRep;
import com.zendarix.zendarix.presenter.contract.IRegisterContract;

public class RegisterPresenter implements IRegisterContract.Presenter {
    private final IRegisterContract.View mView;
    /**
     * True from the registration post until either the registration fails or the user-info request
     * returns.
     */
    private boolean reqSign;

    public RegisterPresenter(IRegisterContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getVerifyCode(String phone) {
        // Sent with 1 and an empty token, where the reset flow sends 2 and the session token.
        new VerifyCodeRemote(phone, 1, "", new ICallback<String>() {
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
    public void agreeSign(final String phone, final String pwd, String verifyCode, String inviteCode) {
        if (!reqSign) {
            reqSign = true;
            // The constant "1" is sent with the form fields. The callback is RegRemote's
            // LoginCallback, so success gives a LoginRep carrying a token.
            RegRemote regRemote = new RegRemote(phone, pwd, verifyCode, "1", inviteCode, new RegRemote.LoginCallback() {
                @Override
                public void onSignInSuccess(@NonNull LoginRep loginRep) {

                    User user = new User();
                    user.setAccount(phone);
                    user.setPwd(pwd);
                    user.setToken(loginRep.getToken());
                    // The user counts as signed in from here, before the info is fetched. A later
                    // info failure reports the error but leaves this sign-in stored.
                    UserManage.getInstance().signIn(user);

                    UserInfoRemote remote = new UserInfoRemote(new ICallback<UserInfoRep>() {
                        @Override
                        public void onSuccess(@NonNull UserInfoRep data) {
                            reqSign = false;
                            mView.onSignSuc();
                        }

                        @Override
                        public void onFail(String error) {
                            reqSign = false;
                            mView.onSignFail(error);
                        }
                    });
                    remote.post();
                }

                @Override
                public void onSignInFail(String msg) {
                    // Clearing the flag lets the user submit again after a failed registration.
                    reqSign = false;
                    mView.onSignFail(msg);
                }
            });
            regRemote.post();


        }
    }
}
