/*
 * Drives the security settings screen under Robolectric: each test signs in, opens the "my" tab
 * and goes through settings into the safety page, then acts on its switches with synthetic touch
 * events. The gesture test verifies the login password in a dialog, draws a pattern twice and
 * checks that the next launch opens the pattern lock. The fingerprint tests feed success and
 * failure callbacks through ShadowFingerprintManager. They check the dialog status text, the
 * switch and the stored "fingerprint" preference, including when the screen is stopped or
 * destroyed before the timed close. The trade password test fills two custody web pages in turn.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.suke.widget.SwitchButton;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.FingerActivity;
import com.zendarix.zendarix.ui.activity.MainActivity;
import com.zendarix.zendarix.ui.activity.PatternActivity;
import com.zendarix.zendarix.ui.activity.SafeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The security settings: gesture lock, fingerprint lock and the trade password.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeSettingFragmentTest {

    /**
     * The password passed to signIn here is the one the gesture test must type into the verify
     * dialog; the result is the activity AppDriver.click returns for the last of the two clicks.
     */
    private static Activity openSafeSetting() {
        AppDriver.signIn("13800000000", "abc123");
        Activity main = AppDriver.launch();
        // The tab click stays on the main activity, so the next click still starts from main.
        main.findViewById(R.id.rb_my).performClick();
        return AppDriver.click(AppDriver.click(main, R.id.rl_my_setting), R.id.rl_setting_safe);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // x and y are fractions of the view size, so (0.5, 0.5) is the centre; a view not yet laid
        // out has size 0 and every touch lands at (0, 0).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth(), y * view.getHeight(), 0));
    }

    /** Taps a switch and lets its animation end. */
    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, .5f, .5f);
        touch(view, MotionEvent.ACTION_UP, .5f, .5f);
        AppDriver.wait(1000);
    }

    /** Draws a gesture through the given cells of the 3 x 3 grid. */
    private static void draw(Activity activity, int... cells) {
        for (int i = 0; i < cells.length; i++) {
            // Cells are numbered row by row: column cell % 3, row cell / 3, and column c has its
            // centre at (2c + 1) / 6 of the width. For example, cell 4 maps to (3/6, 3/6), the
            // centre, and cell 2 to (5/6, 1/6). The first cell sends DOWN, the last UP and the
            // rest MOVE; a single cell sends only DOWN, because i == 0 is tested first.
            touch(activity.findViewById(R.id.pattern_view), i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    (cells[i] % 3 * 2 + 1) / 6f, (cells[i] / 3 * 2 + 1) / 6f);
        }
    }

    @Test
    public void gestureSetHereUnlocksTheNextLaunch() {
        Activity safe = openSafeSetting();
        SwitchButton pattern = (SwitchButton) safe.findViewById(R.id.switch_button_pattern);
        tap(pattern);
        // Tapping the pattern switch opens a password dialog; the same dialog is reused for the
        // wrong and then the right password.
        Dialog verify = ShadowDialog.getLatestDialog();
        ((TextView) verify.findViewById(R.id.et_pwd)).setText("abc124");
        verify.findViewById(R.id.btn_active).performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((TextView) verify.findViewById(R.id.et_pwd)).setText("abc123");
        verify.findViewById(R.id.btn_active).performClick();
        // The activity taken here is the one started by the accepted password, the gesture drawing
        // screen.
        Activity set = AppDriver.next();
        draw(set, 0, 1, 2, 4);
        // The same four cells are drawn twice, first to set the gesture and then to confirm it.
        draw(set, 0, 1, 2, 4);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        assertTrue(pattern.isChecked());

        // A fresh launch after the gesture is saved must stop at the pattern lock, and the same
        // cells must lead on to the main screen.
        Activity lock = AppDriver.launch();
        assertTrue(lock instanceof PatternActivity);
        draw(lock, 0, 1, 2, 4);
        assertTrue(AppDriver.next() instanceof MainActivity);
    }

    @Test
    public void fingerprintSwitchedOnHereLocksTheNextLaunch() {
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        // The shadow reports fingerprint hardware and one enrolled print before the switch is
        // tapped.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Activity safe = openSafeSetting();
        SwitchButton finger = (SwitchButton) safe.findViewById(R.id.switch_button_finger);
        tap(finger);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A failure leaves the dialog open with a retry message, so the later success is sent to
        // the same dialog.
        fingerprints.authenticationFails();
        assertEquals("指纹识别失败，请重试！", ((TextView) dialog.findViewById(R.id.tv_finger_status)).getText().toString());
        AppDriver.wait(1300);
        fingerprints.authenticationSucceeds();
        assertEquals("指纹验证成功", ((TextView) dialog.findViewById(R.id.tv_finger_status)).getText().toString());
        // Success is followed by a timed close; after 1300 ms the dialog must be gone, with the
        // switch on and the preference stored as true.
        AppDriver.wait(1300);
        assertFalse(dialog.isShowing());
        assertTrue(finger.isChecked());
        assertTrue(SPUtils.getInstance().getBoolean("fingerprint"));

        assertTrue(AppDriver.launch() instanceof FingerActivity);
    }

    @Test
    public void leavingRightAfterTheFingerprintMatchKeepsTheChange() {
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        AppDriver.signInSeedUser();
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_my).performClick();
        // The activity started by this click is not used; the next line rebuilds
        // SafeSettingActivity from the intent that was started, so the test controls its
        // lifecycle.
        AppDriver.click(main, R.id.rl_my_setting).findViewById(R.id.rl_setting_safe).performClick();
        ActivityController<SafeSettingActivity> screen = Robolectric.buildActivity(SafeSettingActivity.class, AppDriver.startedIntent()).setup();
        SwitchButton finger = (SwitchButton) screen.get().findViewById(R.id.switch_button_finger);
        tap(finger);
        fingerprints.authenticationSucceeds();
        // The screen is paused, saved and stopped right after the match and before the timed
        // close. Once it resumes, the dialog must be closed and the switch still on.
        screen.pause().saveInstanceState(new Bundle()).stop();
        AppDriver.wait(1300);
        screen.restart().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(finger.isChecked());

        // A second tap switches fingerprint off. This time the screen is destroyed before the
        // delay ends, and the preference must still read false afterwards.
        tap(finger);
        fingerprints.authenticationSucceeds();
        screen.pause().stop().destroy();
        AppDriver.wait(1300);
        assertFalse(SPUtils.getInstance().getBoolean("fingerprint"));
    }

    @Test
    public void tradePasswordChangedThenResetOnTheCustodyPage() {
        Activity safe = openSafeSetting();
        // Field arguments are name and value pairs for the page. The change uses the old password
        // and the new one twice; the reset uses an ID number instead of the old password.
        custody(AppDriver.click(safe, R.id.rl_change_pay_pwd), "修改交易密码成功", "old", "123456", "pwd", "654321", "pwd2", "654321");
        custody(AppDriver.click(safe, R.id.rl_reset_pay_pwd), "重置交易密码成功", "idNo", "110105198506124510", "pwd", "123456", "pwd2", "123456");
    }

    /**
     * Each custody page must finish after confirm, and the activity shown next must contain the
     * result message.
     */
    private static void custody(Activity web, String result, String... fields) {
        AppDriver.confirm(web, fields);
        assertTrue(web.isFinishing());
        assertTrue(AppDriver.texts(AppDriver.next()).contains(result));
    }
}
