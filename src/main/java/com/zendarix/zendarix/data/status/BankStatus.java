/*
 * Three int codes, 0 to 2, for how far a card's binding has got.
 */
package com.zendarix.zendarix.data.status;

/**
 * 银行卡绑定状态
 */

public interface BankStatus {
    int UNBIND = 0;
    int BINDING = 1;
    int BOUND = 2;
}
