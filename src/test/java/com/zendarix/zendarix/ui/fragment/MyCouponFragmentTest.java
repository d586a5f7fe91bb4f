package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.CouponDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        assertEquals(1, ((ViewPager) coupons.findViewById(R.id.vp_wrap)).getCurrentItem());
        AppDriver.awaitText(coupons, "亲，暂无已使用加息券");

        AppDriver.click(coupons, "1%加息券");
        Activity coupon = AppDriver.next();
        assertEquals(CouponDetailActivity.class, coupon.getClass());
        assertTrue(AppDriver.texts(coupon).contains("+1.0%加息券"));
        assertTrue(AppDriver.texts(coupon).contains("来源：新手注册奖励"));
    }
}
