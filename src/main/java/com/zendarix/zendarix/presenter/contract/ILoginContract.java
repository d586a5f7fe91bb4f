/*
 * Sign-in contract: signIn takes a user name and password, and the view receives in-progress,
 * success, failure-with-message and account calls.
 */
package com.zendarix.zendarix.presenter.contract;

public interface ILoginContract {
    interface View extends IBaseView<Presenter> {
        void onSignInSuccess();

        void onSignInFail(String msg);

        void onSignIning();

        void setAccount(String account);
    }

    interface Presenter extends IBasePresenter {
        void signIn(String userName, String password);
    }
}
