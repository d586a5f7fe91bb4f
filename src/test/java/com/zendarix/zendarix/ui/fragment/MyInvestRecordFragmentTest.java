/*
 * Walks from the account tab into the invest records after two investments, one of them repaid.
 * The first tab lists the unrepaid product and the failure tab shows its empty text. The "回款中" tab
 * lists the repaid investment, whose record leads to its detail screen and then to one repayment's
 * detail.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.MyInvestDetailActivity;
import com.zendarix.zendarix.ui.activity.RepaymentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Invest records: the tabs by state, an investment's details and one of its repayments.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInvestRecordFragmentTest {

    @Test
    public void showsTheInvestmentsByStateAndTheirRepayments() {
        AppDriver.freshServer();
        AppDriver.signIn("13800000000", "abc123");
        AppDriver.invest("P1001", 1000);
        AppDriver.invest("P1003", 2000);
        AppDriver.server().repay("P1003");
        Activity main = MyFragmentTest.accountTab();
        AppDriver.click(main, "投资记录");
        Activity records = AppDriver.next();
        AppDriver.awaitText(records, "稳盈宝2401期");
        // 1,015.04 here and 2,031.33 below are the figures the rows show for the 1,000 and 2,000
        // investments.
        assertTrue(AppDriver.texts(records).contains("1,015.04"));
        AppDriver.awaitText(records, "亲，您目前没有失败记录");

        AppDriver.click(records, "回款中");
        assertEquals(1, ((ViewPager) records.findViewById(R.id.vp_invest_record)).getCurrentItem());
        AppDriver.awaitText(records, "2,031.33");
        AppDriver.click(records, "季享利2403期");
        Activity detail = AppDriver.next();
        assertEquals(MyInvestDetailActivity.class, detail.getClass());
        // The detail's repayment rows load after the screen opens, so the test waits for the "已还"
        // entry before reading or clicking it.
        AppDriver.awaitText(detail, "已还");
        assertTrue(AppDriver.texts(detail).contains("回款中"));
        AppDriver.click(detail, "已还");
        Activity repayment = AppDriver.started();
        assertEquals(RepaymentDetailActivity.class, repayment.getClass());
        assertTrue(AppDriver.texts(repayment).contains("还款已成功"));
    }
}
