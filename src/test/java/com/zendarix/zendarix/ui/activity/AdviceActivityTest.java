/*
 * Sends feedback three times from a signed-in session. An empty field is rejected by the app with
 * a toast at once. Spaces pass the app's check, but the server's refusal comes back as a toast.
 * Real text is stored by the server under the user's mobile, and the field is cleared.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Feedback: an empty text is refused by the app, a blank one by the server, a real one is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AdviceActivityTest {

    @Test
    public void feedbackIsSentOnlyWithText() {
        AppDriver.server();
        AppDriver.signIn("13800000000", "abc123");
        Activity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        TextView text = (TextView) advice.findViewById(R.id.add_content);
        View send = advice.findViewById(R.id.btn_agree_pay);
        // The empty check shows its toast synchronously, so no wait is needed before reading it.
        send.performClick();
        assertEquals("请输入遇到的问题和建议，谢谢", ShadowToast.getTextOfLatestToast());

        text.setText("   ");
        send.performClick();
        AppDriver.await(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        text.setText("希望增加夜间模式");
        send.performClick();
        AppDriver.await(() -> "反馈已提交，感谢您对示例理财的支持".equals(ShadowToast.getTextOfLatestToast()));
        // The field is emptied only after the server accepts the text.
        assertEquals("", text.getText().toString());
        assertTrue(AppDriver.server().feedback().contains("13800000000: 希望增加夜间模式"));
    }
}
