// Stand-in for com.just.library.ChromeClientCallbackManager (AgentWeb): holds the page-title callback type.
package com.just.library;

import android.webkit.WebView;

public final class ChromeClientCallbackManager {
    private ChromeClientCallbackManager() {
    }

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
