package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.zendarix.standin.StandInServer;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login screen's forgotten-password step resets the password with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPwdFragmentTest {

    @Test
    public void resetPasswordLogsIn() {
        StandInServer server = AppDriver.server();
        String mobile = AppDriver.signUp();
        String signUpCode = server.lastCode(mobile);
        // Signing out first means the login screen is reached as it would be without a session.
        UserManage.getInstance().signOut();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity find = AppDriver.click(login, R.id.tv_forget_pwd);
        ((TextView) find.findViewById(R.id.edit_phone)).setText(mobile);
        find.findViewById(R.id.btn_get_verify_code).performClick();
        // Both a new code, different from the sign-up code, and the send-success toast must
        // appear.
        AppDriver.await(() -> !signUpCode.equals(server.lastCode(mobile)) && "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) find.findViewById(R.id.edit_verify_code)).setText(server.lastCode(mobile));
        ((TextView) find.findViewById(R.id.edit_new_pwd)).setText("xyz789");
        ((TextView) find.findViewById(R.id.edit_new_pwd_again)).setText("xyz788");
        find.findViewById(R.id.btn_find_pwd).performClick();
        // The mismatch is caught on the device, so the toast is there without waiting.
        assertEquals("两次密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());

        ((TextView) find.findViewById(R.id.edit_new_pwd_again)).setText("xyz789");
        find.findViewById(R.id.btn_find_pwd).performClick();
        AppDriver.await(find::isFinishing);
        assertEquals("成功找回密码，返回登录", ShadowToast.getTextOfLatestToast());
        // Only the reset screen finishes; the login screen it was opened from stays.
        assertFalse(login.isFinishing());
        // The final sign-in uses the new password against the server.
        AppDriver.signIn(mobile, "xyz789");
        assertTrue(UserManage.getInstance().isLogin());
    }
}
