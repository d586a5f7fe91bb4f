package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Recharge request: the recharge type (1, quick recharge) and the amount in yuan.
 */
public class ChargeReq {

    private final int rechargeType;
    /**
     * The amount is a double in yuan, so a value such as 0.1 is not exact. Both fields are fixed
     * at construction.
     */
    private final double amount;

    public ChargeReq(int rechargeType, double amount) {
        this.rechargeType = rechargeType;
        this.amount = amount;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public double getAmount() {
        return amount;
    }
}
