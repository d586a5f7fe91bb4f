/*
 * Opens the settings screen from tab 3, once for an existing user and once for a new one. The
 * first test clicks four rows in turn and matches each to a screen class by index, so the two
 * arrays must keep the same length and order. The second test follows the open-account row and
 * then the risk test web page. It changes the risk type on the server before the page's backToHome
 * call, so the reloaded user info and a new settings screen both show it.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings menu: each entry reaches its screen; the risk evaluation page updates the risk type.
 */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {

    @Test
    public void menuEntriesOpenTheirScreens() {
        AppDriver.server();
        AppDriver.signIn("13800000000", "abc123");
        Activity settings = openSettings();
        // The name is shown masked, next to the risk type stored for this account.
        assertTrue(AppDriver.texts(settings).containsAll(Arrays.asList("张**", "稳健型")));
        int[] rows = {R.id.rl_open_bank_card, R.id.rl_setting_safe, R.id.rl_aboutus, R.id.rl_advice};
        Class<?>[] screens = {BankCarManagerActivity.class, SafeSettingActivity.class, AboutAppActivity.class, AdviceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // startedIntent is read after each click, so each row's own screen must be the next
            // one started.
            assertEquals(screens[i].getName(), AppDriver.startedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void riskEvaluationPageUpdatesTheRiskType() {
        String mobile = AppDriver.signUp();
        Activity settings = openSettings();
        assertTrue(AppDriver.texts(settings).contains("未评测"));
        settings.findViewById(R.id.rl_open_sina).performClick();
        // The open-account row must start its screen for a result, which is why it is read through
        // getNextStartedActivityForResult on the settings activity.
        assertEquals(OpenSinaActivity.class.getName(), shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
        AppDriver.startedIntent();

        settings.findViewById(R.id.rl_risk_test).performClick();
        Activity page = AppDriver.next();
        assertTrue(AppDriver.texts(page).contains("风险测评"));
        // Tapping the text opens a web page whose title extra is that same text.
        AppDriver.click(page, "限额说明");
        assertEquals("限额说明", AppDriver.startedIntent().getStringExtra(WebActivity.WEB_TITLE));

        // The server is changed first, so the reload that follows backToHome("3") already finds
        // the new type. The call must also start a screen whose index extra is 3.
        AppDriver.server().riskTest(mobile, "保守型");
        ((WebFragment) ((WebActivity) page).getSupportFragmentManager().findFragmentById(R.id.fg_content)).backToHome("3");
        assertEquals(3, AppDriver.startedIntent().getIntExtra("index", -1));
        AppDriver.await(() -> "保守型".equals(UserManage.getInstance().getUserInfo().getRiskType()));
        // A newly started settings screen shows the updated type.
        MySettingActivity.start(page);
        assertTrue(AppDriver.texts(AppDriver.next()).contains("保守型"));
    }

    /**
     * Returns whatever screen the settings row on tab 3 started.
     */
    private static Activity openSettings() {
        AppDriver.tab(AppDriver.launch(), 3).findViewById(R.id.rl_my_setting).performClick();
        return AppDriver.next();
    }
}
