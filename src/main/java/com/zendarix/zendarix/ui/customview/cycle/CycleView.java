/*
 * TextView that shows a progress value as a percentage inside a grey ring with a coloured arc over
 * it, or as a solid circle reading "满" once progress reaches mMaxProgress. setProgress sets the
 * text, colour and background and asks for a redraw, and onDraw then draws the arc through a
 * CircularProgressDrawable built on first use from the view's height, padding and stroke width.
 * setProgressWithAnim drives setProgress from 0 up to the target with a ValueAnimator, so the
 * number and arc sweep up together.
 */
package com.zendarix.zendarix.ui.customview.cycle;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zendarix.zendarix.R;

/**
 * 不间断百分比圆环
 */

public class CycleView extends AppCompatTextView {
    /**
     * 总进度
     */
    private float mMaxProgress = 100.0f;
    /**
     * 当前进度
     */
    private int mProgress = 1;
    /**
     * 是否开启动画
     */
    private boolean mWithAnim;
    /**
     * 内边距
     */
    private int mPaddingProgress;
    private boolean mCancelAni;
    /**
     * 动画
     */
    private ValueAnimator mValueAnimator = ValueAnimator.ofInt(0, 0);
    /**
     * 扇形进度
     */
    private CircularProgressDrawable mProgressDrawable;
    /**
     * 颜色
     */
    private int mColorIndicator;
    /**
     * 线宽
     */
    private int mStrokeWidth;

    public CycleView(Context context) {
        super(context);
        init(context, null);
    }

    public CycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        // The arc width always comes from this dimension resource, not from an attribute.
        mStrokeWidth = (int) getContext().getResources().getDimension(R.dimen.stroke_width);
        if (attrs != null) {
            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.CycleView);
            if (attr != null) {
                mPaddingProgress = attr.getDimensionPixelSize(R.styleable.CycleView_cv_paddingProgress, 0);
                // With no color attribute, mColorIndicator stays 0, which is transparent.
                mColorIndicator = attr.getColor(R.styleable.CycleView_cv_indicatorColor, mColorIndicator);
                // Without the attribute, progress keeps its starting value of 1.
                mProgress = attr.getInt(R.styleable.CycleView_cv_progress, mProgress);
                mWithAnim = attr.getBoolean(R.styleable.CycleView_cv_withAnim, false);
                attr.recycle();
            }
        }
        setGravity(Gravity.CENTER);
        setTextColor(mColorIndicator);
        setBackgroundCompat(getGradientDrawable(R.drawable.shape_bg_stroke_cycle_grey));

        if (mWithAnim) {
            setProgressWithAnim(mProgress);
        } else {
            setProgress(mProgress);
        }
    }

    /**
     * 获取Drawable
     */
    @NonNull
    private GradientDrawable getGradientDrawable(int drawableId) {
        // mutate lets this view change its copy of the drawable without touching other users of
        // the same resource; the cast needs the resource to be a shape drawable.
        return (GradientDrawable) getResources().getDrawable(drawableId).mutate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any progress of 100 or more shows the filled "满" circle that setProgress set, with no arc.
        if (mProgress < mMaxProgress) {
            drawProgress(canvas);
        }
    }

    /**
     * 为满员外框
     */
    private void drawComplete() {
        // Used for progress at or above the maximum: white text on the solid grey background.
        setText("满");
        setTextColor(Color.WHITE);
        setBackgroundCompat(getGradientDrawable(R.drawable.shape_bg_soid_cycle_grey));
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        mProgress = progress;
        // Text, colour and background are set here and not in onDraw, where each of them would
        // ask for another draw.
        if (mProgress >= mMaxProgress) {
            //当为满为一圆
            drawComplete();
        } else {
            // A progress of 42 shows "42%".
            setText(mProgress + "%");
            // The plain setTextSize call takes scaled sp units, so this is 17sp.
            setTextSize(17);
            setTextColor(mColorIndicator);
            setBackgroundCompat(getGradientDrawable(R.drawable.shape_bg_stroke_cycle_grey));
        }
        // invalidate makes onDraw draw the arc again for the new value.
        invalidate();
    }

    /**
     * 画进度
     */
    private void drawProgress(Canvas canvas) {
        // The drawable is built once, from the size at the first draw, and reused on later draws.
        if (mProgressDrawable == null) {
            // Centres a square as tall as the view horizontally: a 200 by 100 view gives an offset
            // of 50.
            int offSet = (getWidth() - getHeight()) / 2;
            // A height of 100 with padding 10 gives an 80 px side.
            int square = getHeight() - mPaddingProgress * 2;
            mProgressDrawable = new CircularProgressDrawable(square, mStrokeWidth, mColorIndicator);
            mProgressDrawable.setBounds(mPaddingProgress + offSet, mPaddingProgress, mPaddingProgress + offSet, mPaddingProgress);
        }
        // Sweep in degrees: progress 25 out of 100 gives 90.
        float angle = 360.0f / mMaxProgress * mProgress;
        mProgressDrawable.setSweepAngle(angle);
        mProgressDrawable.draw(canvas);
    }

    /**
     * 设置进度动画
     */
    public void setProgressWithAnim(int progress) {
        // Stops a running animation before a new value is handled.
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        // A full value skips the animation and shows the solid circle at once.
        if (progress >= mMaxProgress) {
            //当为满为一圆
            setProgress(progress);
        } else if (mValueAnimator.isStarted()) {
            //取消动画，已动画结束之后为准
            mValueAnimator.cancel();
            setProgress(progress);
        } else {
            mValueAnimator.setIntValues(0, progress);
            // Duration grows with the target at 20 ms per point, so a target of 50 takes 1000 ms.
            mValueAnimator.setDuration(progress * 20);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each animated integer goes through setProgress, so text and arc follow the
                    // animation.
                    Integer value = (Integer) animation.getAnimatedValue();
                    setProgress(value);
                }
            });
            mValueAnimator.start();
        }
    }

    /**
     * 设置背景
     */
    @SuppressLint("NewApi")
    public void setBackgroundCompat(Drawable drawable) {
        // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            setBackground(drawable);
        }else {
            setBackgroundDrawable(drawable);
        }
    }
}
