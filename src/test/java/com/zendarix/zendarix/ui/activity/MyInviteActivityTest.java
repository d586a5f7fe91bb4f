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
 * Invitations: a new user sets an invite code of their own, and the inviter sees the friend.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInviteActivityTest {

    @Test
    public void friendSetsACodeAndTheInviterSeesTheFriend() {
        String friend = AppDriver.register("ZX8888");
        Activity set = Robolectric.buildActivity(SetInviteActivity.class).setup().get();
        TextView code = (TextView) set.findViewById(R.id.edit_account);
        code.setText("ab");
        set.findViewById(R.id.btn_invite).performClick();
        assertEquals("邀请码不能小于3位", ShadowToast.getTextOfLatestToast());
        code.setText("zx8888");
        set.findViewById(R.id.btn_invite).performClick();
        AppDriver.await(() -> "该邀请码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("F" + friend.substring(4));
        set.findViewById(R.id.btn_invite).performClick();
        AppDriver.await(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.next() instanceof MyInviteActivity);

        AppDriver.logIn();
        AppDriver.tab(AppDriver.launch(), 3).findViewById(R.id.rl_my_invite).performClick();
        Activity invite = AppDriver.next();
        assertTrue(invite instanceof MyInviteActivity);
        TextView friends = (TextView) invite.findViewById(R.id.tv_frients_num);
        AppDriver.await(() -> !friends.getText().toString().equals("0") && friends.getText().length() > 0);

        invite.findViewById(R.id.rl_invite_user).performClick();
        Activity list = AppDriver.next();
        String masked = friend.substring(0, 3) + "****" + friend.substring(7);
        AppDriver.await(() -> AppDriver.texts(list).contains(masked));

        invite.findViewById(R.id.rl_award_list).performClick();
        Activity awards = AppDriver.next();
        View empty = awards.findViewById(R.id.ll_empty);
        AppDriver.await(() -> empty.getVisibility() == View.VISIBLE);
    }
}
