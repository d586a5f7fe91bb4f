/*
 * Follows an invitation end to end. Signed out, the invite web page registers a random new mobile
 * with a fixed inviter code, and the friend then claims a code of their own in SetInviteActivity.
 * The inviter then signs in and sees the friend counted and listed with a masked number. The
 * WebFragment methods register and goToMyRecommend are called straight from the test. The second
 * test checks that a code survives its screen being destroyed before the request is answered.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.customview.PasswordEditText;
import com.zendarix.zendarix.ui.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Invitations: a friend registers from the invite page, sets a code of their own, and the inviter
 * sees the friend.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInviteActivityTest {

    @Test
    public void friendJoinsSetsACodeAndTheInviterSeesTheFriend() {
        AppDriver.server();
        UserManage.getInstance().signOut();
        AppDriver.tab(AppDriver.launch(), 2).findViewById(R.id.ll_invite).performClick();
        WebActivity page = (WebActivity) AppDriver.next();
        WebFragment android = (WebFragment) page.getSupportFragmentManager().findFragmentById(R.id.fg_content);
        // register is given the inviter's code, and the registration screen it opens shows that
        // code in a field that cannot be edited.
        android.register("ZX8888");
        Activity reg = AppDriver.next();
        assertFalse(reg.findViewById(R.id.edit_invite).isEnabled());
        // A random number of eight digits after 137 keeps repeated runs from reusing a registered
        // mobile. For example, 42 gives 13700000042.
        String friend = String.format("137%08d", new Random().nextInt(100000000));
        ((TextView) reg.findViewById(R.id.edit_account)).setText(friend);
        reg.findViewById(R.id.btn_get_verify_code).performClick();
        // The verification code is taken from the server once issued, not typed from a known
        // value.
        AppDriver.await(() -> AppDriver.server().lastCode(friend) != null);
        ((TextView) reg.findViewById(R.id.edit_verify_code)).setText(AppDriver.server().lastCode(friend));
        ((PasswordEditText) reg.findViewById(R.id.custom_password)).getEditText().setText("abc123");
        reg.findViewById(R.id.btn_agree_sign).performClick();
        assertTrue(AppDriver.started() instanceof RegisterSuccesActivity);
        // Waits until the friend's user info is present before going on to set a code.
        AppDriver.await(() -> UserManage.getInstance().getUserInfo() != null);

        android.goToMyRecommend();
        Activity set = (SetInviteActivity) AppDriver.started();
        TextView code = (TextView) set.findViewById(R.id.edit_account);
        // Two letters fall under the minimum of three.
        code.setText("ab");
        set.findViewById(R.id.btn_invite).performClick();
        assertEquals("邀请码不能小于3位", ShadowToast.getTextOfLatestToast());
        // Lowercase zx8888 is still refused as already used, so it counts as the same code as
        // ZX8888.
        code.setText("zx8888");
        set.findViewById(R.id.btn_invite).performClick();
        AppDriver.await(() -> "该邀请码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // F plus the friend's number from index 4 on, for example 13700000042 gives F0000042, a
        // different code for each friend.
        code.setText("F" + friend.substring(4));
        set.findViewById(R.id.btn_invite).performClick();
        assertTrue(AppDriver.started() instanceof MyInviteActivity);
        assertTrue(set.isFinishing());

        AppDriver.signIn("13800000000", "abc123");
        AppDriver.tab(AppDriver.launch(), 3).findViewById(R.id.rl_my_invite).performClick();
        Activity invite = AppDriver.next();
        TextView friends = (TextView) invite.findViewById(R.id.tv_frients_num);
        // The count starts at 0, and the await ends once any other value is shown.
        AppDriver.await(() -> !friends.getText().toString().equals("0"));

        invite.findViewById(R.id.rl_invite_user).performClick();
        Activity list = AppDriver.next();
        // The list masks the middle four digits, so 13700000042 shows as 137****0042.
        AppDriver.await(() -> AppDriver.texts(list).contains(friend.substring(0, 3) + "****" + friend.substring(7)));

        invite.findViewById(R.id.rl_award_list).performClick();
        View empty = AppDriver.next().findViewById(R.id.ll_empty);
        // The award list is expected empty, so its empty view must turn visible.
        AppDriver.await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingBeforeTheCodeIsTakenStillKeepsIt() {
        String friend = AppDriver.signUp();
        AppDriver.tab(AppDriver.launch(), 2).findViewById(R.id.ll_invite).performClick();
        WebActivity page = (WebActivity) AppDriver.next();
        ((WebFragment) page.getSupportFragmentManager().findFragmentById(R.id.fg_content)).goToMyRecommend();
        // Builds SetInviteActivity from the intent goToMyRecommend started. This gives the test a
        // controller that can destroy the screen when it chooses.
        ActivityController<SetInviteActivity> set = Robolectric.buildActivity(SetInviteActivity.class, AppDriver.startedIntent()).setup();
        ((TextView) set.get().findViewById(R.id.edit_account)).setText("F" + friend.substring(4));
        // While the server object's monitor is held, server code that synchronizes on it cannot
        // answer the click. The screen is therefore paused, stopped and destroyed before the
        // answer comes.
        synchronized (AppDriver.server()) {
            set.get().findViewById(R.id.btn_invite).performClick();
            set.pause().stop().destroy();
        }
        AppDriver.settle();
        // After settling, the friend's user info carries the new code even though the screen that
        // asked for it is gone.
        assertEquals("F" + friend.substring(4), UserManage.getInstance().getUserInfo().getInviteCode());
    }
}
