package com.zendarix.zendarix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.zendarix.standin.StandInServer;
import com.zendarix.zendarix.base.Constants;
import com.zendarix.zendarix.data.remote.InvestRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.ProductInvestReq;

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

    /**
     * Shared by every test in the JVM until freshServer replaces it.
     */
    private static StandInServer sServer;
    /**
     * Gives each sign-up its own mobile: the first is "13710000001", and numbers stay 11 digits up
     * to 9,999,999.
     */
    private static int sSignUps;

    private AppDriver() {
    }

    /**
     * Starts the stand-in server once and points the app at it.
     */
    public static StandInServer server() {
        if (sServer == null) {
            // Port 0 lets the system pick a free port, which is why the URL is read back.
            sServer = StandInServer.start(0);
        }
        // Set on every call, because a test may have pointed Constants.SERVER at a server of its
        // own.
        Constants.SERVER = sServer.url();
        return sServer;
    }

    /**
     * Runs the main thread until the condition holds, while the server answers on its own threads.
     */
    public static void await(BooleanSupplier condition) {
        // Wall-clock deadline of 10 s, because the server's threads run in real time, not on the
        // looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs what the HTTP threads posted to the main thread, so their callbacks are handled
            // before each check.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            try {
                // The short sleep gives the server and HTTP threads time to answer between passes.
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
        // Advances only the looper's virtual clock, running the delayed posts that fall due. No
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens the screen that the app started last, or null when it started none.
     */
    public static Activity next() {
        // Each intent is taken off the queue, so a started screen is opened at most once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so the screen is laid
            // out and shown.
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
        // Follows each screen the previous one starts, and stops when none starts even after 3 s
        // of looper time.
        for (Activity next = screen; next != null; next = nextAfterWaiting()) {
            screen = next;
        }
        settle();
        return screen;
    }

    /**
     * Runs the main thread until every request the app made is answered and handled, so that what
     * a screen loads at its start (e.g. the home tab's popup) is there before the next step.
     */
    public static void settle() {
        await(() -> {
            // A call still in flight has not posted its answer yet.
            if (OkGo.CLIENT.dispatcher().runningCallsCount() > 0) {
                return false;
            }
            // Idles once more after seeing none, because a handled answer may start a new request.
            // Only a count still at zero ends the wait.
            ShadowLooper.idleMainLooper();
            return OkGo.CLIENT.dispatcher().runningCallsCount() == 0;
        });
    }

    private static Activity nextAfterWaiting() {
        Activity next = next();
        if (next == null) {
            // Three seconds of looper time lets a screen that starts its successor after a delay
            // do so.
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
        // A hidden view and everything under it is skipped, so only what the user sees is
        // collected.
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

    // --- funds (issue 7): log in, follow the app to its next screen, confirm a custody page ---

    /**
     * Logs in through the real LoginActivity.
     */
    public static void signIn(String mobile, String pwd) {
        Activity login = Robolectric.buildActivity(com.zendarix.zendarix.ui.activity.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_account)).setText(mobile);
        ((com.zendarix.zendarix.ui.customview.PasswordEditText) login.findViewById(R.id.custom_password)).getEditText().setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        // A login that never finishes the screen fails here after 10 s.
        await(login::isFinishing);
    }

    /**
     * Waits while the server answers until the app starts a screen, then opens it.
     */
    public static Activity started() {
        Activity[] next = new Activity[1];
        // The array carries the opened screen out of the lambda. Each poll consumes one started
        // intent.
        await(() -> (next[0] = next()) != null);
        return next[0];
    }

    /**
     * Fills and sends the custody page that the WebActivity shows, as its browser would, and lets
     * the app's WebViewClient see the callback URL the page goes to; returns that URL.
     */
    public static String confirm(Activity web, String... fields) {
        // The server answers the filled form with the callback URL. The WebView under Robolectric
        // loads nothing, so the app's client is handed that URL directly.
        String back = server().submit(web.getIntent().getStringExtra("WEB_URL"), fields);
        android.webkit.WebView view = webView(web.getWindow().getDecorView());
        shadowOf(view).getWebViewClient().onPageStarted(view, back, null);
        return back;
    }

    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        // Depth first: the first WebView found wins, and null means there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // --- records (issue 8): a fresh server, an investment, texts on the screen ---

    /**
     * Replaces the shared server by a fresh one holding only the seed data.
     */
    public static StandInServer freshServer() {
        if (sServer != null) {
            sServer.stop();
            // Clearing the field makes server() start a new one and point Constants.SERVER at it.
            sServer = null;
        }
        return server();
    }

    /**
     * The logged-in user invests in a product as the app does: the invest request, then the custody
     * page confirmed with the trade password.
     */
    public static void invest(String dealId, double money) {
        String[] page = new String[1];
        ProductInvestReq req = new ProductInvestReq(dealId);
        req.setInvestMoney(money);
        req.setRedPacketMoney("0");
        new InvestRemote(req, new ICallback<String>() {
            @Override
            public void onSuccess(String url) {
                page[0] = url;
            }

            @Override
            public void onFail(String msg) {
                // A failure message fills the same slot, so the wait ends either way and the
                // submit below reports it.
                page[0] = msg;
            }
        }).post();
        await(() -> page[0] != null);
        // submit returns null when the page refuses the form. The error then carries what the
        // invest request returned.
        if (server().submit(page[0], "pwd", "123456") == null) {
            throw new AssertionError("invest refused: " + page[0]);
        }
    }

    /**
     * Runs the app, its clock going on, until the screen shows the text.
     */
    public static void awaitText(Activity activity, String text) {
        await(() -> {
            // 20 ms of clock per pass lets timed redraws and delayed posts run between checks.
            wait(20);
            return texts(activity).contains(text);
        });
    }

    /**
     * Clicks the shown view with the text, or the clickable view (e.g. a list row) holding it.
     */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Only an exact match of the whole text counts, and the first shown match in depth order
        // wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // --- account (issue 5): click through to the next screen, a new user ---

    /**
     * Clicks the view (once it is there) and opens the screen that the click starts.
     */
    public static Activity click(Activity screen, int viewId) {
        // The view may appear only once the screen's start-up work has run.
        await(() -> screen.findViewById(viewId) != null);
        screen.findViewById(viewId).performClick();
        return started();
    }

    /**
     * Registers a new user with password abc123 through the app's requests, logs them in and returns the mobile.
     */
    public static String signUp() {
        StandInServer server = server();
        String mobile = String.format("1371%07d", ++sSignUps);
        com.zendarix.zendarix.data.remote.base.ICallback<String> none = new com.zendarix.zendarix.data.remote.base.ICallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFail(String e) {
            }
        };
        // The server records the code it sends, and the code is read back from there below.
        new com.zendarix.zendarix.data.remote.VerifyCodeRemote(mobile, 1, "", none).post();
        await(() -> server.lastCode(mobile) != null);
        new com.zendarix.zendarix.data.remote.RegRemote(mobile, "abc123", server.lastCode(mobile), "1", "", new com.zendarix.zendarix.data.remote.RegRemote.LoginCallback() {
            @Override
            public void onSignInSuccess(com.zendarix.zendarix.data.remote.responseBean.LoginRep rep) {
            }

            @Override
            public void onSignInFail(String e) {
            }
        }).post();
        // Waits on the server's record because both callbacks do nothing.
        await(() -> server.account(mobile) != null);
        signIn(mobile, "abc123");
        return mobile;
    }

    // --- home, products, invest (issue 6): the seed user, a screen drawn before the answer ---

    /**
     * Logs the seed user in (13800000000, custody account open, risk evaluated).
     */
    public static void signInSeedUser() {
        server();
        signIn("13800000000", "abc123");
    }

    /**
     * Opens the screen that the app started last and lets it draw its first frames before the
     * server answers, as on a device, where a request takes longer than a frame (Robolectric's
     * clock stands still, so its frames would otherwise come after any answer).
     */
    public static Activity nextDrawn() {
        // Only answers that take this same monitor are held back while 100 ms of clock lets the
        // first frames draw.
        synchronized (server()) {
            Activity screen = next();
            wait(100);
            return screen;
        }
    }

    // --- messages, discover, invite, web, settings (issue 9): tabs, text clicks, started intents ---

    /**
     * Opens tab 0-3 of the main screen and returns the tab's view.
     */
    public static View tab(Activity main, int index) {
        // Index order is home, invest, more, my. An index outside 0-3 throws.
        main.findViewById(new int[]{R.id.rb_home, R.id.rb_invest, R.id.rb_more, R.id.rb_my}[index]).performClick();
        // One pass of the main thread lets the fragment transaction commit before the lookup by
        // tag "tab" + index.
        await(() -> true);
        return ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    /**
     * Clicks the shown view with the text within the view, e.g. a dialog's window.
     */
    public static void clickText(View root, String text) {
        // Throws NullPointerException when no shown view under root has the text.
        find(root, text).performClick();
    }

    /**
     * Waits while the server answers until the app starts something, and returns its intent unopened.
     */
    public static Intent startedIntent() {
        Intent[] next = new Intent[1];
        // Unlike started(), this does not open the intent, so starts outside the app's screens can
        // be checked.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
