/*
 * Starts signed out on LoginActivity and opens registration. It first submits a password the app
 * rejects, then a valid one. After registering, it hands the register result back to login by hand
 * and expects login to finish with RESULT_OK. It then goes on through the success screen to
 * OpenSinaActivity.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.widget.TextView;

import com.zendarix.standin.StandInServer;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.customview.PasswordEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering from the login screen, on to the prompt to open the custody account.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registeredUserIsLoggedInAndAskedToOpenTheAccount() {
        StandInServer server = AppDriver.server();
        UserManage.getInstance().signOut();
        // 137 plus the last eight digits of nanoTime, so reruns get fresh numbers. For example,
        // nanoTime 123456789012 gives 13756789012.
        String mobile = String.format("137%08d", System.nanoTime() % 100000000);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity register = AppDriver.click(login, R.id.tv_register);
        ((TextView) register.findViewById(R.id.edit_account)).setText(mobile);
        register.findViewById(R.id.btn_get_verify_code).performClick();
        AppDriver.await(() -> server.lastCode(mobile) != null);
        ((TextView) register.findViewById(R.id.edit_verify_code)).setText(server.lastCode(mobile));
        PasswordEditText pwd = (PasswordEditText) register.findViewById(R.id.custom_password);
        pwd.getEditText().setText("123456");
        // 123456 uses digits only, one kind where two are required, so it is refused. The code
        // already entered stays in place for the second try.
        register.findViewById(R.id.btn_agree_sign).performClick();
        assertEquals("密码必须是6-20位数字、字母、符号任意两个组合", ShadowToast.getTextOfLatestToast());

        pwd.getEditText().setText("abc123");
        register.findViewById(R.id.btn_agree_sign).performClick();
        AppDriver.await(register::isFinishing);
        assertTrue(UserManage.getInstance().isLogin());
        // The result intent is passed as null, so login must act on the result code alone.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        Activity success = AppDriver.next();
        assertTrue(success instanceof RegisterSuccesActivity);
        success.findViewById(R.id.btn_regsin_success).performClick();
        // The start made by the success button is read from the application-wide queue.
        assertEquals(OpenSinaActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
