/*
 * Draws a countdown ring: a grey full circle, an arc that shrinks clockwise from the top, and the
 * remaining whole seconds in the centre. setDuration records a start time from
 * SystemClock.uptimeMillis and posts a Runnable that recomputes the elapsed time about every 100
 * ms and redraws. When the full duration has passed, the Runnable calls the listener. onDraw reads
 * only mDuration and mElapsed, so the picture follows whatever the last tick computed.
 */
package com.zendarix.zendarix.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zendarix.zendarix.R;

/**
 * 倒计时圆环: 圆弧随剩余时间缩短, 中间显示剩余秒数, 结束时回调 onFinish
 */
public class CountDownProgressBar extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Handler mHandler = new Handler();
    private OnFinishListener mListener;
    private int mDuration;
    private long mStart;
    private long mElapsed;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is clamped to mDuration so the arc never goes negative and the final
            // tick sees elapsed equal to duration exactly, which is what ends the loop.
            mElapsed = Math.min(SystemClock.uptimeMillis() - mStart, mDuration);
            invalidate();
            // The tick reschedules itself until time is up; the listener is called only from the
            // last tick, so it fires once per setDuration.
            if (mElapsed < mDuration) {
                mHandler.postDelayed(this, 100);
            } else if (mListener != null) {
                mListener.onFinish();
            }
        }
    };

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = getResources().getDimension(R.dimen.stroke_width);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(ContextCompat.getColor(context, R.color.line_grey));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(stroke * 5);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * 从现在起倒数 duration 毫秒
     */
    public void setDuration(int duration, OnFinishListener listener) {
        mDuration = duration;
        mListener = listener;
        mStart = SystemClock.uptimeMillis();
        // Removing any pending tick before posting a new one keeps a restarted countdown from
        // running two tick loops at once.
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRingPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the stroked ring inside the view bounds.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(mRect, mRingPaint);
        long left = mDuration - mElapsed;
        // With no duration set yet (0) the arc is skipped, avoiding a division by zero; the ring
        // and a "0s" label still draw.
        if (mDuration > 0) {
            // The sweep is the remaining fraction of a full turn, starting at -90 degrees (12
            // o'clock): 2500 ms left of 10000 gives 90 degrees.
            canvas.drawArc(mRect, -90, 360f * left / mDuration, false, mArcPaint);
        }
        // Baseline that centres the text vertically: ascent is negative, so subtracting half of
        // (descent + ascent) moves the baseline down by half the glyph height.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        // Rounds the remaining milliseconds up to whole seconds: 1 to 1000 ms show 1s, 1001 ms
        // shows 2s, and only 0 shows 0s.
        canvas.drawText((left + 999) / 1000 + "s", getWidth() / 2f, y, mTextPaint);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
