// Stand-in for com.blankj.utilcode.util.Utils (AndroidUtilCode): holds the Application the other utils use.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    static Application app;

    private Utils() {
    }

    /** Call once from Application.onCreate(). */
    public static void init(Application application) {
        app = application;
    }
}
