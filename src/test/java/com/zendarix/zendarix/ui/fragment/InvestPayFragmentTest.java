/*
 * Robolectric tests of the invest page for product P1001, opened by the seed user from its detail
 * screen. freshServer runs before and after each test, so balances and coupons never carry over.
 * choose starts the coupon chooser, picks the first coupon or none, and hands the chooser's result
 * back to the invest page by hand. pay1000 invests 1000, confirms on the custody page and returns
 * the expected income shown. The tests then compare the server's balance and pending return, leave
 * the chooser early, and check how the amount field limits decimals and the maximum.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.ChoosePlusCouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Investing: the amount, the coupon, the expected income, the custody page and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestPayFragmentTest {

    @Before
    @After
    public void freshServer() {
        AppDriver.freshServer();
    }

    private static Activity payPage() {
        AppDriver.signInSeedUser();
        return AppDriver.click(ProductDetailFragmentTest.open("P1001"), R.id.btn_bottom);
    }

    /** Opens the coupon chooser and takes its first coupon, or none. */
    private static void choose(Activity pay, boolean none) {
        pay.findViewById(R.id.rl_plus_rate_coupon).performClick();
        // The request is captured before the chooser opens, so its intent can carry the result
        // back below.
        ShadowActivity.IntentForResult choose = shadowOf(pay).getNextStartedActivityForResult();
        Activity coupons = AppDriver.next();
        if (none) {
            coupons.findViewById(R.id.rl_not_use).performClick();
        } else {
            ((RecyclerView) coupons.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        // The wait gives the chooser time to finish after its tap.
        AppDriver.wait(300);
        // Robolectric does not return the result on its own, so the chooser's result code and
        // intent are delivered to the invest page here.
        shadowOf(pay).receiveResult(choose.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    /** Invests 1000 and returns the expected income the page showed. */
    private static String pay1000(Activity pay) {
        ((EditText) pay.findViewById(R.id.edit_invest_money)).setText("1000");
        TextView income = (TextView) pay.findViewById(R.id.tv_expect_income);
        // Expected income starts at 0.00元 and is filled in asynchronously once the amount is
        // entered.
        AppDriver.await(() -> !income.getText().toString().equals("0.00元"));
        List<String> texts = AppDriver.texts(pay);
        assertTrue(texts.toString(), texts.contains("5元") && texts.contains("1,005.00元"));

        pay.findViewById(R.id.btn_agree_pay).performClick();
        AppDriver.confirm(AppDriver.started(), "pwd", "123456");
        // The screen after the custody page must show the success text.
        assertTrue(AppDriver.texts(AppDriver.next()).contains("投标成功"));
        return income.getText().toString();
    }

    @Test
    public void investsWithACouponAndPaysOnTheCustodyPage() {
        Activity pay = payPage();
        choose(pay, false);
        assertEquals("+1.00%", ((TextView) pay.findViewById(R.id.tv_plus_coupon)).getText().toString());

        String income = pay1000(pay);
        // The fresh seed balance drops by the 1000 invested to 99000.00.
        assertEquals("99000.00", AppDriver.server().account("13800000000").getString("balanceMoney"));
        // The server's pending return, with 元 appended, must equal the income the page showed.
        assertEquals(income, AppDriver.server().account("13800000000").getString("noReturn") + "元");
    }

    @Test
    public void aCouponTakenBackIsNotUsedAndLeavingTheChooserEarlyIsSafe() {
        Activity pay = payPage();
        choose(pay, false);
        // Choosing none after a coupon must clear it, so the paid income matches the server
        // without the coupon.
        choose(pay, true);
        assertEquals(pay1000(pay), AppDriver.server().account("13800000000").getString("noReturn") + "元");

        pay.findViewById(R.id.rl_plus_rate_coupon).performClick();
        ActivityController<ChoosePlusCouponActivity> chooser = Robolectric.buildActivity(ChoosePlusCouponActivity.class,
                shadowOf(pay).getNextStartedActivityForResult().intent).setup();
        chooser.get().findViewById(R.id.rl_not_use).performClick();
        chooser.get().onBackPressed();
        // The chooser, built from the real request intent, is sent back and destroyed after
        // picking none. Nothing is asserted; the wait lets late work run.
        chooser.pause().stop().destroy();
        AppDriver.wait(300);
    }

    @Test
    public void withoutAPerTradeLimitTheAmountStillTakesTwoDecimals() {
        // With this risk level set on the server there is no per-trade cap, so only the decimal
        // rule acts on the field.
        AppDriver.server().riskTest("13800000000", "进取型");
        EditText money = (EditText) payPage().findViewById(R.id.edit_invest_money);
        money.setText("100.12");
        money.append("3");
        // Appending a third decimal is rejected, leaving 100.12.
        assertEquals("100.12", money.getText().toString());
    }

    @Test
    public void refusesTooSmallOrClearedAmountAndCutsTooLargeOne() {
        Activity pay = payPage();
        EditText money = (EditText) pay.findViewById(R.id.edit_invest_money);
        money.setText("50");
        pay.findViewById(R.id.btn_agree_pay).performClick();
        assertEquals("输入金额不符合", ShadowToast.getTextOfLatestToast());
        AppDriver.wait(500);
        // After the toast, no screen is started even 500 ms later.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        money.setText("200000");
        // 200000 is cut to the 50000 cap and written as "50000.0".
        assertEquals("50000.0", money.getText().toString());
        money.setText("");
        pay.findViewById(R.id.btn_agree_pay).performClick();
        AppDriver.settle();
        // An emptied amount starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
