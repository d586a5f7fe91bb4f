/*
 * Registration contract that combines sign-up with the shared verify-code contracts; agreeSign
 * sends name, phone, password and code.
 */
package com.zendarix.zendarix.presenter.contract;

public interface IRegisterContract {
    interface Presenter extends IBasePresenter, IVerifyCodePresenter {
        void agreeSign(String userName, String phoneNum,
                       String pwd, String verifyCode);
    }

    interface View extends IBaseView<Presenter>, IVerifyCodeView {
        void onSignSuc();

        void onSignFail(String msg);
    }


}
