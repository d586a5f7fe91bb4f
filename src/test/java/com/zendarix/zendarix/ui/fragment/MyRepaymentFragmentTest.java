/*
 * Opens the repayment calendar after one investment has been repaid and checks next month's row.
 * It then checks the year filter dialog, whose list starts with the all-pending entry followed by
 * a year, and the path from a month to its repayments and one repayment's detail.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.MonthlyRepaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The repayment calendar: months of a chosen year, the repayments of a month, one repayment.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRepaymentFragmentTest {

    @Test
    public void showsTheMonthsOfAYearAndTheirRepayments() {
        AppDriver.freshServer();
        AppDriver.signIn("13800000000", "abc123");
        AppDriver.invest("P1001", 1000);
        AppDriver.server().repay("P1001");
        // LocalDate's ISO text begins with a four-digit year, a dash and a two-digit month. Its
        // first seven characters therefore name next month in the form the calendar prints, and
        // its first four give the year the filter list must offer.
        String month = LocalDate.now().plusMonths(1).toString().substring(0, 7);
        Activity main = MyFragmentTest.accountTab();
        AppDriver.click(main, "回款计划");
        Activity calendar = AppDriver.next();
        AppDriver.awaitText(calendar, month);
        assertTrue(AppDriver.texts(calendar).contains("676.69"));

        AppDriver.click(calendar, "全部待收");
        ListView years = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_items);
        assertEquals("全部待收", years.getItemAtPosition(0));
        assertEquals(month.substring(0, 4), years.getItemAtPosition(1));
        // Choosing position 1 sets the filter label to that year, and next month's row must still
        // show.
        shadowOf(years).performItemClick(1);
        assertEquals(month.substring(0, 4), ((TextView) calendar.findViewById(R.id.tv_filter)).getText().toString());
        AppDriver.awaitText(calendar, month);

        AppDriver.click(calendar, month);
        Activity monthly = AppDriver.next();
        assertEquals(MonthlyRepaymentActivity.class, monthly.getClass());
        AppDriver.awaitText(monthly, "已还");
        AppDriver.click(monthly, "已还");
        assertTrue(AppDriver.texts(AppDriver.started()).contains("还款已成功"));
    }
}
