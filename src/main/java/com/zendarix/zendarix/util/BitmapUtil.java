/*
 * Helpers that turn Android views into bitmaps, write a bitmap to a JPEG file and read one back,
 * and hold a shared map from bank codes to icon ids. The two capture methods differ.
 * createViewBitmap draws the view at its current laid-out size. convertViewToBitmap re-measures
 * the view to a requested size, renders it through its drawing cache, and then restores the view's
 * state. The static map starts empty and is filled only when addBankIc is called.
 */
package com.zendarix.zendarix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.zendarix.zendarix.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class BitmapUtil {
    /**
     * Shared by every caller and empty until addBankIc runs, so a lookup made before that returns
     * null.
     */
    public static HashMap<String, Integer> mBankIc;

    static {
        mBankIc = new HashMap<>();
    }

    /**
     * 图片截屏
     *
     * @param view
     * @return
     */
    public static Bitmap createViewBitmap(View view) {

        Bitmap bitmap = null;
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * View转Bitmap
     *
     * @param view
     * @param width
     * @param height
     * @return
     */
    public static Bitmap convertViewToBitmap(View view, int width, int height) {
        if (view != null) {
            view.clearFocus();
            view.setPressed(false);
            // The cache flag, background colour and alpha are saved here so that both exit paths
            // below can put them back.
            boolean willNotCache = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);
            int color = view.getDrawingCacheBackgroundColor();
            view.setDrawingCacheBackgroundColor(0);
            float alpha = view.getAlpha();
            view.setAlpha(1.0f);
            // A nonzero background colour means any existing cache was drawn over that colour, so
            // the cache is dropped to force a rebuild with the transparent background set above.
            if (color != 0) {
                view.destroyDrawingCache();
            }
            // EXACTLY forces the measured size to the requested width and height (for example 720
            // by 1280), whatever the view's layout params ask for.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);
            // Keeps the view's current top-left position and changes only its size.
            view.layout(view.getLeft(), view.getTop(),
                    view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();
            if (cacheBitmap == null) {
                view.setAlpha(alpha);
                view.setWillNotCacheDrawing(willNotCache);
                view.setDrawingCacheBackgroundColor(color);
                return null;
            }
            // The cache is copied because destroyDrawingCache below releases the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
            view.setAlpha(alpha);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
            return bitmap;
        }
        return null;
    }

    /**
     * 保存图片
     *
     * @param photoBitmap
     * @param path
     * @param photoName
     * @return
     */
    public static String savePhoto(Bitmap photoBitmap, String path,
                                   String photoName) {
        // Stays null unless the JPEG is written, so it is also null when external storage is not
        // mounted or the bitmap is null.
        String localPath = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The .jpg extension is appended to photoName, so callers pass the name without an
            // extension.
            File photoFile = new File(path, photoName + ".jpg");
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(photoFile);
                if (photoBitmap != null) {
                    // Quality 100 is the highest JPEG setting, and the path is recorded only when
                    // compress reports success.
                    if (photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                            fileOutputStream)) {
                        localPath = photoFile.getPath();
                        fileOutputStream.flush();
                    }
                }
            } catch (FileNotFoundException e) {
                // Deletes the partly written file, so a failed save leaves nothing under that
                // name.
                photoFile.delete();
                localPath = null;
                e.printStackTrace();
            } catch (IOException e) {
                photoFile.delete();
                localPath = null;
                e.printStackTrace();
            } finally {

                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return localPath;
    }

    /**
     * 从文件路径解码Bitmap
     * @param path
     * @return
     */
    public static Bitmap getBitmap(String path){
        // Returns null when the file cannot be decoded as an image.
        return  BitmapFactory.decodeFile(path);
    }


    /**
     * 存入HashMap
     *
     * @return
     */
    public static HashMap<String, Integer> addBankIc() {
        // Maps bank codes to mipmap icon ids, including an "other" entry. Calling this again only
        // overwrites the same 17 entries.
        mBankIc.put("ICBC", R.mipmap.gs);
        mBankIc.put("CCB", R.mipmap.js);
        mBankIc.put("ABC", R.mipmap.ny);
        mBankIc.put("BOC", R.mipmap.zg);
        mBankIc.put("BCOM", R.mipmap.jt);
        mBankIc.put("CIB", R.mipmap.xy);
        mBankIc.put("CITIC", R.mipmap.zx);
        mBankIc.put("CEB", R.mipmap.gd);
        mBankIc.put("PAB", R.mipmap.pa);
        mBankIc.put("PSBC", R.mipmap.yc);
        mBankIc.put("SHB", R.mipmap.sh);
        mBankIc.put("SPDB", R.mipmap.pf);
        mBankIc.put("CMBC", R.mipmap.ms);
        mBankIc.put("CMB", R.mipmap.zh);
        mBankIc.put("GDB", R.mipmap.gf);
        mBankIc.put("HXB", R.mipmap.hx);
        mBankIc.put("other", R.mipmap.other);
        return mBankIc;
    }

}
