/*
 * Wraps one withdrawal amount, set by the constructor and left public and mutable afterwards.
 */
package com.zendarix.zendarix.data.remote.requestBean;

public class WithdrawReq {
    public WithdrawReq(double money) {
        this.amount = money;
    }

    public double amount;
}
