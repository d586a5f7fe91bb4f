/*
 * Covers CallBackActivity in two cases, reading the screen at chosen moments between timed
 * AppDriver.wait calls. In the first, the server never confirms the order number, so the way-out
 * button appears late and no further screen may start. In the second, a confirmed top-up has its
 * status checks held back by locking the server object, and exactly one result screen may open.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
 * After a top-up: the countdown ends the polling of an unconfirmed one and offers a way out; a
 * confirmed one opens its result once, however slowly the checks are answered.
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
        // After 12000 in total the button is still hidden, and after 15000 it is shown. The
        // countdown must therefore end between the two points, and changing its length moves one
        // of these asserts.
        AppDriver.wait(12000);
        assertFalse(callBack.findViewById(R.id.btn_go).isShown());
        AppDriver.wait(3000);
        assertTrue(callBack.findViewById(R.id.btn_go).isShown());
        // A further 6000 with no started screen shows that nothing opened a result once the
        // countdown ended.
        AppDriver.wait(6000);
        assertNull(AppDriver.next());
        callBack.findViewById(R.id.btn_go).performClick();
        assertTrue(callBack.isFinishing());
    }

    @Test
    public void answersThatComeSlowlyOpenTheResultOnce() {
        AppDriver.signInSeedUser();
        ChargeActivity.charge(RuntimeEnvironment.getApplication(), "100000");
        Activity charge = AppDriver.started();
        ((EditText) charge.findViewById(R.id.edit_charge_money)).setText("500");
        charge.findViewById(R.id.btn_charge).performClick();
        AppDriver.confirm(AppDriver.started(), "pwd", "123456");
        AppDriver.started();
        // The block holds the server object's monitor for the whole wait. Any server code that
        // synchronizes on that object is stalled until the block ends, so the checks' answers come
        // late and together.
        synchronized (AppDriver.server()) {
            AppDriver.wait(6000);
        }
        AppDriver.settle();
        // The first next() holds the success text and a second returns null, so answers arriving
        // together must not open the result twice.
        assertTrue(AppDriver.texts(AppDriver.next()).contains("充值成功"));
        assertNull(AppDriver.next());
    }
}
