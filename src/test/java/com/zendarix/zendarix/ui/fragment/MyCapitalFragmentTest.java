/*
 * Checks the capital detail screen reached from the account tab. After one 1,000 investment, every
 * amount the server reports for the account must appear, formatted by
 * MoneyUtil.formatMoneyThousHold. The pie's three slices must match the balance, zero frozen money
 * and the money due. A fresh account must not show the interest-due row.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.util.MoneyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The capital chart: the account's amounts and a pie of balance, frozen money and money due.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCapitalFragmentTest {

    private static Activity capital() {
        Activity main = MyFragmentTest.accountTab();
        // Waiting for the coupon count text ensures the account tab's data has loaded before the
        // capital entry is clicked.
        AppDriver.awaitText(main, "1张可用");
        AppDriver.click(main, "资产详情");
        return AppDriver.next();
    }

    @Test
    public void showsTheAssetsAndTheirPie() {
        AppDriver.freshServer();
        AppDriver.signIn("13800000000", "abc123");
        AppDriver.invest("P1001", 1000);
        JSONObject assets = AppDriver.server().account("13800000000");
        Activity capital = capital();

        List<String> texts = AppDriver.texts(capital);
        for (String key : new String[]{"assetsMoney", "balanceMoney", "dueInMoney", "noReturn"}) {
            // The key is the assertion message, so a failure names the amount that was missing.
            assertTrue(key, texts.contains(MoneyUtil.formatMoneyThousHold(assets.getString(key))));
        }
        List<SliceValue> pie = ((PieChartView) capital.findViewById(R.id.chart)).getPieChartData().getValues();
        // Balance slice: the 100,000.00 a fresh account holds, less the 1,000 just invested, gives
        // 99,000.
        assertEquals(99000, pie.get(0).getValue(), 0.01);
        assertEquals(0, pie.get(1).getValue(), 0.01);
        assertEquals(assets.getFloatValue("dueInMoney"), pie.get(2).getValue(), 0.01);
    }

    @Test
    public void noInterestDueHidesItsRow() {
        AppDriver.freshServer();
        AppDriver.signIn("13800000000", "abc123");
        assertFalse(AppDriver.texts(capital()).contains("待付利息(元)"));
    }
}
