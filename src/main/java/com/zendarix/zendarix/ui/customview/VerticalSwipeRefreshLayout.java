/*
 * Stops the refresh layout from taking over horizontal drags so children such as sliders receive
 * them. On DOWN it records the start point. Once a MOVE has gone farther sideways than both the
 * touch slop and the vertical distance, the rest of that gesture is marked horizontal and not
 * intercepted. Every other event goes through the standard interception logic.
 */
package com.zendarix.zendarix.ui.customview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 只响应竖直下拉的刷新布局, 横向滑动留给子视图(如轮播图)
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mHorizontal;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is the system distance a finger must move before the movement counts as a
        // drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mStartX);
                // mHorizontal latches: after one sideways move, later moves stay uncaptured even
                // if they turn vertical. With a slop of 8 px, dx 20 and dy 5 counts as horizontal,
                // while dx 20 and dy 30 does not.
                if (mHorizontal || (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY))) {
                    mHorizontal = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
