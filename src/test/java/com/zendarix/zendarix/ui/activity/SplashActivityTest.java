/*
 * Launches the app in three stored states: nothing stored, a gesture stored under USER_UUID, and
 * the fingerprint flag with one finger enrolled. The first screen reached is expected to be
 * MainActivity, PatternActivity or FingerActivity in turn. draw turns cell numbers into touch
 * events on the pattern view, so gestures can be entered in the tests.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.socialize.sina.helper.MD5;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: the splash routes to the welcome page or to the lock that is set, and on to the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchWelcomesThenShowsTheHomeTab() {
        Activity screen = AppDriver.launch();
        assertTrue(screen instanceof MainActivity);
        AppDriver.await(() -> AppDriver.texts(screen).contains("立即投资"));
        assertTrue(AppDriver.texts(screen).containsAll(Arrays.asList("首页", "投资", "发现", "我的")));
    }

    @Test
    public void storedGestureUnlocksOnlyWhenDrawnRight() {
        // The MD5 of the digits 0124 is stored. The test expects the path 0-1-2-4 to match it and
        // 0-1-2-5 not to.
        SPUtils.getInstance().put("USER_UUID", MD5.hexdigest("0124"));
        Activity pattern = AppDriver.launch();
        assertTrue(pattern instanceof PatternActivity);

        draw(pattern, 0, 1, 2, 5);
        // A wrong path leaves the lock on screen with its error tip and starts nothing.
        assertEquals("手势密码错误，请重新绘制", ((TextView) pattern.findViewById(R.id.tv_pattern_tip)).getText().toString());
        assertNull(AppDriver.next());

        draw(pattern, 0, 1, 2, 4);
        assertTrue(AppDriver.next() instanceof MainActivity);
        assertTrue(pattern.isFinishing());
    }

    @Test
    public void fingerprintLockOpensOnARecognisedFinger() {
        SPUtils.getInstance().put("fingerprint", true);
        FingerprintManager manager = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager fingerprints = Shadow.extract(manager);
        // Hardware and one enrolled finger are both set before launch, so the splash can choose
        // the fingerprint lock.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Activity finger = AppDriver.launch();
        assertTrue(finger instanceof FingerActivity);

        fingerprints.authenticationSucceeds();
        assertTrue(AppDriver.next() instanceof MainActivity);
    }

    /**
     * Draws a gesture through the given cells of the 3 x 3 grid.
     */
    private static void draw(Activity activity, int... cells) {
        // Uses the view's current size, so the view must already be laid out. A size of 0 would
        // put every point at 0.
        View view = activity.findViewById(R.id.pattern_view);
        for (int i = 0; i < cells.length; i++) {
            // The first cell gets DOWN, the last UP and any between MOVE. With a single cell only
            // DOWN is sent and the gesture is never released.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each cell maps to the centre of its third: column cell % 3 and row cell / 3, each at
            // (2k+1)/6 of the size. Cell 5 is column 2, row 1, so x is 5/6 of the width and y is
            // 3/6 of the height.
            float x = view.getWidth() * (cells[i] % 3 * 2 + 1) / 6f;
            float y = view.getHeight() * (cells[i] / 3 * 2 + 1) / 6f;
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }
}
