/*
 * Drives the third bottom tab of the main screen, the one AppDriver.tab returns for index 2,
 * through three scenarios. The first shows the news line and entries for a signed-in user. The
 * second sends a signed-out user tapping an activity row to login, then on to the activity page.
 * The third tears the screen down while the tab's data is being fetched.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.activity.AnnounceActivity;
import com.zendarix.zendarix.ui.activity.ComputerActivity;
import com.zendarix.zendarix.ui.activity.LoginActivity;
import com.zendarix.zendarix.ui.activity.MainActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.customview.PasswordEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover tab: announcements, activities, calculator and hotline; activities need a login.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @Test
    public void discoverShowsNewsAndOpensItsEntries() {
        AppDriver.server();
        AppDriver.signIn("13800000000", "abc123");
        View more = AppDriver.tab(AppDriver.launch(), 2);
        TextView notice = (TextView) more.findViewById(R.id.tv_notice);
        // The notice line fills in after the screen opens, so the test polls for the expected
        // headline instead of reading it at once.
        AppDriver.await(() -> notice.getText().toString().equals("银行存管系统正式上线"));

        more.findViewById(R.id.rl_announce).performClick();
        Activity announce = AppDriver.next();
        assertTrue(announce instanceof AnnounceActivity);
        assertTrue(AppDriver.texts(announce).contains("春节期间提现安排"));
        ((RecyclerView) announce.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // The second announcement row opens a web page whose address is the test server's base URL
        // plus the detail path with id 1.
        assertEquals(AppDriver.server().url() + "/announcement/detail?id=1", AppDriver.next().getIntent().getStringExtra(WebActivity.WEB_URL));

        more.findViewById(R.id.ll_jisuanqi).performClick();
        assertTrue(AppDriver.next() instanceof ComputerActivity);

        // The hotline first shows a confirmation dialog. Only its confirm button leads to the dial
        // intent, which carries the number as a tel: URI.
        more.findViewById(R.id.ll_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        AppDriver.clickText(call.getWindow().getDecorView(), "确定");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void activityAsksForLoginThenOpensItsPage() {
        AppDriver.server();
        // Signing out first makes the activity rows go through the login step.
        UserManage.getInstance().signOut();
        Activity main = AppDriver.launch();
        RecyclerView activities = (RecyclerView) AppDriver.tab(main, 2).findViewById(R.id.recycler_view);
        AppDriver.await(() -> activities.getChildCount() == 2);

        activities.getChildAt(1).performClick();
        // The tap starts login for a result instead of opening the page. The test therefore builds
        // that login activity itself from the captured intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        ((TextView) login.findViewById(R.id.edit_account)).setText("13800000000");
        ((PasswordEditText) login.findViewById(R.id.custom_password)).getEditText().setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        AppDriver.await(login::isFinishing);
        // Hands the login screen's result code and data back to the main activity. This result is
        // what makes it go on to open the activity page.
        shadowOf(main).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        Activity page = AppDriver.next();
        assertTrue(page instanceof WebActivity);
        assertEquals("https://m.lender.example/activity/novice", page.getIntent().getStringExtra(WebActivity.WEB_URL));
    }

    @Test
    public void leavingBeforeTheNewsArriveIsSafe() {
        AppDriver.signInSeedUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.settle();
        // Holding the server object's monitor keeps opening the tab and pausing, stopping and
        // destroying the activity in one block. This holds with respect to any code that locks the
        // same object.
        synchronized (AppDriver.server()) {
            AppDriver.tab(main.get(), 2);
            main.pause().stop().destroy();
        }
        // There is no assertion: the test passes as long as settling the pending work after
        // destruction throws nothing.
        AppDriver.settle();
    }
}
