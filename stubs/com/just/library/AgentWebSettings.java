// Stand-in for com.just.library.AgentWebSettings (AgentWeb): applies settings to the WebView.
package com.just.library;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface AgentWebSettings {
    AgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
