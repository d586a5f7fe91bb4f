package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        AppDriver.logIn();
        Activity settings = openSettings();
        assertTrue(AppDriver.texts(settings).containsAll(Arrays.asList("张**", "稳健型")));
        int[] rows = {R.id.rl_open_bank_card, R.id.rl_setting_safe, R.id.rl_aboutus, R.id.rl_advice};
        Class<?>[] screens = {BankCarManagerActivity.class, SafeSettingActivity.class, AboutAppActivity.class, AdviceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void riskEvaluationPageUpdatesTheRiskType() {
        String mobile = AppDriver.register("");
        Activity settings = openSettings();
        assertTrue(AppDriver.texts(settings).contains("未评测"));
        settings.findViewById(R.id.rl_open_sina).performClick();
        assertEquals(OpenSinaActivity.class.getName(), shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
        started();

        settings.findViewById(R.id.rl_risk_test).performClick();
        Activity page = AppDriver.next();
        assertTrue(AppDriver.texts(page).contains("风险测评"));
        AppDriver.click(page.getWindow().getDecorView(), "限额说明");
        assertEquals("限额说明", started().getStringExtra(WebActivity.WEB_TITLE));

        AppDriver.server().riskTest(mobile, "保守型");
        ((WebFragment) ((WebActivity) page).getSupportFragmentManager().findFragmentById(R.id.fg_content)).backToHome("3");
        assertEquals(3, started().getIntExtra("index", -1));
        AppDriver.await(() -> "保守型".equals(UserManage.getInstance().getUserInfo().getRiskType()));
        MySettingActivity.start(page);
        assertTrue(AppDriver.texts(AppDriver.next()).contains("保守型"));
    }

    private static Activity openSettings() {
        AppDriver.tab(AppDriver.launch(), 3).findViewById(R.id.rl_my_setting).performClick();
        return AppDriver.next();
    }

    private static Intent started() {
        Intent[] next = new Intent[1];
        AppDriver.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
