/*
 * Signs a user in. It posts the account and password, and on success stores the account, password
 * and returned token through UserManage. It then fetches the user's info before telling the view
 * that sign-in worked. A busy flag ignores repeat calls while either request is pending.
 * Wrong-password failures are counted, and from the fifth one on nothing is sent and the view is
 * told to recover the password instead.
 */
package com.zendarix.zendarix.presenter;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.zendarix.zendarix.data.local.db.User;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.LoginRemote;
import com.zendarix.zendarix.data.remote.UserInfoRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.LoginRep;
import com.zendarix.zendarix.data.remote.responseBean.UserInfoRep;
import com.zendarix.zendarix.presenter.contract.ILoginContract;

/**
 * 登录 Presenter
 */

public class LoginPresenter implements ILoginContract.Presenter {
    @NonNull
    private final ILoginContract.View mView;
    @NonNull
    private final UserManage mUserManage;
    /**
     * Counts only failures whose message matches the wrong-password text. It lives only in this
     * presenter, so a new instance starts again at 0.
     */
    private byte mSignInFailTime = 0;
    private boolean isSignIn;

    public LoginPresenter(@NonNull ILoginContract.View view) {
        this.mView = view;
        mUserManage = UserManage.getInstance();
    }

    @Override
    public void start() {
    }

    @Override
    public void signIn(String account, final String pwd) {

        if (!isSignIn) {
            // Counts 0 to 4 still allow a try. At 5 the view gets this message, nothing is posted
            // and isSignIn stays false.
            if (mSignInFailTime >= 5) {
                mView.onSignInFail("密码输入错误已超过5次，请找回密码登录");
            } else {
                mView.onSignIning();
                isSignIn = true;
                LoginRemote loginRemote = new LoginRemote(account, pwd, new LoginRemote.LoginCallback() {

                    @Override
                    public void onSignInSuccess(@NonNull final LoginRep loginRep) {
                        User user = new User();
                        user.setAccount(account);
                        user.setPwd(pwd);
                        user.setToken(loginRep.getToken());
                        mUserManage.signIn(user);//登录成功，保存账号信息

                        SPUtils.getInstance().put("USER_UUID", "");

                        // isSignIn stays true until this second request returns, so the view hears
                        // of success only once the user info has loaded. If this request fails,
                        // the stored sign-in is kept and the view gets the error.
                        UserInfoRemote remote = new UserInfoRemote(new ICallback<UserInfoRep>() {
                            @Override
                            public void onSuccess(@NonNull UserInfoRep data) {
                                isSignIn = false;
                                mView.onSignInSuccess();
                            }

                            @Override
                            public void onFail(String error) {
                                isSignIn = false;
                                mView.onSignInFail(error);
                            }
                        });
                        remote.post();
                    }

                    @Override
                    public void onSignInFail(String msg) {
                        mView.onSignInFail(msg);
                        isSignIn = false;
                        // Only this exact server message counts toward the five-try limit. Any
                        // other failure message leaves the count unchanged.
                        if ("登入密码错误".equals(msg)){
                            mSignInFailTime++;
                        }
                    }
                });
                loginRemote.post();
            }
        }
    }

}
