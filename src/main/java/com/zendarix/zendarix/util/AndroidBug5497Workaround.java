/*
 * Keeps the content view above the soft keyboard in full-screen mode: assistActivity attaches a
 * layout listener to the first child of the content frame. On each global layout the visible
 * window frame is measured, and the child's height is set to it while the keyboard covers the
 * screen, or back to MATCH_PARENT once it is gone.
 */
package com.zendarix.zendarix.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏模式下 adjustResize 不生效: 软键盘弹出时把内容视图的高度缩到可见区域, 收起时恢复
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mParams;
    /**
     * Visible height at the last resize; it starts at 0, so the first layout with any visible area
     * runs the check.
     */
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChildOfContent();
            }
        });
    }

    private void resizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != mUsableHeightPrevious) {
            // Example: a 2000px root with 1200px visible hides 800px, more than 500px, so the
            // child is cut to 1200px; with 1800px visible only 200px is hidden, so it returns to
            // full height.
            int fullHeight = mChildOfContent.getRootView().getHeight();
            // 被遮住超过四分之一时认为是软键盘
            boolean keyboardShown = fullHeight - usableHeightNow > fullHeight / 4;
            mParams.height = keyboardShown ? usableHeightNow : FrameLayout.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
