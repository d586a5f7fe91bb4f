/*
 * Wraps the UMeng share SDK to share text, images and web links to WeChat, WeChat Moments, QQ and
 * QZone, and turns WebView content or Base64 text into bitmaps. Every share method builds a
 * ShareAction. When platform is null it opens the chooser panel limited to sPlatforms, and
 * otherwise it shares straight to the given platform. shareImgid and shareUrl attach a listener
 * from integralListener, which forwards each callback and posts a points request for the given id
 * after a successful share by a logged-in user. shareUrl also passes umShareListener through that
 * wrapper, so the user sees result toasts.
 */
package com.zendarix.zendarix.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.SendIntegralRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.io.File;

/**
 * 分享SDK
 */

public class ShareUtil {
    /*分享列表中显示的平台*/
    private static SHARE_MEDIA[] sPlatforms = {
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
    };

    /**
     * Private constructor, since every member is static.
     */
    private ShareUtil() {
    }

    /**
     * 分享文本
     *
     * @param activity 当前activity
     * @param platform 不传，弹出列表选择
     *                 传递，直接分享到该平台
     * @param str      要分享的内容
     */
    public static void shareText(@NonNull Activity activity, SHARE_MEDIA platform, @NonNull String str) {

        ShareAction shareAction = new ShareAction(activity).withText(str);

        // A null platform shows the panel listing only sPlatforms. A given platform skips the
        // panel entirely.
        if (platform == null) {
            shareAction.setDisplayList(sPlatforms).open();
        } else {

            shareAction.setPlatform(platform).share();
        }
    }

    /**
     * 分享图片
     *
     * @param activity  当前activity
     * @param platform  不传，弹出列表选择
     *                  传递，直接分享到该平台
     * @param imgUrl- 分享的图片地址
     */
    public static void shareImg(@NonNull Activity activity, SHARE_MEDIA platform,
                                @NonNull String imgUrl) {

        // The string is passed to UMImage as the image location.
        UMImage umImage = new UMImage(activity, imgUrl);


        ShareAction shareAction = new ShareAction(activity)
                .withMedia(umImage);

        if (platform == null) {
            shareAction.setDisplayList(sPlatforms).open();
        } else {

            shareAction.setPlatform(platform).share();
        }

    }

    /**
     * 分享图片，分享成功后赠送积分
     *
     * @param activity  当前activity
     * @param platform  不传，弹出列表选择
     *                  传递，直接分享到该平台
     * @param imgBmp- 分享的图片
     */
    public static void shareImgid(@NonNull Activity activity, SHARE_MEDIA platform,
                                  @NonNull Bitmap imgBmp,String id) {

        UMImage umImage = new UMImage(activity, imgBmp);

        // Passing null as the delegate means a successful share only triggers the points request,
        // with no toast or log.
        ShareAction shareAction = new ShareAction(activity)
                .withMedia(umImage).setCallback(integralListener(id, null));

        if (platform == null) {
            shareAction.setDisplayList(sPlatforms).open();
        } else {

            shareAction.setPlatform(platform).share();
        }

    }

    /**
     * 分享图片
     *
     * @param activity  当前activity
     * @param platform  不传，弹出列表选择
     *                  传递，直接分享到该平台
     * @param imgFile- 分享的图片文件
     */
    public static void shareImg(@NonNull Activity activity, SHARE_MEDIA platform,
                                @NonNull File imgFile) {

        UMImage umImage = new UMImage(activity, imgFile);

        ShareAction shareAction = new ShareAction(activity)
                .withMedia(umImage);

        if (platform == null) {
            shareAction.setDisplayList(sPlatforms).open();
        } else {

            shareAction.setPlatform(platform).share();
        }

    }

    /**
     * 分享图片
     *
     * @param activity
     *            当前activity
     * @param platform
     *            不传，弹出列表选择 传递，直接分享到该平台
     * @param imgFile
     *            - 分享的图片
     */
    public static void shareImg(@NonNull Activity activity, SHARE_MEDIA platform,
                                @NonNull Bitmap imgFile) {

        UMImage umImage = new UMImage(activity, imgFile);
        // Selects the SDK's scaling compression style for this bitmap; the other shareImg
        // overloads keep the default.
        umImage.compressStyle = UMImage.CompressStyle.SCALE;

        ShareAction shareAction = new ShareAction(activity)
                .withMedia(umImage);

        if (platform == null) {
            shareAction.setDisplayList(sPlatforms).open();
        } else {

            shareAction.setPlatform(platform).share();
        }

    }

