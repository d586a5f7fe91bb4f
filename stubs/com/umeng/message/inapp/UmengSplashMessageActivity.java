// Stand-in for com.umeng.message.inapp.UmengSplashMessageActivity (Umeng push): shows no message, opens the main activity.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {

    /** Runs first in onCreate; returning true means the subclass handles what follows itself. */
    public boolean onCustomPretreatment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCustomPretreatment()) {
            String path = InAppMessageManager.getInstance(this).mainActivityPath;
            if (path != null) {
                startActivity(new Intent().setClassName(this, path));
            }
            finish();
        }
    }
}
