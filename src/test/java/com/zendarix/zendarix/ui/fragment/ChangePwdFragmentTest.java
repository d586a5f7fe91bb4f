/*
 * Robolectric test of changing the login password. A new user signs up and opens the change screen
 * through the account tab, settings and security. A wrong old password leaves the screen open with
 * the server's refusal as a toast. The right old password finishes the screen, and the new
 * password is then checked both locally and by signing in again.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Changing the login password from the security settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdFragmentTest {

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        String mobile = AppDriver.signUp();
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        Activity safe = AppDriver.click(AppDriver.click(main, R.id.rl_my_setting), R.id.rl_setting_safe);
        Activity change = AppDriver.click(safe, R.id.rl_change_pwd);
        ((TextView) change.findViewById(R.id.edit_old_pwd)).setText("abc124");
        ((TextView) change.findViewById(R.id.edit_new_pwd)).setText("xyz789");
        ((TextView) change.findViewById(R.id.edit_new_pwd_2)).setText("xyz789");
        change.findViewById(R.id.btn_change).performClick();
        // The refusal comes from the server, so the toast is awaited.
        AppDriver.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        ((TextView) change.findViewById(R.id.edit_old_pwd)).setText("abc123");
        change.findViewById(R.id.btn_change).performClick();
        // The screen finishes only after the server accepts the change, so the test waits for that
        // before reading the toast.
        AppDriver.await(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManage.getInstance().checkLoginPwd("xyz789"));
        // Signing in again uses the new password against the server.
        AppDriver.signIn(mobile, "xyz789");
    }
}