    /**
     * 分享网址和标题，以及图标
     *
     * @param activity  当前activity
     * @param platform  不传，弹出列表选择
     *                  传递，直接分享到该平台
     * @param url,      分享的链接
     * @param title,    分享的标题
     * @param thumb_url 分享的图标
     */
    public static void shareUrl(@NonNull Activity activity, SHARE_MEDIA platform,
                                String content, @NonNull String url,
                                @NonNull String title, String thumb_url,String id) {
        UMImage thumb_img;
        // A null or empty thumb URL falls back to the launcher icon, so the link card always has a
        // thumbnail.
        if (TextUtils.isEmpty(thumb_url)) {
            thumb_img = new UMImage(activity, R.mipmap.ic_launcher);
        } else {
            thumb_img = new UMImage(activity, thumb_url);
        }

        UMWeb web = new UMWeb(url);
        web.setThumb(thumb_img);
        web.setDescription(content);
        web.setTitle(title);

        ShareAction shareAction = new ShareAction(activity)
                .withMedia(web);

        if (platform == null) {
            // Both branches wrap umShareListener, so the user gets success, failure and cancel
            // toasts as well as the points request.
            shareAction.setDisplayList(sPlatforms).setCallback(integralListener(id, umShareListener)).open();
        } else {

            shareAction.setPlatform(platform).setCallback(integralListener(id, umShareListener)).share();
        }
    }

    /**
     * 分享成功后赠送积分，其余回调交给listener
     *
     * @param id       活动id
     * @param listener 可为null
     */
    private static UMShareListener integralListener(final String id, final UMShareListener listener) {
        // Each callback goes to listener first when it is non-null, so the wrapper keeps the
        // delegate's behaviour.
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (listener != null) listener.onStart(platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (listener != null) listener.onResult(platform);
                // Points are requested only for a logged-in user. Both outcomes of the request are
                // ignored, so a failed grant produces no feedback.
                if(UserManage.getInstance().isLogin())
                    new SendIntegralRemote(id, new ICallback<String>() {
                        @Override
                        public void onSuccess(@NonNull String s) {

                        }

                        @Override
                        public void onFail(String msg) {

                        }
                    }).post();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (listener != null) listener.onError(platform, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (listener != null) listener.onCancel(platform);
            }
        };
    }


    /**
     * Shared across calls. It holds no state and only logs and shows short toasts.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            ToastUtils.showShort(" 分享成功啦");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort(" 分享失败啦");
            // The throwable may be null, so its message is logged only when one is present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(" 分享取消");
        }
    };



    /**
     * 将WebView内容绘制为Bitmap
     *
     * @param webView
     * @return
     */
    public static Bitmap getWebViewBitmap(WebView webView) {
        float scale = webView.getScale();
        // Content height is in CSS pixels, so it is multiplied by the zoom scale to get screen
        // pixels. For example, 2000 at scale 1.5 gives a bitmap 3000 pixels tall at the view's
        // current width.
        int webViewHeight = (int) (webView.getContentHeight() * scale);
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 3000 capture needs about 13 MB.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webViewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);

        return bitmap;
    }

    /**
     * WebView转Bitmap
     *
     * @param webView
     * @return bitmap
     */
    public static Bitmap captureWebView(WebView webView){
        // capturePicture records the whole content rather than only the visible area, and the
        // bitmap takes the picture's width and height.
        Picture snapShot = webView.capturePicture();
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return  bmp;
    }

    /**
     * Base64  转换成 bitmap
     *
     * @param pic
     * @return
     */
    public static Bitmap base64ToBitmap(String pic) {
        byte[] bitmapArray;
        // Base64.decode throws IllegalArgumentException on malformed input. Bytes that are not an
        // image make decodeByteArray return null.
        bitmapArray = Base64.decode(pic, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }


}
