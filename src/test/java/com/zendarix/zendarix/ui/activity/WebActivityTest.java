package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zendarix.standin.StandInServer;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In-app web pages: the page's "android" object opens the app's screens, and shares earn points.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void pageObjectOpensTheAppScreens() {
        AppDriver.server();
        AppDriver.signIn("13800000000", "abc123");
        AppDriver.tab(AppDriver.launch(), 2).findViewById(R.id.ll_invite).performClick();
        Activity page = AppDriver.next();
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals("https://m.lender.example/invest/invite", shadowOf(web).getLastLoadedUrl());
        // The page load carries the session token as its Authorization header, so the web page
        // runs as the signed-in user.
        assertEquals(UserManage.getInstance().getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
        // The object behind the page's "android" name is the WebFragment itself, so the test calls
        // its methods directly, as the page's script would.
        WebFragment android = (WebFragment) shadowOf(web).getJavascriptInterface("android");

        android.goToRecharge();
        assertEquals(ChargeActivity.class.getName(), AppDriver.startedIntent().getComponent().getClassName());
        android.goToWithdrawals();
        assertEquals(WithdrawActivity.class.getName(), AppDriver.startedIntent().getComponent().getClassName());
        android.goToRealNameAuth();
        assertEquals(OpenSinaActivity.class.getName(), AppDriver.startedIntent().getComponent().getClassName());
        android.goToBindCardAction();
        assertEquals(BankCarManagerActivity.class.getName(), AppDriver.startedIntent().getComponent().getClassName());
        android.refreshWeb();
        // refreshWeb reloads the same WebView instead of starting a screen; the shadow counts
        // exactly one reload.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        android.goToMyRecommend();
        assertEquals(MyInviteActivity.class.getName(), AppDriver.startedIntent().getComponent().getClassName());
        // goToMyRecommend also finishes the web page, checked right after the invite list is
        // started.
        assertTrue(page.isFinishing());
        // The tab index comes from the page as a string and reaches the started intent as the int
        // extra "index", so "2" becomes 2.
        android.backToHome("2");
        assertEquals(2, AppDriver.startedIntent().getIntExtra("index", -1));
        android.login();
        assertEquals(LoginActivity.class.getName(), AppDriver.startedIntent().getComponent().getClassName());
        // login() both opens the login screen and clears the session.
        assertFalse(UserManage.getInstance().isLogin());
    }

    @Test
    public void sharesGoThroughTheSharePanelAndEarnPoints() {
        AppDriver.server();
        AppDriver.signIn("13800000000", "abc123");
        StandInServer server = AppDriver.server();
        // Points are read before any share, so later checks compare against this base: +10 after
        // the first share, +15 in total by the end.
        int points = server.points("13800000000");
        RecyclerView activities = (RecyclerView) AppDriver.tab(AppDriver.launch(), 2).findViewById(R.id.recycler_view);
        // The activity list fills asynchronously; the first item is clicked only once both items
        // are bound.
        AppDriver.await(() -> activities.getChildCount() == 2);
        activities.getChildAt(0).performClick();
        Activity page = AppDriver.next();

        AppDriver.click(page, "分享");
        // The platform is the item's position in the dialog; the asserts below show 0 logs as
        // WEIXIN, 1 as WEIXIN_CIRCLE and 2 as QQ.
        pick(0);
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
        assertTrue(lastShare().startsWith("WEIXIN: web https://m.lender.example/info/appextend [邀请好友] 邀请好友一起理财"));
        // The award reaches the server asynchronously, so the test waits for it instead of
        // asserting at once.
        AppDriver.await(() -> server.points("13800000000") == points + 10);

        WebFragment android = (WebFragment) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("android");
        android.share("标题", "内容", "https://m.lender.example/x", null, "21");
        pick(2);
        assertTrue(lastShare().startsWith("QQ: web https://m.lender.example/x [标题] 内容"));

        // A 4x4 PNG is Base64-encoded with NO_WRAP, so no line breaks end up inside the JSON
        // string that shareImageAction receives with its sharedID.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        android.shareImageAction("{\"shareImage\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\",\"sharedID\":\"22\"}");
        pick(1);
        assertTrue(lastShare().startsWith("WEIXIN_CIRCLE: image "));
        // The await passes only when the total over the base is exactly 15, that is, 5 more than
        // after the first share.
        AppDriver.await(() -> server.points("13800000000") == points + 15);
    }

    @Test
    public void aCancelledShareEarnsNoPoints() {
        // A fresh sign-up starts with zero points, so any award from the cancelled shares would
        // show in the final check.
        String mobile = AppDriver.signUp();
        RecyclerView activities = (RecyclerView) AppDriver.tab(AppDriver.launch(), 2).findViewById(R.id.recycler_view);
        AppDriver.await(() -> activities.getChildCount() == 2);
        activities.getChildAt(0).performClick();
        Activity page = AppDriver.next();

        AppDriver.click(page, "分享");
        // Cancelling the platform dialog ends the share without picking a platform; the same is
        // done for the image share below.
        ShadowDialog.getLatestDialog().cancel();
        WebFragment android = (WebFragment) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("android");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        android.shareImageAction("{\"shareImage\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\",\"sharedID\":\"22\"}");
        ShadowDialog.getLatestDialog().cancel();
        AppDriver.settle();
        assertEquals(0, AppDriver.server().points(mobile));
    }

    /**
     * The latest dialog must be an AlertDialog, or the cast throws; clickOnItem then acts as a tap
     * on that list position.
     */
    private static void pick(int platform) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(platform);
    }

    private static String lastShare() {
        // With no ShareAction entry logged, logs.size() - 1 is -1 and the get throws.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        return logs.get(logs.size() - 1).msg;
    }

    /**
     * Depth-first search: a view's children are searched, in order, before the view itself is
     * tested. The first WebView found is returned, or null if the tree holds none.
     */
    private static WebView webView(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // A view that is not a ViewGroup skips the loop at once and is tested here.
        return view instanceof WebView ? (WebView) view : null;
    }
}
