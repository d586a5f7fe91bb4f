/*
 * Signs up a fresh user, whose first message the test expects to be the registration notice. It
 * checks the red dot, the list, the detail screen and the read state in a newly started list.
 * firstTitle and color check the read state through the title colour: c4a4a4a before opening and
 * c9b9b9b after. The second test points Constants.SERVER at an unreachable address and checks that
 * the refresh spinner stops once the failure toast is shown.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.base.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Messages: the discover tab's dot leads to the list; opening a message shows it and marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    @Test
    public void openingAMessageShowsItAndMarksItRead() {
        AppDriver.signUp();
        View more = AppDriver.tab(AppDriver.launch(), 2);
        View dot = more.findViewById(R.id.v_red_dot_in);
        AppDriver.await(() -> dot.getVisibility() == View.VISIBLE);

        more.findViewById(R.id.iv_message_in).performClick();
        // The dot is already hidden when the click returns, before the messages screen is read.
        assertEquals(View.GONE, dot.getVisibility());
        Activity messages = AppDriver.next();
        assertTrue(messages instanceof MyMessageActivity);
        TextView title = firstTitle(messages);
        assertEquals("注册成功", title.getText().toString());
        assertEquals(color(R.color.c4a4a4a), title.getCurrentTextColor());

        ((View) title.getParent()).performClick();
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof MessageDetailActivity);
        assertTrue(AppDriver.texts(detail).containsAll(java.util.Arrays.asList("消息详情", "注册成功",
                "欢迎加入！新手红包和加息券已发放到您的账户，开通存管账户后即可投资。")));
        // firstTitle runs anew on each poll, so a row that has been rebound is picked up.
        AppDriver.await(() -> firstTitle(messages).getCurrentTextColor() == color(R.color.c9b9b9b));

        // A newly started list must show the message as read, so the read state outlives the first
        // screen.
        MyMessageActivity.start(messages);
        assertEquals(color(R.color.c9b9b9b), firstTitle(AppDriver.next()).getCurrentTextColor());
    }

    /**
     * Waits for at least one child, then returns the title view of the child at index 0.
     */
    private static TextView firstTitle(Activity messages) {
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recycler_view);
        AppDriver.await(() -> list.getChildCount() > 0);
        return (TextView) list.getChildAt(0).findViewById(R.id.tv_title);
    }

    /**
     * Resolves a colour resource against the application into the same int form that
     * getCurrentTextColor returns.
     */
    private static int color(int id) {
        return ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), id);
    }

    @Test
    public void aFailedLoadStopsTheSpinner() {
        AppDriver.signUp();
        // Set before the screen starts, so the screen's first load goes to this address.
        Constants.SERVER = "http://127.0.0.1:1"; // the network is down
        MyMessageActivity.start(RuntimeEnvironment.getApplication());
        Activity messages = AppDriver.next();
        AppDriver.server();
        AppDriver.await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The spinner must be off once the failure toast has appeared. A load that left it
        // spinning fails here.
        assertFalse(((SwipeRefreshLayout) messages.findViewById(R.id.refresh_layout)).isRefreshing());
    }
}
