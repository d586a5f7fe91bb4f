/*
 * Shared request for a verification code sent to a phone number.
 */
package com.zendarix.zendarix.presenter.contract;

public interface IVerifyCodePresenter {
    void getVerifyCode(String phoneNum);
}
