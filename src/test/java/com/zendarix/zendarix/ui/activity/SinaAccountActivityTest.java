/*
 * Builds SinaAccountActivity directly for a signed-in user and follows its two rows. The first is
 * the trade password reset, confirmed on a custody page with the ID number and the new password
 * twice. The second is the bank card row, whose web page must sit under the server's /cg/page
 * address.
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
 * The custody account screen (nothing in the app opens it): trade password reset and card page.
 */
@RunWith(RobolectricTestRunner.class)
public class SinaAccountActivityTest {

    @Test
    public void resetsTheTradePasswordAndOpensTheCardPage() {
        AppDriver.server();
        AppDriver.signIn("13800000000", "abc123");
        Activity account = Robolectric.buildActivity(SinaAccountActivity.class).setup().get();
        // The name is shown masked.
        assertTrue(AppDriver.texts(account).contains("张**"));

        account.findViewById(R.id.rl_change_pay_pwd).performClick();
        Activity reset = AppDriver.started();
        assertEquals("修改支付密码", AppDriver.texts(reset).get(0));
        AppDriver.confirm(reset, "idNo", "110105198506124510", "pwd", "123456", "pwd2", "123456");
        assertTrue(AppDriver.texts(AppDriver.started()).contains("重置交易密码成功"));

        account.findViewById(R.id.rl_sina_bank).performClick();
        Activity card = AppDriver.started();
        assertEquals("银行卡", AppDriver.texts(card).get(0));
        // WEB_URL must begin with the server's own URL, so the card page comes from the same base
        // the app calls.
        assertTrue(card.getIntent().getStringExtra("WEB_URL").startsWith(AppDriver.server().url() + "/cg/page"));
    }
}
