/*
 * Lets the user trace a gesture across a 3 x 3 grid of dots and reports the visited dots as a
 * string of indexes when the finger lifts. Each touch event tests all nine dot centres and appends
 * any dot within 1.5 radii that was not already visited, so mCells keeps the order in which dots
 * were reached. onDraw colours the visited dots and joins them with lines in that order. Callers
 * use setError to turn them red and clearPattern to reset.
 */
package com.zendarix.zendarix.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of dots joined by a finger; the dots passed make the gesture, e.g. "0124" for
 * the top row then the centre.
 */
public class PatternLockView extends View {

    public interface OnPatternListener {
        void onPatternDetected(String pattern);
    }

    /**
     * Visited cell indexes 0 to 8 in visit order, each at most once.
     */
    private final List<Integer> mCells = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener mListener;
    private boolean mError;
    private float mX, mY;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(6);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    public void clearPattern() {
        mCells.clear();
        mError = false;
        invalidate();
    }

    public void setError() {
        mError = true;
        invalidate();
    }

    private float cellX(int cell) {
        // The column (cell % 3) maps to the centre of one of three equal columns: column 0 at 1/6
        // of the width, 1 at 3/6, 2 at 5/6.
        return getWidth() * (cell % 3 * 2 + 1) / 6f;
    }

    private float cellY(int cell) {
        // The row is cell / 3 with integer division, mapped to 1/6, 3/6 or 5/6 of the height; cell
        // 5 is row 1, column 2.
        return getHeight() * (cell / 3 * 2 + 1) / 6f;
    }

    private float radius() {
        // The radius is 1/12 of the shorter side, so in a square view each dot's diameter is half
        // its cell's width.
        return Math.min(getWidth(), getHeight()) / 12f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mX = event.getX();
        mY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch starts a new gesture, so the previous pattern and error colour are
            // cleared first.
            clearPattern();
        }
        // Every event, DOWN and UP included, can add cells; if one move event reaches several
        // dots, they are added in index order rather than path order.
        for (int cell = 0; cell < 9; cell++) {
            if (!mCells.contains(cell) && Math.hypot(mX - cellX(cell), mY - cellY(cell)) < radius() * 1.5) {
                mCells.add(cell);
            }
        }
        // The pattern is reported only on lift and only if at least one dot was hit; visiting
        // cells 6, 4, 2 yields "642".
        if (event.getAction() == MotionEvent.ACTION_UP && !mCells.isEmpty() && mListener != null) {
            StringBuilder pattern = new StringBuilder();
            for (int cell : mCells) {
                pattern.append(cell);
            }
            mListener.onPatternDetected(pattern.toString());
        }
        invalidate();
        // Returning true claims the gesture, so the MOVE and UP events keep coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Visited dots and lines turn red after setError and otherwise use the fixed accent
        // colour.
        int on = mError ? Color.RED : 0xFFC6A874;
        for (int cell = 0; cell < 9; cell++) {
            mPaint.setColor(mCells.contains(cell) ? on : Color.LTGRAY);
            canvas.drawCircle(cellX(cell), cellY(cell), radius(), mPaint);
        }
        mPaint.setColor(on);
        // Lines join consecutive visited dots; nothing is drawn toward the current finger
        // position.
        for (int i = 1; i < mCells.size(); i++) {
            canvas.drawLine(cellX(mCells.get(i - 1)), cellY(mCells.get(i - 1)),
                    cellX(mCells.get(i)), cellY(mCells.get(i)), mPaint);
        }
    }
}
