// Stand-in for com.youth.banner.loader.ImageLoader (Banner library): fills one page's ImageView from an item.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
