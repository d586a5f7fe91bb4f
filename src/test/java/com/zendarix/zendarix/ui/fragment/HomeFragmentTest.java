/*
 * Robolectric tests of the home tab, the fragment the main activity tags "tab0". popup waits for
 * the BannerDialog that the home fragment adds under an empty tag. started takes the next intent
 * the application started, and calling it once before a click discards intents left from
 * launching, so the next call returns the one the click started. The tests cover the home content,
 * banners, notices, the popup banner's target and the new-message dot.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.activity.AnnounceActivity;
import com.zendarix.zendarix.ui.activity.MyInviteActivity;
import com.zendarix.zendarix.ui.activity.MyMessageActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.dialog.BannerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: banners, the popup banner, the novice product, featured products, the message dot.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static Fragment home(Activity main) {
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("tab0");
    }

    private static BannerDialog popup(Activity main) {
        // The popup is added asynchronously, so it is awaited before the cast.
        AppDriver.await(() -> home(main).getChildFragmentManager().findFragmentByTag("") != null);
        return (BannerDialog) home(main).getChildFragmentManager().findFragmentByTag("");
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheHomeAndABannerOpensItsPage() {
        // With no session, the popup and the home content still appear.
        UserManage.getInstance().signOut();
        Activity main = AppDriver.launch();
        assertTrue(popup(main).getDialog().isShowing());
        List<String> texts = AppDriver.texts(main);
        // The collected texts are the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains("新手专享") && texts.contains("100起投") && texts.contains("稳盈宝2401期"));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The banner view's first child is its ViewPager, which holds two banners.
        ViewPager banners = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());

        started();
        banners.getChildAt(0).performClick();
        Intent page = started();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // A banner opens WebActivity at the announcement URL on the server, with id 1.
        assertEquals(AppDriver.server().url() + "/announcement/detail?id=1", page.getStringExtra(WebActivity.WEB_URL));

        assertEquals("银行存管系统正式上线", ((TextView) main.findViewById(R.id.tv_notice)).getText().toString());
        main.findViewById(R.id.ll_notice).performClick();
        Activity notices = AppDriver.next();
        assertTrue(notices instanceof AnnounceActivity);
        // The notice bar opens the announcement list, which has three items.
        assertEquals(3, ((RecyclerView) notices.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void popupBannerOpensItsScreen() {
        // The seed user's popup banner leads to the invite screen.
        AppDriver.signInSeedUser();
        Activity main = AppDriver.launch();
        BannerDialog popup = popup(main);
        started();
        popup.getDialog().findViewById(R.id.iv_banner).performClick();
        assertEquals(MyInviteActivity.class.getName(), started().getComponent().getClassName());
        // After the click, the fragment's dialog is dismissed and getDialog becomes null; the test
        // waits for this.
        AppDriver.await(() -> popup.getDialog() == null);
    }

    @Test
    public void newMessageDotShowsAndOpensMessages() {
        AppDriver.signUp();
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_invest).performClick();
        // The dot is awaited only after leaving the home tab and returning to it.
        main.findViewById(R.id.rb_home).performClick();
        AppDriver.await(() -> main.findViewById(R.id.v_red_dot).isShown());

        main.findViewById(R.id.iv_message).performClick();
        // Tapping the message icon hides the dot at once, before the messages screen shows.
        assertFalse(main.findViewById(R.id.v_red_dot).isShown());
        assertEquals(MyMessageActivity.class.getName(), started().getComponent().getClassName());
    }
}
