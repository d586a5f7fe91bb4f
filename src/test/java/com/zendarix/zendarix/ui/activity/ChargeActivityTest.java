/*
 * Signs the same account in before each test and reaches the charge screen through the My tab. The
 * first test walks the notice dialog, the bank limit list, the custody confirmation, the callback
 * screen and the result, in that order. The second checks that amounts outside the limits are
 * turned away with no screen started. balance() reads the server's record, so the balance check
 * compares against the server and not against what the screen shows.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Top-up: the account tab's charge button, the bank limits, the custody page and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    private static final String MOBILE = "13800000000";

    @Before
    public void signIn() {
        AppDriver.server();
        AppDriver.signIn(MOBILE, "abc123");
    }

    /**
     * Returns balanceMoney as a double, which is why the comparison below uses a tolerance.
     */
    private static double balance() {
        return AppDriver.server().account(MOBILE).getDoubleValue("balanceMoney");
    }

    /**
     * The await on the charge label keeps the click from running before the tab has shown its
     * charge entry.
     */
    private static Activity chargeScreen() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        AppDriver.await(() -> AppDriver.texts(main).contains("充值"));
        main.findViewById(R.id.tv_charge).performClick();
        return AppDriver.started();
    }

    @Test
    public void topUpIsConfirmedOnTheCustodyPageAndGrowsTheBalance() {
        double before = balance();
        Activity charge = chargeScreen();
        charge.findViewById(R.id.tv_notice).performClick();
        // A zero wait runs before the dialog lookup. The lookup takes whichever dialog was shown
        // last, so another dialog opening in between would be read instead.
        AppDriver.wait(0);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice);
        assertTrue(notice.getText().toString().startsWith("充值资金进入您的银行存管账户"));
        charge.findViewById(R.id.tv_bank_limit).performClick();
        Activity banks = AppDriver.started();
        AppDriver.await(() -> AppDriver.texts(banks).contains("工商银行"));
        // Nine rows are expected once the list has loaded.
        assertEquals(9, ((RecyclerView) banks.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        ((EditText) charge.findViewById(R.id.edit_charge_money)).setText("500");
        charge.findViewById(R.id.btn_charge).performClick();
        AppDriver.confirm(AppDriver.started(), "pwd", "123456");
        Activity callBack = AppDriver.started();
        assertTrue(callBack instanceof CallBackActivity);
        // The confirmed order resolves within this wait, so the result screen has already started
        // when it is read.
        AppDriver.wait(3000);
        Activity result = AppDriver.started();
        assertTrue(AppDriver.texts(result).contains("充值成功"));
        // A tolerance of 0.001 absorbs double rounding. For example, a balance of 1000.0 before
        // must read 1500.0 after.
        assertEquals(before + 500, balance(), 0.001);
    }

    @Test
    public void amountsOutsideTheLimitsAreRefusedBeforeAnyRequest() {
        Activity charge = chargeScreen();
        EditText amount = charge.findViewById(R.id.edit_charge_money);
        // 60000 is over the 50000 cap, and 99 below is one under the 100 floor. Each click is
        // refused with its own toast.
        amount.setText("60000");
        charge.findViewById(R.id.btn_charge).performClick();
        assertEquals("单笔充值不能超过50000元", ShadowToast.getTextOfLatestToast());
        amount.setText("99");
        charge.findViewById(R.id.btn_charge).performClick();
        assertEquals("单笔充值不能低于100元", ShadowToast.getTextOfLatestToast());
        // After a further wait nothing has started, so neither refused amount reached the custody
        // page.
        AppDriver.wait(1000);
        assertEquals(null, AppDriver.next());
    }
}
