/*
 * Drives one signed-in user from the My tab through settings to the bank card screen and confirms
 * an unbind. It then waits for the server's record of the account to change, rebuilds the card
 * screen and binds the same card again. Both halves read and write the same server account, so the
 * second screen only shows the empty state because the first half changed it.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bank cards: unbinding and binding again through the custody pages, from the account settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCarManagerActivityTest {

    @Test
    public void cardIsUnboundAndBoundAgain() {
        AppDriver.server();
        AppDriver.signIn("13800000000", "abc123");
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        AppDriver.await(() -> AppDriver.texts(main).contains("账户设置"));
        main.findViewById(R.id.rl_my_setting).performClick();
        AppDriver.started().findViewById(R.id.rl_open_bank_card).performClick();
        Activity cards = AppDriver.started();
        assertTrue(AppDriver.texts(cards).contains("6222020200112233445"));

        cards.findViewById(R.id.tv_bank).performClick();
        AppDriver.confirm(AppDriver.started(), "pwd", "123456");
        assertTrue(AppDriver.texts(AppDriver.started()).contains("解绑成功"));
        // The success text alone does not show the account changed. Polling the server's record
        // makes the rebuilt screen below start from the unbound state, which reads as status 3
        // here.
        AppDriver.await(() -> AppDriver.server().account("13800000000").getIntValue("bindBankCardStatus") == 3);

        // A fresh activity is built instead of reusing cards, so it loads its data after the
        // unbind and can show the empty-state text.
        Activity again = Robolectric.buildActivity(BankCarManagerActivity.class).setup().get();
        AppDriver.await(() -> AppDriver.texts(again).contains("您还未绑定银行卡"));
        again.findViewById(R.id.btn_go).performClick();
        AppDriver.confirm(AppDriver.started(), "bank", "ICBC", "cardNo", "6222020200112233445", "pwd", "123456");
        assertTrue(AppDriver.texts(AppDriver.started()).contains("绑卡成功"));
        // Read once, with no await. The test expects the status to be 2 by the time the success
        // page has been reached.
        assertEquals(2, AppDriver.server().account("13800000000").getIntValue("bindBankCardStatus"));
    }
}
