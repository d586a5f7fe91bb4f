/*
 * Tests the account tab of the main screen and provides two helpers used elsewhere in this
 * package. accountTab reaches the tab; startedName reads which activity was started next. One test
 * checks the asset figures, the unread message dot, and that each entry row starts its own screen.
 * The other shows that a signed-out user is sent to login and then sees the assets.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.activity.LoginActivity;
import com.zendarix.zendarix.ui.activity.MyCapitalActivity;
import com.zendarix.zendarix.ui.activity.MyCouponActivity;
import com.zendarix.zendarix.ui.activity.MyInvestRecordActivity;
import com.zendarix.zendarix.ui.activity.MyInviteActivity;
import com.zendarix.zendarix.ui.activity.MyMessageActivity;
import com.zendarix.zendarix.ui.activity.MyRedPacketActivity;
import com.zendarix.zendarix.ui.activity.MyRepaymentActivity;
import com.zendarix.zendarix.ui.activity.MySettingActivity;
import com.zendarix.zendarix.ui.activity.MyTradeRecordActivity;
import com.zendarix.zendarix.ui.customview.PasswordEditText;
import com.zendarix.zendarix.util.MoneyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account tab: the user's assets, the unread dot, and the way to each of the user's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Launches the main screen, selects the account tab and returns once the settings entry text
     * is present. Callers get the main activity, not the fragment.
     */
    static Activity accountTab() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        AppDriver.awaitText(main, "账户设置");
        return main;
    }

    private static String startedName() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Takes the next intent from the application's queue of started activities, so each call
        // consumes one. Null means nothing was started since the last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void showsTheAssetsAndOpensTheUsersScreens() {
        AppDriver.freshServer();
        AppDriver.signIn("13800000000", "abc123");
        AppDriver.invest("P1001", 1000);
        JSONObject assets = AppDriver.server().account("13800000000");
        Activity main = accountTab();
        AppDriver.awaitText(main, MoneyUtil.formatMoneyThousHold(assets.getString("assetsMoney")));
        // 99,000.00 is the 100,000.00 of a fresh account less the 1,000 invested above.
        AppDriver.awaitText(main, "99,000.00");
        AppDriver.awaitText(main, "1张可用");
        // The account fragment is looked up by its tag so that only its own views are searched for
        // the dot.
        View tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab3").getView();
        View dot = tab.findViewById(R.id.v_red_dot);
        AppDriver.await(() -> dot.getVisibility() == View.VISIBLE);

        tab.findViewById(R.id.iv_message_my).performClick();
        // Opening messages hides the dot straight away.
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals(MyMessageActivity.class.getName(), startedName());
        // Entries and screens are paired by index, so both arrays must keep the same length and
        // order. The entry text serves as the failure message.
        String[] entries = {"资产详情", "投资记录", "回款计划", "我的红包", "我的加息券", "交易记录", "我的邀请", "账户设置"};
        Class<?>[] screens = {MyCapitalActivity.class, MyInvestRecordActivity.class, MyRepaymentActivity.class,
                MyRedPacketActivity.class, MyCouponActivity.class, MyTradeRecordActivity.class,
                MyInviteActivity.class, MySettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            AppDriver.click(main, entries[i]);
            assertEquals(entries[i], screens[i].getName(), startedName());
        }
    }

    @Test
    public void notLoggedInOpensTheLoginThenShowsTheAssets() {
        AppDriver.freshServer();
        UserManage.getInstance().signOut();
        Activity main = accountTab();
        // With no user signed in, opening the account tab starts the login screen without any
        // further click.
        Activity login = AppDriver.started();
        assertEquals(LoginActivity.class, login.getClass());
        ((TextView) login.findViewById(R.id.edit_account)).setText("13800000000");
        ((PasswordEditText) login.findViewById(R.id.custom_password)).getEditText().setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        // After login, the main screen shows the fresh account's 100,000.00 without being
        // reopened.
        AppDriver.awaitText(main, "100,000.00");
    }
}
