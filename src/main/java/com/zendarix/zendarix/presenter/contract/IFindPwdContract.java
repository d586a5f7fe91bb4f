/*
 * Pairs a view and presenter for resetting a password by phone number and verification code,
 * reusing the shared verify-code contracts.
 */
package com.zendarix.zendarix.presenter.contract;

public interface IFindPwdContract {
    interface View extends IBaseView<Presenter>, IVerifyCodeView {
        void resetPwdSuc();

        void resetPwdFail(String msg);
    }

    interface Presenter extends IBasePresenter, IVerifyCodePresenter {
        void resetPwd(String phoneNum, String newPwd, String verCode);
    }

}
