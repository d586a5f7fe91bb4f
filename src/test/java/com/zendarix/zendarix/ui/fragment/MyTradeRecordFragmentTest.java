/*
 * Tests the trade record screen after a top-up and an investment. The screen opens a filter for a
 * result, where a type and a date range are chosen, and leads to one record's detail. pickDate
 * drives the filter's date pickers. Other tests tear the screen down with a request outstanding,
 * the second pass also cancelling calls, and check that a failed page loads on the next scroll.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.zendarix.zendarix.AppDriver;
import com.lzy.okgo.OkGo;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.base.Constants;
import com.zendarix.zendarix.ui.activity.MyTradeRecordActivity;
import com.zendarix.zendarix.ui.activity.RecordDetailActivity;
import com.zendarix.zendarix.ui.activity.RecordFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trade records: the user's top-ups and investments, filtered by type and dates, and one record.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTradeRecordFragmentTest {

    private static void pickDate(Activity filter, int field, LocalDate date) {
        filter.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so the LocalDate month is lowered by one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The filter prints the chosen date without zero padding, so the awaited text is built
        // from the plain int fields.
        AppDriver.awaitText(filter, date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth());
    }

    @Test
    public void filtersTheRecordsAndShowsOne() {
        AppDriver.freshServer();
        AppDriver.signIn("13800000000", "abc123");
        AppDriver.invest("P1001", 1000);
        Activity main = MyFragmentTest.accountTab();
        AppDriver.click(main, "交易记录");
        Activity records = AppDriver.next();
        AppDriver.awaitText(records, "100,000.00");
        assertTrue(AppDriver.texts(records).contains("-1,000.00"));

        AppDriver.click(records, "筛选");
        ShadowActivity.IntentForResult request = shadowOf(records).getNextStartedActivityForResult();
        // The filter screen is built from the captured intent so that its result can later be
        // handed back to the records screen.
        Activity filter = Robolectric.buildActivity(RecordFilterActivity.class, request.intent).setup().get();
        AppDriver.click(filter, "所有记录");
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_items)).performItemClick(4);
        LocalDate today = LocalDate.now();
        // a one-digit month earlier in the year than today's, which the filter writes as e.g. "2024-9-1"
        pickDate(filter, R.id.tv_start_time, LocalDate.of(today.getYear(), today.getMonthValue() >= 10 ? 9 : 1, 1));
        pickDate(filter, R.id.tv_end_time, today);
        // After position 4 of the type list is chosen, the filter screen shows "投资".
        assertTrue(AppDriver.texts(filter).contains("投资"));
        AppDriver.click(filter, "确定");
        assertTrue(filter.isFinishing());
        shadowOf(records).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Once the filtered list replaces the old one, the 100,000.00 top-up is gone and the
        // -1,000.00 investment remains.
        AppDriver.await(() -> !AppDriver.texts(records).contains("100,000.00"));
        AppDriver.awaitText(records, "-1,000.00");

        AppDriver.click(records, "-1,000.00");
        Activity record = AppDriver.next();
        assertEquals(RecordDetailActivity.class, record.getClass());
        assertTrue(AppDriver.texts(record).contains("稳盈宝2401期"));
    }

    @Test
    public void leavingBeforeTheRecordsArriveIsSafe() {
        AppDriver.signInSeedUser();
        // The first pass only destroys the screen while its request is held. The second also
        // cancels every call in the OkGo client's dispatcher, so the request's failure comes back
        // after the screen is gone.
        for (int i = 0; i < 2; i++) {
            synchronized (AppDriver.server()) {
                Robolectric.buildActivity(MyTradeRecordActivity.class).setup().pause().stop().destroy();
                if (i == 1) {
                    OkGo.CLIENT.dispatcher().cancelAll(); // the network drops
                }
            }
            // Runs the pending work after each teardown; the test passes if none of it throws.
            AppDriver.settle();
        }
    }

    @Test
    public void aPageThatFailedComesWithTheNextScroll() {
        AppDriver.freshServer();
        AppDriver.signInSeedUser();
        // Twenty investments plus the one earlier record a fresh account has, as the filter test
        // shows, make 21 rows.
        for (int i = 0; i < 20; i++) {
            AppDriver.invest("P1001", 100);
        }
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(MyTradeRecordActivity.class).setup().get().findViewById(R.id.recycler_view);
        AppDriver.settle();
        // Pointing the app at a closed local port makes the next page request fail.
        Constants.SERVER = "http://127.0.0.1:1"; // the network is down
        list.scrollBy(0, 100000);
        AppDriver.server();
        AppDriver.settle();
        // Scrolling back a little and then to the end again, after AppDriver.server() is called,
        // triggers the next-page load a second time. That retry must bring in the failed page.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        AppDriver.settle();
        assertEquals(21, list.getAdapter().getItemCount());
    }
}
