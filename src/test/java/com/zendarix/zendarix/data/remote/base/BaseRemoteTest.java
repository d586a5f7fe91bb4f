/*
 * Checks the path from a Remote to the server and back. Each test starts its own server and points
 * Constants.SERVER at it, then signs the seed account in through LoginRemote. It waits on the main
 * thread until the callback has recorded one answer: a token on success, or the server's message
 * on refusal.
 */
package com.zendarix.zendarix.data.remote.base;

import android.support.annotation.NonNull;

import com.zendarix.standin.StandInServer;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.base.Constants;
import com.zendarix.zendarix.data.remote.LoginRemote;
import com.zendarix.zendarix.data.remote.responseBean.LoginRep;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A Remote's signed, encrypted request reaches the server, and the server's answer comes back to
 * the Remote's callback: the data on success, the server's message on failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRemoteTest {

    private StandInServer mServer;
    /**
     * Filled by the callback on the main thread; AppDriver.await polls it, so a test reads index 0
     * only after an answer has arrived.
     */
    private final List<String> mAnswers = new ArrayList<>();

    @Before
    public void startServer() {
        mServer = StandInServer.start(0);
        Constants.SERVER = mServer.url();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private void signIn(String pwd) {
        new LoginRemote("13800000000", pwd, new LoginRemote.LoginCallback() {
            @Override
            public void onSignInSuccess(@NonNull LoginRep loginRep) {
                mAnswers.add("token " + loginRep.getToken());
            }

            @Override
            public void onSignInFail(String msg) {
                mAnswers.add(msg);
            }
        }).post();
        AppDriver.await(() -> !mAnswers.isEmpty());
    }

    @Test
    public void answerReachesTheCallback() {
        signIn("abc123");
        // A token is 32 lowercase hex characters; the assertion message is the answer itself, so a
        // refusal shows its text.
        assertTrue(mAnswers.get(0), mAnswers.get(0).matches("token [0-9a-f]{32}"));
    }

    @Test
    public void refusalReachesTheCallbackAsTheServersMessage() {
        signIn("wrong-password");
        assertEquals("登入密码错误", mAnswers.get(0));
    }
}
