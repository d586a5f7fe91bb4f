/*
 * Robolectric tests of the withdrawal screen, reached from the account tab after @Before signs in
 * the seed user. withdrawScreen waits for the account data and then for the withdrawal screen's
 * own data before returning. The tests cover several cases: an amount above the balance, where
 * 600000 is refused while 400000 is cut to the balance; a 500 withdrawal confirmed on the custody
 * page, checked against the server's balance; a small amount the server refuses; and leaving the
 * screen while its request is still in flight.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Withdrawal: the account tab's withdraw button, the amount checks, the custody page and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private static final String MOBILE = "13800000000";

    @Before
    public void signIn() {
        AppDriver.server();
        AppDriver.signIn(MOBILE, "abc123");
    }

    private static Activity withdrawScreen() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        // The available balance shows "0.00" until the account data arrives, so the withdraw
        // button is pressed only after the text changes.
        AppDriver.await(() -> !"0.00".equals(((TextView) main.findViewById(R.id.tv_able_money)).getText().toString()));
        main.findViewById(R.id.tv_withdraw).performClick();
        Activity withdraw = AppDriver.started();
        // The per-transaction limit text appears once the withdrawal screen has loaded its data.
        AppDriver.await(() -> AppDriver.texts(withdraw).contains("单笔额度5万"));
        return withdraw;
    }

    @Test
    public void withdrawalIsConfirmedOnTheCustodyPageAndLowersTheBalance() {
        double before = AppDriver.server().account(MOBILE).getDoubleValue("balanceMoney");
        Activity withdraw = withdrawScreen();
        EditText amount = withdraw.findViewById(R.id.edit_charge_money);
        amount.setText("600000");
        // 600000 raises an immediate toast and leaves the button disabled.
        assertEquals("输入金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.findViewById(R.id.btn_charge).isEnabled());

        amount.setText("500");
        withdraw.findViewById(R.id.btn_charge).performClick();
        // The next started screen is the custody page, where the password field "pwd" is filled
        // and confirmed.
        AppDriver.confirm(AppDriver.started(), "pwd", "123456");
        assertTrue(AppDriver.texts(AppDriver.started()).contains("提现中.."));
        // Balances are doubles, so the 500 drop is compared within 0.001.
        assertEquals(before - 500, AppDriver.server().account(MOBILE).getDoubleValue("balanceMoney"), 0.001);
    }

    @Test
    public void anAmountAboveTheBalanceIsCutToTheBalance() {
        Activity withdraw = withdrawScreen();
        EditText amount = withdraw.findViewById(R.id.edit_charge_money);
        amount.setText("400000");
        // Unlike 600000 above, 400000 is replaced in the field by the server's exact balance
        // string, and the button stays enabled.
        assertEquals(AppDriver.server().account(MOBILE).getString("balanceMoney"), amount.getText().toString());
        assertTrue(withdraw.findViewById(R.id.btn_charge).isEnabled());
    }

    @Test
    public void theServersRefusalIsShown() {
        Activity withdraw = withdrawScreen();
        ((EditText) withdraw.findViewById(R.id.edit_charge_money)).setText("5");
        withdraw.findViewById(R.id.btn_charge).performClick();
        // 5 passes the screen's own checks and goes to the server, so the refusal arrives as a
        // toast later and is awaited.
        AppDriver.await(() -> "单笔提现不能低于10元".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLoneDotOrLeavingBeforeTheAnswerBreaksNothing() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        AppDriver.await(() -> !"0.00".equals(((TextView) main.findViewById(R.id.tv_able_money)).getText().toString()));
        main.findViewById(R.id.tv_withdraw).performClick();
        // The screen is built from the started intent through its own controller, so the test can
        // drive its lifecycle.
        ActivityController<WithdrawActivity> screen = Robolectric.buildActivity(WithdrawActivity.class, AppDriver.startedIntent()).setup();
        Activity withdraw = screen.get();
        AppDriver.await(() -> AppDriver.texts(withdraw).contains("单笔额度5万"));
        EditText amount = withdraw.findViewById(R.id.edit_charge_money);
        // A lone "." must leave the button disabled rather than fail when parsed.
        amount.setText(".");
        assertFalse(withdraw.findViewById(R.id.btn_charge).isEnabled());
        amount.setText("500");
        // The click and the teardown run in one synchronized block on the server object, so any
        // server code locking that object waits until the screen is destroyed.
        synchronized (AppDriver.server()) {
            withdraw.findViewById(R.id.btn_charge).performClick();
            screen.pause().stop().destroy();
        }
        // There is no assertion; the test passes if the pending work completes without an
        // exception.
        AppDriver.settle();
    }
}
