// Stand-in for com.just.library.WebDefaultSettingsManager (AgentWeb): default WebView settings, meant to be subclassed.
package com.just.library;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Only four options are set here; AgentWeb's default manager also sets caching, zoom and file
 * access.
 */
public class WebDefaultSettingsManager implements AgentWebSettings {
    private WebSettings settings;

    protected WebDefaultSettingsManager() {
    }

    @Override
    public AgentWebSettings toSetting(WebView webView) {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return settings;
    }
}
