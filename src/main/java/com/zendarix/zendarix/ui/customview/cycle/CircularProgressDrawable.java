/*
 * setSweepAngle stores the angle and invalidates the drawable so its host redraws it. Alpha and
 * the colour filter go straight to the single Paint used for the arc, and the drawable reports
 * itself as translucent.
 */
package com.zendarix.zendarix.ui.customview.cycle;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 扇形进度: 从顶部顺时针画 sweepAngle 度的圆弧, 直径为 size, 左上角取 bounds 的左上角
 */
public class CircularProgressDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mSize;
    private float mSweepAngle;

    public CircularProgressDrawable(int size, int strokeWidth, int color) {
        mSize = size;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(color);
    }

    public void setSweepAngle(float sweepAngle) {
        mSweepAngle = sweepAngle;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float half = mPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the stroke inside the size x size square: size 100
        // and stroke 10 give an oval from 5 to 95 on each axis, offset by the bounds' corner.
        mRect.set(bounds.left + half, bounds.top + half, bounds.left + mSize - half, bounds.top + mSize - half);
        // A positive sweep runs clockwise from -90 degrees; 360 draws a full ring and 0 draws
        // nothing.
        canvas.drawArc(mRect, -90, mSweepAngle, false, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because everything outside the arc is left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
