package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zendarix.standin.StandInServer;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.activity.ChangePhoneConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Changing the bound phone: a code to the current number, then one to the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneFragmentTest {

    @Test
    public void newPhoneIsTheAccountAndTheAccountTabShows() {
        StandInServer server = AppDriver.server();
        String mobile = AppDriver.signUp();
        // The first three digits are replaced with 136; 13912345678 would become 13612345678.
        String newMobile = "136" + mobile.substring(3);
        String signUpCode = server.lastCode(mobile);
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        Activity safe = AppDriver.click(AppDriver.click(main, R.id.rl_my_setting), R.id.rl_setting_safe);
        Activity change = AppDriver.click(safe, R.id.rl_change_phone);
        // The number is shown masked: digits 0 to 2, four stars, then digits from index 7, so
        // 13912345678 shows as 139****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), ((TextView) change.findViewById(R.id.tv_mobile)).getText().toString());
        change.findViewById(R.id.btn_get_verify_code).performClick();
        // Sign-up already left a code for this number, so the wait is for a code different from
        // it, not merely any code.
        AppDriver.await(() -> !signUpCode.equals(server.lastCode(mobile)));
        ((TextView) change.findViewById(R.id.edit_verify_code)).setText(server.lastCode(mobile));
        Activity confirm = AppDriver.click(change, R.id.btn_next);
        assertTrue(confirm instanceof ChangePhoneConfirmActivity);

        ((TextView) confirm.findViewById(R.id.edit_new_mobile)).setText(newMobile);
        confirm.findViewById(R.id.btn_get_verify_code).performClick();
        // The new number had no code before, so a non-null code is enough.
        AppDriver.await(() -> server.lastCode(newMobile) != null);
        ((TextView) confirm.findViewById(R.id.edit_verify_code)).setText(server.lastCode(newMobile));
        Activity account = AppDriver.click(confirm, R.id.btn_confirm);
        assertEquals("更换手机号成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        // The screen opened by confirming is the main screen with the account tab checked.
        assertEquals(R.id.rb_my, ((RadioGroup) account.findViewById(R.id.rg_tabs)).getCheckedRadioButtonId());
        assertEquals(newMobile, UserManage.getInstance().getAccount());
        assertNotNull(server.account(newMobile));
    }
}
