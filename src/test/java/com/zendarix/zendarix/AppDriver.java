package com.zendarix.zendarix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarix.standin.StandInServer;
import com.zendarix.zendarix.base.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would: against the stand-in server, from screen to screen.
 */
public final class AppDriver {

    private static StandInServer sServer;

    private AppDriver() {
    }

    /**
     * Starts the stand-in server once and points the app at it.
     */
    public static StandInServer server() {
        if (sServer == null) {
            sServer = StandInServer.start(0);
        }
        Constants.SERVER = sServer.url();
        return sServer;
    }

    /**
     * Runs the main thread until the condition holds, while the server answers on its own threads.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the given time pass on the main thread's clock.
     */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens the screen that the app started last, or null when it started none.
     */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Launches the app and follows it, waiting as a user would, to the screen where it stops for the user.
     */
    public static Activity launch() {
        server();
        Activity screen = Robolectric.buildActivity(com.zendarix.zendarix.ui.activity.SplashActivity.class).setup().get();
        for (Activity next = screen; next != null; next = nextAfterWaiting()) {
            screen = next;
        }
        return screen;
    }

    private static Activity nextAfterWaiting() {
        Activity next = next();
        if (next == null) {
            wait(3000);
            next = next();
        }
        return next;
    }

    /**
     * The texts that the screen shows.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Logs the seed user in through the real LoginActivity (signing out whoever was in before).
     */
    public static void logIn() {
        server();
        com.zendarix.zendarix.data.manage.UserManage.getInstance().signOut();
        Activity login = Robolectric.buildActivity(com.zendarix.zendarix.ui.activity.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_account)).setText("13800000000");
        ((com.zendarix.zendarix.ui.customview.PasswordEditText) login.findViewById(R.id.custom_password)).getEditText().setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
    }

    /**
     * Opens tab 0-3 of the main screen and returns the tab's view.
     */
    public static View tab(Activity main, int index) {
        main.findViewById(new int[]{R.id.rb_home, R.id.rb_invest, R.id.rb_more, R.id.rb_my}[index]).performClick();
        await(() -> true);
        return ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    /**
     * Clicks the shown view that shows this text.
     */
    public static void click(View root, String text) {
        if (!clickText(root, text)) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static int sRegistered;

    /**
     * Registers a new user through the real RegisterActivity, who stays logged in; returns the mobile.
     */
    public static String register(String inviteCode) {
        server();
        com.zendarix.zendarix.data.manage.UserManage.getInstance().signOut();
        String mobile = String.format("1369%07d", ++sRegistered);
        Activity reg = Robolectric.buildActivity(com.zendarix.zendarix.ui.activity.RegisterActivity.class).setup().get();
        ((TextView) reg.findViewById(R.id.edit_account)).setText(mobile);
        reg.findViewById(R.id.btn_get_verify_code).performClick();
        await(() -> sServer.lastCode(mobile) != null);
        ((TextView) reg.findViewById(R.id.edit_verify_code)).setText(sServer.lastCode(mobile));
        ((com.zendarix.zendarix.ui.customview.PasswordEditText) reg.findViewById(R.id.custom_password)).getEditText().setText("abc123");
        ((TextView) reg.findViewById(R.id.edit_invite)).setText(inviteCode);
        reg.findViewById(R.id.btn_agree_sign).performClick();
        await(() -> com.zendarix.zendarix.data.manage.UserManage.getInstance().getUserInfo() != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return mobile;
    }
}
