/*
 * Verify-code outcomes: success passes the phone number, failure passes a message.
 */
package com.zendarix.zendarix.presenter.contract;

public interface IVerifyCodeView {
    void getVerifyCodeSuc(String phone);

    void getVerifyCodeFail(String msg);
}
