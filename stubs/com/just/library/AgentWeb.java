// Stand-in for com.just.library.AgentWeb (AgentWeb): a WebView with a progress bar added to a given parent.
package com.just.library;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {
    public enum SecurityType { strict }

    public interface JsInterfaceHolder {
        void addJavaObject(String name, Object object);
    }

    public interface IUrlLoader {
        void loadData(String data, String mimeType, String encoding);

        void reload();
    }

    public interface JsEntraceAccess {
        void quickCallJs(String method);
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    private final WebView webView;
    private final View root;
    private final Map<String, String> headers;

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    private AgentWeb(final AgentBuilder b) {
        FrameLayout frame = new FrameLayout(b.fragment.getActivity());
        root = frame;
        webView = new WebView(frame.getContext());
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        final ProgressBar bar = b.indicator ? new ProgressBar(frame.getContext(), null, android.R.attr.progressBarStyleHorizontal) : null;
        if (bar != null) {
            frame.addView(bar, new FrameLayout.LayoutParams(-1, (int) (3 * frame.getResources().getDisplayMetrics().density)));
        }
        b.parent.addView(frame, b.lp);
        headers = b.headers;
        b.settings.toSetting(webView);
        if (b.security == SecurityType.strict) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        webView.setWebViewClient(b.client != null ? b.client : new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (bar != null) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (b.chrome != null) {
                    b.chrome.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (b.chrome != null) {
                    b.chrome.onReceivedTitle(view, title);
                }
                if (b.titleCallback != null) {
                    b.titleCallback.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // This stub grants location unless the interceptor refuses and makes no runtime
                // permission check; AgentWeb itself first checks the location permissions and asks
                // for any that are denied.
                boolean refused = b.interceptor != null && b.interceptor.intercept(webView.getUrl(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, "Location");
                callback.invoke(origin, !refused, false);
            }
        });
    }

    public AgentWeb ready() {
        return this;
    }

    /** Loads url with the additional headers; a null or empty url loads nothing. */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url, headers);
        }
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> webView.addJavascriptInterface(object, name);
    }

    public IUrlLoader getLoader() {
        return new IUrlLoader() {
            @Override
            public void loadData(String data, String mimeType, String encoding) {
                webView.loadDataWithBaseURL(null, data, mimeType, encoding, null);
            }

            @Override
            public void reload() {
                webView.reload();
            }
        };
    }

    public JsEntraceAccess getJsEntraceAccess() {
        return method -> {
            if (Build.VERSION.SDK_INT >= 19) {
                webView.evaluateJavascript(method + "()", null);
            } else {
                webView.loadUrl("javascript:" + method + "()");
            }
        };
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                if (root.getParent() != null) {
                    ((ViewGroup) root.getParent()).removeView(root);
                }
                webView.stopLoading();
                webView.destroy();
            }
        };
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public static final class AgentBuilder {
        private final Fragment fragment;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private ViewGroup parent;
        private ViewGroup.LayoutParams lp;
        private boolean indicator;
        private AgentWebSettings settings;
        private WebViewClient client;
        private WebChromeClient chrome;
        private PermissionInterceptor interceptor;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        private SecurityType security;

        private AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.lp = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient chrome) {
            this.chrome = chrome;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            titleCallback = callback;
            return this;
        }

        /** Null values are left out. */
        public AgentBuilder additionalHttpHeader(String key, String value) {
            if (value != null) {
                headers.put(key, value);
            }
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            security = type;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
