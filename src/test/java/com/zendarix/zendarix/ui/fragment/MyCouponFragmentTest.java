/*
 * Covers the coupon screen reached from the account tab and how it reacts when a coupon is spent
 * elsewhere. The first test switches the pager between state tabs and opens one coupon's detail.
 * The second keeps the coupon screen stopped while the only coupon is used in an investment
 * through the product detail and pay screens. It then restarts that screen and expects the unused
 * tab to be empty.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.CouponDetailActivity;
import com.zendarix.zendarix.ui.activity.MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupons: the tabs by state and one coupon's terms.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponFragmentTest {

    @Test
    public void showsTheCouponsByStateAndOneCoupon() {
        AppDriver.freshServer();
        AppDriver.signIn("13800000000", "abc123");
        Activity main = MyFragmentTest.accountTab();
        AppDriver.click(main, "我的加息券");
        Activity coupons = AppDriver.next();
        AppDriver.awaitText(coupons, "1%加息券");
        AppDriver.click(coupons, "已使用");
        // Clicking the used tab must move the pager to page 1 before that page's empty text is
        // awaited.
        assertEquals(1, ((ViewPager) coupons.findViewById(R.id.vp_wrap)).getCurrentItem());
        AppDriver.awaitText(coupons, "亲，暂无已使用加息券");

        AppDriver.click(coupons, "1%加息券");
        Activity coupon = AppDriver.next();
        assertEquals(CouponDetailActivity.class, coupon.getClass());
        assertTrue(AppDriver.texts(coupon).contains("+1.0%加息券"));
        assertTrue(AppDriver.texts(coupon).contains("来源：新手注册奖励"));
    }

    @Test
    public void showsTheCouponsAnewWhenTheUserComesBack() {
        AppDriver.freshServer();
        AppDriver.signInSeedUser();
        ActivityController<MyCouponActivity> coupons = Robolectric.buildActivity(MyCouponActivity.class).setup();
        AppDriver.awaitText(coupons.get(), "1%加息券");
        // Pausing and stopping without destroying keeps the screen alive. The later restart and
        // resume then exercise its refresh on return rather than a fresh build.
        coupons.pause().stop();

        Activity pay = AppDriver.click(ProductDetailFragmentTest.open("P1001"), R.id.btn_bottom);
        pay.findViewById(R.id.rl_plus_rate_coupon).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(pay).getNextStartedActivityForResult();
        // The coupon chooser opened for a result becomes the next activity. Tapping its first row
        // picks the coupon.
        Activity list = AppDriver.next();
        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.wait(300);
        // Delivers the chooser's result code and data to the pay screen as if the chooser had
        // returned.
        shadowOf(pay).receiveResult(choose.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ((EditText) pay.findViewById(R.id.edit_invest_money)).setText("1000");
        pay.findViewById(R.id.btn_agree_pay).performClick();
        // The activity the pay button started is confirmed with the test password, which completes
        // the investment and spends the coupon.
        AppDriver.confirm(AppDriver.started(), "pwd", "123456");

        coupons.restart().resume();
        AppDriver.awaitText(coupons.get(), "亲，暂无未使用加息券");
    }
}
