/*
 * Shows a web page inside a titled fragment using AgentWeb, loading either a URL or inline HTML
 * passed in the fragment arguments. setTitle copies those arguments into fields that
 * initContentView, onClick and the page callbacks read later. The WebViewClient checks each page
 * start for callback paths. It turns them into result screens, user-info refreshes and finishing
 * the host activity. The methods marked as JavaScript interfaces are exposed to page script under
 * the name "android" and open login, registration, sharing, recharge, withdrawal and other native
 * screens. The lifecycle overrides pass resume, pause and destroy on to the web view.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.library.AgentWeb;
import com.just.library.AgentWebSettings;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.PermissionInterceptor;
import com.just.library.WebDefaultSettingsManager;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.base.Constants;
import com.zendarix.zendarix.data.event.MessageEvent;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.CgRemote;
import com.zendarix.zendarix.data.remote.MyAssetsInfoRemote;
import com.zendarix.zendarix.data.remote.UserInfoRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.MyAssetsInfoRep;
import com.zendarix.zendarix.data.remote.responseBean.Share;
import com.zendarix.zendarix.data.remote.responseBean.ShareImage;
import com.zendarix.zendarix.ui.activity.BankCarManagerActivity;
import com.zendarix.zendarix.ui.activity.CallBackActivity;
import com.zendarix.zendarix.ui.activity.ChargeActivity;
import com.zendarix.zendarix.ui.activity.LoginActivity;
import com.zendarix.zendarix.ui.activity.MainActivity;
import com.zendarix.zendarix.ui.activity.MyInviteActivity;
import com.zendarix.zendarix.ui.activity.OpenSinaActivity;
import com.zendarix.zendarix.ui.activity.OpenSinaSuccessActivity;
import com.zendarix.zendarix.ui.activity.RegisterActivity;
import com.zendarix.zendarix.ui.activity.ResultActivity;
import com.zendarix.zendarix.ui.activity.SetInviteActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.activity.WithdrawActivity;
import com.zendarix.zendarix.util.ShareUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class WebFragment extends BaseTopFragment {
    /**
     * Request codes for the login and registration activities started from page script.
     * onActivityResult handles both the same way and finishes the host on RESULT_OK.
     */
    public static final int REQUEST_CODE_WEB_LOGIN = 666;
    public static final int REQUEST_CODE_WEB_REG = 888;
    /**
     * Used only when goToMyRecommend sends a logged-out user to login. A successful result opens
     * the invite screen instead of only finishing.
     */
    private static final int REQUEST_CODE_WEB_LOGIN_INVITE = 999;

    /**
     * Built in initContentView. loadHtml, onBackKeyDown and callJs check it for null, but
     * onResume, onPause, onDestroyView and refreshWeb use it directly.
     */
    private AgentWeb mAgentWeb;
    /**
     * Read from "WEB_URL". getUrl turns an empty string into null before it is loaded.
     */
    private String mUrl;
    private String mTitle;
    /**
     * Inline HTML from "WEB_HTML". When it is non-empty it is loaded after the URL load has been
     * started.
     */
    private String mHtml;
    /**
     * Passed as the shared ID when the bar's share button is tapped.
     */
    private String id;
    /**
     * A non-null, non-empty value turns the right bar button into a share button.
     */
    private String share_url;
    private String share_title;
    private String share_content;
    private String share_image;
    private ViewGroup mViewGroup;
    /**
     * Log tag used by the page callbacks and script bridge methods.
     */
    public static final String WEB_TAG = "webTag";

    @Override
    protected CharSequence setTitle() {
        // Without a bundle every field stays null, so no right button is set and the title
        // returned is null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUrl = bundle.getString("WEB_URL");
            mTitle = bundle.getString("WEB_TITLE");
            mHtml = bundle.getString("WEB_HTML");
            id = bundle.getString("WEB_ID");
            share_url = bundle.getString("shareUrl");
            share_title = bundle.getString("ShareTitle");
            share_content = bundle.getString("Sharecontent");
            share_image = bundle.getString("image");
        }
        Log.i("qsd", "传递过来的url" + share_url);
        Log.i("qsd", "传递跳转的url" + mUrl + "\n" + mHtml);

        // share_url takes priority: when it is non-null the evaluation check is skipped, even if
        // share_url is empty and no button gets set. The evaluation check runs only when share_url
        // is null.
        if (share_url != null) {
            if (!share_url.isEmpty()) {
                mTvBarRight.setText("分享");
                mTvBarRight.setOnClickListener(this);
            }
        } else if (mUrl != null) {
            if (mUrl.contains("/info/evaluation")) {
                mTvBarRight.setText("限额说明");
                mTvBarRight.setOnClickListener(this);
            }
        }
        // A title made only of digits, or longer than nine characters, is shown as the fixed
        // confirm-transaction-password caption. For example, "123456" and a 12-character title
        // both get that caption, while "Recharge" keeps its own text.
        if (mTitle != null) {
            if (isNumeric(mTitle) || mTitle.length() > 9) {
                return "确认交易密码";
            }
        }

        return mTitle;
    }

    /**
     * 判断是否为纯数字
     *
     * @param str
     * @return false不为纯数字，true为纯数字
     */
    public static boolean isNumeric(String str) {
        // The pattern uses "*", so zero digits also match. An empty string returns true, which
        // means an empty title also gets the caption in setTitle.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    @Override
    protected int setViewId() {
        return R.layout.fragment_web;
    }

    /**
     * Looked up from the layout in initContentView.
     */
    ImageView image;

    @Override
    protected void initContentView(View view) {
        image = view.findViewById(R.id.image);
        mViewGroup = (ViewGroup) view;
        // Attaches the web view to this fragment's root view and sets up the clients and callbacks
        // declared below. It adds device, version and token headers to requests. These header
        // values are read once here, so a token that changes later is not picked up by this
        // builder. go receives null when no URL was passed.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setAgentWebWebSettings(getSettings()) //使用自定义 WebSettings
                .setWebViewClient(mWebViewClient)//WebViewClient ， 与 WebView 使用一致
                .setWebChromeClient(mWebChromeClient) //WebChromeClient 与 WebView 使用一致
                .setPermissionInterceptor(mPermissionInterceptor) //权限处理
                .setReceivedTitleCallback(mCallback)//设置 Web 页面的 title 回调
                .additionalHttpHeader("Uuid", PhoneUtils.getIMEI())
                .additionalHttpHeader("PhoneType", android.os.Build.MODEL)
                .additionalHttpHeader("SystemVersion", android.os.Build.VERSION.RELEASE)
                .additionalHttpHeader("FromType", "android")
                .additionalHttpHeader("Authorization", UserManage.getInstance().getToken())
                .additionalHttpHeader("Appver", AppUtils.getAppVersionName())
                .additionalHttpHeader("AppChannel", "1")
                .setSecurityType(AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // Registers this fragment with page script under the name "android". The methods marked
        // @JavascriptInterface below become callable from the page.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);
        // Runs after the URL load has started, so non-empty inline HTML takes the place of
        // whatever the URL was loading.
        if (!TextUtils.isEmpty(mHtml)) loadHtml(mHtml);
    }

    /**
     * Maps both null and "" to null so the loader gets no empty URL.
     */
    private String getUrl() {
        return TextUtils.isEmpty(mUrl) ? null : mUrl;
    }

    public void loadHtml(String html) {
        // Does nothing before initContentView has created the web view. The MIME type carries the
        // UTF-8 charset for the data.
        if (mAgentWeb != null) mAgentWeb.getLoader().loadData(html, "text/html; charset=UTF-8", null);
    }

    private AgentWebSettings getSettings() {
        return new CustomSettings();
    }

    /**
     * Starts from AgentWeb's default settings and then applies the overrides below.
     */
    private class CustomSettings extends WebDefaultSettingsManager {

        protected CustomSettings() {
            super();
        }

        @Override
        public AgentWebSettings toSetting(WebView webView) {
            // The default settings are applied first so the lines after it take precedence.
            super.toSetting(webView);
            // Allows network images, turns off file access and file-URL cross access, uses UTF-8
            // as the default encoding and turns off password saving.
            getWebSettings().setBlockNetworkImage(false);
            getWebSettings().setAllowFileAccess(false);
            getWebSettings().setAllowFileAccessFromFileURLs(false);
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);
            getWebSettings().setDefaultTextEncodingName("UTF-8");
            getWebSettings().setSavePassword(false);
            // Turns off the overscroll effect on the web view.
            webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            return this;
        }
    }

    @Override
    public String setPageName() {
        return "webView screen";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                // The branch looks only at mUrl: an evaluation page opens the limit explanation
                // page in a new WebActivity. Any other URL shares using the share fields read in
                // setTitle.
                if (mUrl.contains("/info/evaluation")) {

                    WebActivity.loadUrl(getContext(), "https://m.fundsite.example/info/question#invest", "限额说明");
                } else {
                    ShareUtil.shareUrl(getActivity(), null, share_content, share_url, share_title, share_image,id);
                }

                break;
        }
    }

    /**
     * Only an empty progress hook is overridden.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    protected WebViewClient mWebViewClient = new WebViewClient() {


        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the load is cancelled instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Sends the request-based overload to the string overload so both API variants share
            // one decision.
            return shouldOverrideUrlLoading(view, "" + request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the web view load every URL itself. Callback URLs are acted on
            // in onPageStarted instead.
            return false;
        }

        // 根据回调地址处理存管、充值、提现等操作的结果
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // URLs are matched with contains, so a path or flag can match anywhere in the URL,
            // query included. Only the first matching branch runs. flag=1 means success and flag=2
            // means failure. For example, ".../commonCallback/withdraw?flag=1" opens the
            // withdrawal-in-progress result screen and then finishes the host.
            Log.i(WEB_TAG, "url:" + url + " onPageStarted  target:" + getUrl());

            // This check is separate from the chain below: the invite page clears the right button
            // text.
            if (url.contains("/invest/invite")) {
                mTvBarRight.setText("");
            }

            // Posts a MessageEvent on the EventBus for every investment callback, before the flag
            // is checked. The host is finished whatever the flag is.
            if (url.contains("/commonCallback/investDeal")) {
                Log.d(WEB_TAG, "投资标的");
                EventBus.getDefault().post(new MessageEvent("投标处理中"));
                if (url.contains("flag=1")) {
                    // UserInfoRemote with a null callback refreshes the stored user info without
                    // waiting for the result.
                    new UserInfoRemote(null).post();
                    ResultActivity.start(getContext(), "投标反馈", "投标成功", "");

                } else if (url.contains("flag=2")) {
                    ResultActivity.start(getContext(), "投标反馈", "投标失败", "");

                }
                getActivity().finish();

            } else if (url.contains("/commonCallback/personalRegister")) {
                // Opening and activating the account both refresh user info and finish without
                // showing a result screen.
                Log.d(WEB_TAG, "新开户开通存管处理中");
                new UserInfoRemote(null).post();
                getActivity().finish();

            } else if (url.contains("/commonCallback/personalActivate")) {
                Log.d(WEB_TAG, "存量用户激活存管处理中");
                new UserInfoRemote(null).post();
                getActivity().finish();

            } else if (url.contains("/commonCallback/bindCard")) {
                Log.d(WEB_TAG, "绑卡处理中");
                if (url.contains("flag=1")) {
                    //跳到结果页 而且判断是开通之后的绑卡 还是更换银行卡的
                    boolean isActive = SPUtils.getInstance("DSD").getBoolean("IsActive");
                    boolean isOld = SPUtils.getInstance("DSD").getBoolean("isOld");
                    if (isActive || isOld) {
                        ResultActivity.start(getContext(), "绑定银行卡", "绑卡成功", "");
                    } else {
                        OpenSinaSuccessActivity.start(getContext());
                    }
                    new UserInfoRemote(null).post();
                } else if (url.contains("flag=2")) {
                    ResultActivity.start(getContext(), "绑定银行卡", "绑卡失败", "");
                }
                // The host is finished after any bind-card callback, even one with no flag.
                getActivity().finish();

            } else if (url.contains("/commonCallback/unbindCard")) {
                Log.d(WEB_TAG, "结绑卡处理中");

                if (url.contains("flag=1")) {
                    new UserInfoRemote(null).post();
                    ResultActivity.start(getContext(), "解绑反馈", "解绑成功", "");
                } else if (url.contains("flag=2")) {
                    ResultActivity.start(getContext(), "解绑反馈", "解绑失败", "");
                }
                getActivity().finish();

            } else if (url.contains("/commonCallback/quickRecharge")) {
                Log.d(WEB_TAG, "充值处理中");
                if (url.contains("flag=1")) {
                    // Recharge success goes to CallBackActivity with this page's title instead of
                    // a ResultActivity screen.
                    CallBackActivity.start(getContext(), mTitle);
                } else if (url.contains("flag=2")) {
                    ResultActivity.start(getContext(), "充值处理", "充值失败", "");

                }
                getActivity().finish();
            } else if (url.contains("/commonCallback/withdraw")) {
                Log.d(WEB_TAG, "提现处理中");
                if (url.contains("flag=1")) {
                    ResultActivity.start(getContext(), "提现反馈", "提现中..", "");
                } else if (url.contains("flag=2")) {
                    ResultActivity.start(getContext(), "提现反馈", "提现失败", "");
                }
                getActivity().finish();

            } else if (url.contains("/commonCallback/setPassword")) {
                Log.d(WEB_TAG, "设置交易密码成功");
                // On success the host stays open until CgRemote answers. The bind-card URL it
                // returns opens in a new WebActivity, or a failure message is shown, and the host
                // is finished in both cases. With no flag nothing happens and the page stays open.
                if (url.contains("flag=1")) {
                    new UserInfoRemote(null).post();
                    new CgRemote("/cgRequest/bindCard", new ICallback<String>() {
                        @Override
                        public void onSuccess(@NonNull String data) {
                            WebActivity.loadUrl(getActivity(), data, "绑定银行卡");
                            getActivity().finish();

                        }

                        @Override
                        public void onFail(String msg) {
                            ToastUtils.showShort(msg);
                            getActivity().finish();
                        }
                    }).post();


                } else if (url.contains("flag=2")) {
                    ResultActivity.start(getContext(), "设置交易密码", "设置失败", "");
                    getActivity().finish();
                }
            } else if (url.contains("/ssqsign/returnSigned")) {
                Log.d(WEB_TAG, "上上签定协议成功");
                // The signing return path finishes the host with no result screen.
                getActivity().finish();
            } else if (url.contains("/commonCallback/modifyPassword")) {
                Log.d(WEB_TAG, "修改交易密码成功");
                // Changing and resetting the transaction password share goback, which differs only
                // in the title text.
                goback(url, "修改交易密码");
            } else if (url.contains("/commonCallback/resetPassword")) {
                Log.d(WEB_TAG, "重置易密码成功");
                goback(url, "重置交易密码");
            }
        }

    };
    /**
     * Logs each permission request and returns false, leaving the request to AgentWeb's own
     * handling.
     */
    private PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        /**
         * @param action 资源 ： 定位、相机......
         */
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            Log.i(WEB_TAG, "url:" + url + "  permission:" + permissions + " action:" + action);
            return false;
        }
    };


    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page's title is used only when no title was passed in. Titles that contain
            // "<html>" or "about:blank" are skipped.
            if (TextUtils.isEmpty(mTitle)) {
                if (!title.contains("<html>") && !title.contains("about:blank"))
                    mTvTitle.setText(title);
            }
        }
    };

    /**
     * Builds the result text from the title, e.g. "修改交易密码" becomes "修改交易密码成功" on flag=1. User info
     * is refreshed only on success, and the host is finished whatever the flag is.
     */
    private void goback(String url, String title) {
        if (url.contains("flag=1")) {
            Log.e("qsd", title + "传递标题");
            ResultActivity.start(getContext(), title, title + "成功", "");

            new UserInfoRemote(null).post();
        } else if (url.contains("flag=2")) {
            ResultActivity.start(getContext(), title, title + "失败", "");

        }
        getActivity().finish();
    }

    public boolean onBackKeyDown() {
        // Returns true when the web view went back a page. false tells the caller to handle the
        // back key itself.
        if (mAgentWeb != null)
            return mAgentWeb.back();
        return false;
    }


    public void callJs() {
        // Calls the page's androidCallJs function with no arguments.
        if (mAgentWeb != null)
            mAgentWeb.getJsEntraceAccess().quickCallJs("androidCallJs");
    }
    @android.webkit.JavascriptInterface
    public void login() {
        Log.d(WEB_TAG, "login");
        // Signs the current user out before opening login. The result is handled in
        // onActivityResult under REQUEST_CODE_WEB_LOGIN.
        UserManage.getInstance().signOut();
        LoginActivity.startForResult(getActivity(), REQUEST_CODE_WEB_LOGIN);
    }
    @android.webkit.JavascriptInterface
    public void register(String inviteCode) {
        Log.d(WEB_TAG, "register");
        // Passes the invite code from the page on to registration. The result comes back under
        // REQUEST_CODE_WEB_REG.
        RegisterActivity.startForResult(getActivity(), RegisterActivity.WEB, inviteCode, REQUEST_CODE_WEB_REG);
    }
    @android.webkit.JavascriptInterface
    public void shareImageAction(String json) {
        Log.d(WEB_TAG, "shareImageAction" + json);
        // Parses the page's JSON into ShareImage with fastjson. The base64 image is turned into a
        // bitmap by ShareUtil before sharing.
        ShareImage shareImage =  JSON.parseObject(json,ShareImage .class) ;
        String sharedID = shareImage.getSharedID();
        String base64 = shareImage.getShareImage();
        ShareUtil.shareImgid(getActivity(),null, ShareUtil.base64ToBitmap(base64),sharedID);

    }

    @android.webkit.JavascriptInterface
    public void goToMyRecommend() {

        boolean openMoneySafe = UserManage.getInstance().isOpenMoneySafe();
        Log.d(WEB_TAG, "goToMyRecommend" +openMoneySafe);
        // A logged-out user goes to login with the invite request code. A logged-in user without
        // an invite code goes to SetInviteActivity, one who has not opened the account goes to
        // OpenSinaActivity, and otherwise to MyInviteActivity. The host is finished in all three
        // logged-in cases.
        if (UserManage.getInstance().isLogin()){
            if(TextUtils.isEmpty(UserManage.getInstance().getUserInfo().getInviteCode())){
                //没有关联过邀请码
                SetInviteActivity.start(getContext());
            } else if (!openMoneySafe){
                 OpenSinaActivity.startForResult(getActivity(),MyFragment.REQUEST_CODE_OPEN_SINA);
            }else {
                MyInviteActivity.start(getContext());
            }
            getActivity().finish();
        }else {
            LoginActivity.startForResult(getActivity(), REQUEST_CODE_WEB_LOGIN_INVITE);
        }
    }
    @android.webkit.JavascriptInterface
    public void goToShareRecommendFriends() {
        Log.d(WEB_TAG, "goToShareRecommendFriends" );
        // The shared link is the fixed invite page with the current user's invite code added as
        // the inviterCode query parameter, so it reads the stored user info.
        ShareUtil.shareUrl(getActivity(),null,"50元福利已经为你准备好了，快来拿！","https://m.fundsite.example/info/appextend"
                +"?inviterCode="
                +UserManage.getInstance().getUserInfo().getInviteCode(),
                "我在星辰理财投资很久了，这份奖励送给你！",null,"");
    }
    @android.webkit.JavascriptInterface
    public void goToRecharge() {
        Log.d(WEB_TAG, "goToRecharge" );
        // Fetches the asset info first so the recharge screen opens with the current balance. A
        // failed request does nothing.
        new MyAssetsInfoRemote(new ICallback<MyAssetsInfoRep>() {
            @Override
            public void onSuccess(@NonNull MyAssetsInfoRep data) {
                if (data != null){
                    ChargeActivity.charge(getContext(),data.getBalanceMoney());
                }
            }

            @Override
            public void onFail(String msg) {

            }
        }).post();
    }
    @android.webkit.JavascriptInterface
    public void goToWithdrawals() {
        Log.d(WEB_TAG, "goToWithdrawals" );
        // Same pattern as goToRecharge: the withdrawal screen opens only after the balance has
        // been fetched, and a failure is silent.
        new MyAssetsInfoRemote(new ICallback<MyAssetsInfoRep>() {
            @Override
            public void onSuccess(@NonNull MyAssetsInfoRep data) {
                if (data != null){
                    WithdrawActivity.withDraw(getContext(),data.getBalanceMoney());
                }
            }

            @Override
            public void onFail(String msg) {

            }
        }).post();
    }
    @android.webkit.JavascriptInterface
    public void goToRealNameAuth() {
        Log.d(WEB_TAG, "goToRealNameAuth" );
        // Opens the account-opening screen with MyFragment's request code. That code is not one of
        // the cases in this fragment's onActivityResult.
        OpenSinaActivity.startForResult(getActivity(),MyFragment.REQUEST_CODE_OPEN_SINA);
    }
    @android.webkit.JavascriptInterface
    public void goToBindCardAction() {
        Log.d(WEB_TAG, "goTobanka" );
        boolean openMoneySafe = UserManage.getInstance().isOpenMoneySafe();
        // Users who have not opened the account are sent to open it first; the others go to bank
        // card management.
        if (!openMoneySafe){
            OpenSinaActivity.startForResult(getActivity(),MyFragment.REQUEST_CODE_OPEN_SINA);
        }else {
            BankCarManagerActivity.start(getActivity());

        }
    }
    @android.webkit.JavascriptInterface
    public void refreshWeb() {
        Log.d(WEB_TAG, "refreshWeb" );
        mAgentWeb.getLoader().reload();
    }
    @android.webkit.JavascriptInterface
    public void backToHome(String json) {
        Log.d(WEB_TAG, "backToHome"+json );
        // Acts only on a string TextUtils accepts as digits only. For example, "2" finishes the
        // host and shows MainActivity at index 2. User info is refreshed first when this page is
        // the risk test URL.
        if (TextUtils.isDigitsOnly(json)) {
            getActivity().finish();
            Integer index = Integer.valueOf(json);
            if (Constants.H5_RISK_TEST.equals(mUrl)){
                new UserInfoRemote(null).post();
            }
            MainActivity.show(getContext(), index);
        }
    }
    @android.webkit.JavascriptInterface
    public void share(String title, String content, String url, String shareImage, String sharedID) {
        Log.d(WEB_TAG, "share"+title+"="+content+url );
        // Shares the page-supplied values directly, in ShareUtil's argument order: content, url,
        // title, image, ID.
        ShareUtil.shareUrl(getActivity(),null,content,url,title,shareImage,sharedID);
    }
    @android.webkit.JavascriptInterface
    public void share_id(String json) {
        Log.d(WEB_TAG, "share"+json );
        // Parses the JSON into Share and passes its web icon as the share image.
        Share share = JSON.parseObject(json,Share.class);
        String content = share.getContent();
        String title = share.getTitle();
        String url = share.getUrl();
        String sharedID = share.getSharedID();
        String webIcon = share.getWebIcon();
        ShareUtil.shareUrl(getActivity(),null,content,url,title,webIcon,sharedID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on: login and registration finish the host, and the invite login
        // also opens the invite screen. Other request codes and cancelled results are ignored.
        switch (requestCode) {
            case REQUEST_CODE_WEB_LOGIN:
            case REQUEST_CODE_WEB_REG:
                Log.i("qsd", "查看结果" + requestCode);
                if (resultCode == Activity.RESULT_OK) {
                    Log.i("qsd", getUrl() + "查看结果==" + UserManage.getInstance().getToken());
                    getActivity().finish();

                }
                break;
            case REQUEST_CODE_WEB_LOGIN_INVITE:
                if (resultCode == Activity.RESULT_OK){
                    getActivity().finish();
                    MyInviteActivity.start(getContext());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Resumes the web view before the base class resume; onPause pauses it in the same order.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clears the web cache before destroying the web view, then lets the base class destroy
        // the view.
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }


    //保存图片
    public static String savePhoto(Bitmap photoBitmap ,String path,String photoName) {
        String photoPath =null;
        //判断是否有sd卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //路径
            File fileDir = new File(path);
            // If mkdirs cannot create the folder, opening the stream throws FileNotFoundException.
            // That exception is caught below and the method returns null.
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            File photoFile = new File(path, photoName +".png");
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(photoFile);
                //写入sd卡
                if (photoBitmap != null && photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    photoPath = photoFile.getPath();
                    fileOutputStream.flush();
                }

            } catch (FileNotFoundException e) {
                // On a write error the partial file is deleted and null is returned.
                photoFile.delete();
                photoPath= null;
                e.printStackTrace();
            } catch (IOException e) {
                photoFile.delete();
                photoPath= null;
                e.printStackTrace();
            } finally {
                // Closes the stream on every path, logging any error from close without changing
                // the result.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return photoPath;
    }
}
