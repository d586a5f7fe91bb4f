/*
 * Tests the red packet screen. It switches between the available and used lists, then opens a
 * packet and uses it. Using it closes the packet screen and brings the main screen forward on its
 * invest tab. Two more tests hold the server object's lock while the screen is built: one chooses
 * the used tab during the first load, the other destroys the screen before any list arrives.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.widget.RadioGroup;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.MainActivity;
import com.zendarix.zendarix.ui.activity.MyRedPacketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Red packets: the user's packets by state, one packet, and "use" leading to the product list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRedPacketFragmentTest {

    @Test
    public void showsThePacketsAndUsingOneOpensTheProducts() {
        AppDriver.freshServer();
        AppDriver.signIn("13800000000", "abc123");
        Activity main = MyFragmentTest.accountTab();
        AppDriver.click(main, "我的红包");
        Activity packets = AppDriver.next();
        AppDriver.awaitText(packets, "可使用");
        AppDriver.click(packets, "已用红包(元)");
        AppDriver.awaitText(packets, "亲，您目前没有已用红包");
        AppDriver.click(packets, "可用红包(元)");
        // A short pause after going back to the available list lets it settle before its packet
        // row is clicked.
        AppDriver.wait(100);

        AppDriver.click(packets, "可使用");
        Activity packet = AppDriver.next();
        assertTrue(AppDriver.texts(packet).contains("¥50.00"));
        AppDriver.click(packet, "立即使用");
        // Using the packet finishes the packet screen itself before the main screen becomes the
        // next activity.
        assertTrue(packet.isFinishing());
        Activity products = AppDriver.next();
        assertEquals(MainActivity.class, products.getClass());
        assertEquals(R.id.rb_invest, ((RadioGroup) products.findViewById(R.id.rg_tabs)).getCheckedRadioButtonId());
    }

    @Test
    public void aTabChosenWhileTheFirstLoadRunsShowsItsOwnPackets() {
        AppDriver.freshServer();
        AppDriver.signInSeedUser();
        Activity packets;
        // The lock covers only building the screen and the tab click, so the used tab is chosen
        // while the first load is still pending. That tab's own empty text must then appear.
        synchronized (AppDriver.server()) {
            packets = Robolectric.buildActivity(MyRedPacketActivity.class).setup().get();
            AppDriver.click(packets, "已用红包(元)");
        }
        AppDriver.awaitText(packets, "亲，您目前没有已用红包");
    }

    @Test
    public void leavingBeforeThePacketsArriveIsSafe() {
        AppDriver.signInSeedUser();
        synchronized (AppDriver.server()) {
            Robolectric.buildActivity(MyRedPacketActivity.class).setup().pause().stop().destroy();
        }
        // No assertion: the test passes if the work left pending after destruction throws nothing
        // once settled.
        AppDriver.settle();
    }
}
