/*
 * Builds the filter screen from an intent whose start date comes one day after its end date,
 * clicks the button with the given label, and checks the latest toast and that the screen stays
 * open. Dates use year-month-day form without zero padding.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.ui.activity.RecordFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The trade record filter refuses a start date after the end date.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordFilterFragmentTest {

    @Test
    public void refusesAStartAfterTheEnd() {
        Intent intent = new Intent().putExtra("START_TIME", "2024-3-10").putExtra("END_TIME", "2024-3-9");
        // setup() carries the activity through create, start and resume, so its views are laid out
        // before the click.
        Activity filter = Robolectric.buildActivity(RecordFilterActivity.class, intent).setup().get();
        AppDriver.click(filter, "确定");
        assertEquals("开始时间不能超过结束时间", ShadowToast.getTextOfLatestToast());
        // A screen that is not finishing shows the bad range was refused rather than returned to
        // the caller.
        assertFalse(filter.isFinishing());
    }
}
