/*
 * Shows web content in a WebFragment: a plain URL, a URL with sharing details, or raw HTML. The
 * static launchers pack values into intent extras, baseInit copies them into fields, and
 * setContentFragment repacks the same keys into the fragment's arguments. Back-key releases go to
 * the fragment first, and activity results are forwarded to it as well.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.zendarix.zendarix.ui.fragment.WebFragment;
import com.zendarix.zendarix.util.AndroidBug5497Workaround;

/**
 * web页面的activity
 */
public class WebActivity extends BaseFragmentActivity {
    /**
     * Each key is used both as an intent extra name and as a fragment argument name.
     */
    public static final String WEB_URL = "WEB_URL";//链接
    public static final String WEB_TITLE = "WEB_TITLE";//标题
    public static final String WEB_HTML = "WEB_HTML";//html代码
    public static final String WEB_ID = "WEB_ID";
    public static final String SHARE_Url = "shareUrl";//分享的URl
    public static final String SHARE_TITLE = "ShareTitle";//分享的标题
    public static final String SHARE_CONTENT = "Sharecontent";//分享的内容
    public static final String IMAGE = "image";//分享的图片

    private String mUrl;
    private String mTitle;
    private String mHtml;
    private String id;
    private String share_url;
    private String share_title;
    private String share_content;
    private String share_image;

    private WebFragment mWebFragment;

    /**
     * 加载链接
     *
     * @param context
     * @param url
     * @param title
     */
    public static void loadUrl(@NonNull Context context,
                               @NonNull String url,
                               @Nullable String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_URL, url);
        // NEW_TASK lets callers start this activity from a non-activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null or empty title is not stored, so the fragment then reads null for WEB_TITLE.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(WEB_TITLE, title);
        }
        context.startActivity(intent);
    }

    /**
     * 分享链接
     *
     * @param context
     * @param url
     * @param title
     */
    public static void shareUrl(@NonNull Context context,
                                @NonNull String url,
                                @Nullable String title,
                                String bannerid, String shareUrl, String ShareTitle, String Sharecontent, String image) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(WEB_TITLE, title);
        }
        // Sharing extras are put even when null, and each reads back as null in baseInit.
        intent.putExtra(WEB_ID, bannerid);
        intent.putExtra(SHARE_Url, shareUrl);
        intent.putExtra(SHARE_TITLE, ShareTitle);
        intent.putExtra(SHARE_CONTENT, Sharecontent);
        intent.putExtra(IMAGE, image);

        context.startActivity(intent);
    }

    /**
     * html格式码Fragment
     *
     * @param context
     * @param html
     */
    public static void loadHtml(@NonNull Context context,
                                @NonNull String html) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_HTML, html);
        context.startActivity(intent);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        Intent intent = getIntent();
        // Without an intent every field stays null, and any individual missing extra also reads as
        // null.
        if (intent != null) {
            mUrl = intent.getStringExtra(WEB_URL);
            mTitle = intent.getStringExtra(WEB_TITLE);
            mHtml = intent.getStringExtra(WEB_HTML);
            id = intent.getStringExtra(WEB_ID);
            share_url = intent.getStringExtra(SHARE_Url);
            share_title = intent.getStringExtra(SHARE_TITLE);
            share_content = intent.getStringExtra(SHARE_CONTENT);
            share_image = intent.getStringExtra(IMAGE);
        }
    }

    @Override
    protected Fragment setContentFragment() {
        // Keeps the fragment reference because onKeyUp and onActivityResult call into it. The
        // fields copied here are those filled by baseInit, so that method must have run first.
        mWebFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, mUrl);
        bundle.putString(WEB_TITLE, mTitle);
        bundle.putString(WEB_HTML, mHtml);
        bundle.putString(WEB_ID, id);
        bundle.putString(SHARE_Url, share_url);
        bundle.putString(SHARE_TITLE, share_title);
        bundle.putString(SHARE_CONTENT, share_content);
        bundle.putString(IMAGE, share_image);
        mWebFragment.setArguments(bundle);

        return mWebFragment;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back release is offered to the fragment first. The activity finishes only when
        // onBackKeyDown returns false, and either way the event is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (!mWebFragment.onBackKeyDown()) {
                finish();
            }
        } else {
            // Other keys are passed to the superclass.
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the fragment after the superclass has handled it.
        mWebFragment.onActivityResult(requestCode, resultCode, data);
    }
}
