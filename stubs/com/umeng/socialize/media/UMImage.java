// Stand-in for com.umeng.socialize.media.UMImage (Umeng share): an image to share (url, Bitmap, File or resource id).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    public enum CompressStyle { SCALE }

    /**
     * Ignored here, while Umeng compresses the image by this style.
     */
    public CompressStyle compressStyle;
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    @Override
    public String toString() {
        return "image " + source;
    }
}
