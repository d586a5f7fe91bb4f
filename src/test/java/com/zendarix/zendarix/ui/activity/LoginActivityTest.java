/*
 * Starts each test signed out, then drives LoginActivity from the message icon or from the My tab.
 * enter() types into the account field and the PasswordEditText's inner field, then presses login,
 * so every case goes through the same validation. The tests check three things. First, the success
 * path, including how the password is kept and the result handed back to the main screen. Second,
 * that the My tab starts the login screen in a new task. Third, the order of refusals up to the
 * lock after five wrong passwords.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.umeng.socialize.sina.helper.MD5;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.local.db.User;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.customview.PasswordEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in: from a screen that asks for it, and the refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void signedOut() {
        AppDriver.server();
        UserManage.getInstance().signOut();
    }

    private static void enter(Activity login, String mobile, String pwd) {
        ((TextView) login.findViewById(R.id.edit_account)).setText(mobile);
        ((PasswordEditText) login.findViewById(R.id.custom_password)).getEditText().setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void loginAskedForByTheMessageIconOpensTheMessages() {
        Activity main = AppDriver.launch();
        Activity login = AppDriver.click(main, R.id.iv_message);
        enter(login, "13800000000", "abc123");
        AppDriver.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManage.getInstance().isLogin());
        // The stored password is read by reflection from the private mUser field. It must differ
        // from the plain MD5 of the password, yet checkLoginPwd must still accept the plain text,
        // so the way it is stored and the check must stay in step. The stored value doubles as the
        // assertion message.
        String stored = ((User) ReflectionHelpers.getField(UserManage.getInstance(), "mUser")).getPwd();
        assertTrue(stored, !stored.equals(MD5.hexdigest("abc123")) && UserManage.getInstance().checkLoginPwd("abc123"));

        // The login screen's result code and intent are handed to main by hand with receiveResult.
        // main is then expected to start the messages screen.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(MyMessageActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userCallAnsweredNotLoggedInOpensTheLoginScreen() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        // Peeks at the application's started-activity queue without taking from it. The next line
        // then takes the intent.
        AppDriver.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The mask tests only FLAG_ACTIVITY_NEW_TASK, so other flags may also be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void refusalsAndTheLimitOfFiveWrongPasswords() {
        Activity login = AppDriver.click(AppDriver.launch(), R.id.iv_message);
        // An empty password and then a seven-digit mobile are each refused by their own toast,
        // read at once with no await.
        enter(login, "13800000000", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        enter(login, "1380000", "abc123");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            enter(login, "13800000000", "wrong1");
            // Waiting for the button to be enabled again marks the end of each attempt. Without
            // it, the toast read next could still belong to the previous attempt.
            AppDriver.await(() -> login.findViewById(R.id.btn_login).isEnabled());
            assertEquals("登入密码错误", ShadowToast.getTextOfLatestToast());
        }
        // After five failures even the right password is refused, and the screen stays open.
        enter(login, "13800000000", "abc123");
        assertEquals("密码输入错误已超过5次，请找回密码登录", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
    }
}
