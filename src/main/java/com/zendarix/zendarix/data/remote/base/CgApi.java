/*
 * Path constants for the cgRequest group of money and account operations. A subclass returns one
 * from setApi, as WithdrawRemote does with WITHDRAW, and BaseRemote prefixes it with
 * Constants.SERVER.
 */
package com.zendarix.zendarix.data.remote.base;

/**
 * 接口地址
 */

public class CgApi {
    /**
     * 充值：/cgRequest/userRecharge
     * 提现/cgRequest/userCash
     * 绑定银行卡/cgRequest/bindCard
     * 解绑银行卡/cgRequest/unBindCard
     * 重置交易密码：/cgRequest/resetTradePwd
     * 修改交易密码：/cgRequest/modifyTradePwd
     */

    public static final String CHARGE = "/cgRequest/userRecharge";
    public static final String WITHDRAW = "/cgRequest/userCash";
    public static final String BIND_BANK_CARD = "/cgRequest/bindCard";
    public static final String UNBIND_BANK_CARD = "/cgRequest/unBindCard";
    public static final String RESET_TRADE_PWD = "/cgRequest/resetTradePwd";
    public static final String CHANGE_TRADE_PWD = "/cgRequest/modifyTradePwd";
}
