package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A top-up the custody side never confirms: the countdown ends the polling and offers a way out.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBackActivityTest {

    @Test
    public void unconfirmedTopUpStopsPollingWhenTheCountdownEnds() {
        AppDriver.server();
        AppDriver.signIn("13800000000", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallBackActivity.class)
                .putExtra("outTradeNo", "20000101000000999");
        Activity callBack = Robolectric.buildActivity(CallBackActivity.class, intent).setup().get();
        AppDriver.wait(12000);
        assertFalse(callBack.findViewById(R.id.btn_go).isShown());
        AppDriver.wait(3000);
        assertTrue(callBack.findViewById(R.id.btn_go).isShown());
        AppDriver.wait(6000);
        assertNull(AppDriver.next());
        callBack.findViewById(R.id.btn_go).performClick();
        assertTrue(callBack.isFinishing());
    }
}
