/*
 * Registers a new mobile through RegisterActivity and goes on from the success screen to the
 * open-account form, where fill() enters the name and ID number. The main test then runs two
 * confirm pages in order, trade password then bank card. It reaches the success screen, lands on
 * the main screen with the invest tab checked, and checks the server's account record. The second
 * test shows which checks the form makes itself and which come back from the server. Each test
 * uses its own mobile, so the two registrations do not clash.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.zendarix.standin.StandInServer;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.customview.PasswordEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Opening the custody account: real name and ID number, trade password page, bank card page.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSinaActivityTest {

    /** Registers a new user through the app and follows "open the custody account". */
    private static Activity registerAndOpen(String mobile) {
        // The server is taken first so the verification code can be read from it below.
        StandInServer server = AppDriver.server();
        Activity main = AppDriver.launch();
        // Registration is started straight from the main screen with an explicit intent.
        main.startActivity(new android.content.Intent(main, RegisterActivity.class));
        Activity reg = AppDriver.next();
        ((EditText) reg.findViewById(R.id.edit_account)).setText(mobile);
        reg.findViewById(R.id.btn_get_verify_code).performClick();
        AppDriver.await(() -> server.lastCode(mobile) != null);
        ((EditText) reg.findViewById(R.id.edit_verify_code)).setText(server.lastCode(mobile));
        ((PasswordEditText) reg.findViewById(R.id.custom_password)).getEditText().setText("abc123");
        reg.findViewById(R.id.btn_agree_sign).performClick();
        // The success screen's button leads to the open-account form that is returned.
        AppDriver.started().findViewById(R.id.btn_regsin_success).performClick();
        return AppDriver.next();
    }

    /**
     * Empty strings are typed as they are, leaving it to the screen to refuse them.
     */
    private static void fill(Activity open, String name, String idNo) {
        ((EditText) open.findViewById(R.id.edit_real_name)).setText(name);
        ((EditText) open.findViewById(R.id.edit_id_num)).setText(idNo);
        open.findViewById(R.id.btn_open_sina).performClick();
    }

    @Test
    public void opensTheAccountSetsTheTradePasswordBindsACardAndShowsTheProducts() {
        Activity open = registerAndOpen("13900000071");
        fill(open, "李四", "110105199003071239");
        Activity setPwd = AppDriver.started();
        // Each custody page is recognised by its first text, the page title.
        assertEquals("设置交易密码", AppDriver.texts(setPwd).get(0));
        // The same password goes under both pwd and pwd2.
        AppDriver.confirm(setPwd, "pwd", "246810", "pwd2", "246810");
        Activity bindCard = AppDriver.started();
        assertEquals("绑定银行卡", AppDriver.texts(bindCard).get(0));
        AppDriver.confirm(bindCard, "bank", "CCB", "cardNo", "6217000010001234567", "pwd", "246810");

        Activity success = AppDriver.started();
        assertTrue(success instanceof OpenSinaSuccessActivity);
        success.findViewById(R.id.btn_opensina_success).performClick();
        Activity main = AppDriver.next();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_invest)).isChecked());
        // The server record must hold the name from the form and bind status 2 after the card
        // page.
        JSONObject account = AppDriver.server().account("13900000071");
        assertEquals("李四", account.getString("realName"));
        assertEquals(2, account.getIntValue("bindBankCardStatus"));
    }

    @Test
    public void emptyFieldsAreRefusedByTheAppAndABadIdNumberByTheServer() {
        Activity open = registerAndOpen("13900000072");
        // An empty ID number and then an empty name each produce their own toast at once, with no
        // await, so these checks happen in the app.
        fill(open, "王五", "");
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        fill(open, "", "110105199207152348");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // An ID number the server rejects only produces its toast later, hence the await, and the
        // form stays open for another try.
        fill(open, "王五", "110105199207152340");
        AppDriver.await(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(open.isFinishing());
    }
}
