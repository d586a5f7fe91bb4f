/*
 * Signs in, opens account settings from the account tab and signs out. It checks that the user is
 * signed out, that the stored gesture entry is cleared, that settings finish, and that the main
 * screen returns on its home tab.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SPUtils;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Signing out from the account settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MySettingFragmentTest {

    @Test
    public void signOutClearsTheUserAndTheGestureAndShowsTheHomeTab() {
        AppDriver.signIn("13800000000", "abc123");
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        Activity setting = AppDriver.click(main, R.id.rl_my_setting);
        // A value is stored under USER_UUID just before signing out so the test can see that
        // sign-out clears it.
        SPUtils.getInstance().put("USER_UUID", "gesture");
        Activity home = AppDriver.click(setting, R.id.btn_sign_out);
        assertFalse(UserManage.getInstance().isLogin());
        // SPUtils.getString returns an empty string for a missing key, so this passes whether the
        // entry is removed or blanked.
        assertEquals("", SPUtils.getInstance().getString("USER_UUID"));
        assertTrue(setting.isFinishing());
        assertEquals(R.id.rb_home, ((RadioGroup) home.findViewById(R.id.rg_tabs)).getCheckedRadioButtonId());
    }
}
