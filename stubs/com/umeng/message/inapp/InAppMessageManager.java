// Stand-in for com.umeng.message.inapp.InAppMessageManager (Umeng push): holds the activity opened after the splash.
package com.umeng.message.inapp;

import android.content.Context;

public final class InAppMessageManager {
    private static final InAppMessageManager INSTANCE = new InAppMessageManager();
    String mainActivityPath;

    private InAppMessageManager() {
    }

    public static InAppMessageManager getInstance(Context context) {
        return INSTANCE;
    }

    public void setMainActivityPath(String path) {
        mainActivityPath = path;
    }
}
