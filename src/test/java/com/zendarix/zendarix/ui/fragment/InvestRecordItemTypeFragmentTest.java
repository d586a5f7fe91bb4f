/*
 * Checks paging in the invest record screen. The signed-in user makes 21 investments in one
 * product, and that product is then repaid. The test opens the record screen, switches to the
 * "回款中" tab and polls that tab's list until it holds every row.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.MyInvestRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A tab of invest records loads its further pages when its last row shows.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestRecordItemTypeFragmentTest {

    @Test
    public void theRepayingTabLoadsItsSecondPage() {
        AppDriver.freshServer();
        AppDriver.signIn("13800000000", "abc123");
        for (int i = 0; i < 21; i++) {
            AppDriver.invest("P1001", 100);
        }
        AppDriver.server().repay("P1001");
        MyInvestRecordActivity records = Robolectric.buildActivity(MyInvestRecordActivity.class).setup().get();
        AppDriver.awaitText(records, "稳盈宝2401期");
        AppDriver.click(records, "回款中");
        ViewPager pager = (ViewPager) records.findViewById(R.id.vp_invest_record);
        // Takes the second pager fragment to reach its RecyclerView; index 1 matches the tab
        // clicked just above.
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_view);
        // Polls until the adapter reports all 21 rows. Each check first sleeps 100 ms so that
        // later page loads have time to finish.
        AppDriver.await(() -> {
            AppDriver.wait(100);
            return list.getAdapter().getItemCount() == 21;
        });
    }
}
