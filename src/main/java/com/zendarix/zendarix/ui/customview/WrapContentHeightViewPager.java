/*
 * ViewPager whose height follows the selected page instead of filling its parent. onMeasure
 * measures every child with a loose height limit, stores each result in mChildHeights, and then
 * measures the pager itself at the height stored for mPosition. The page-change listener records
 * the selected position and writes that page's stored height into the layout params, which makes
 * the pager lay out again at the new height.
 */
package com.zendarix.zendarix.ui.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义wrapContent的高度
 */
public class WrapContentHeightViewPager extends ViewPager {
    /**
     * 高度
     */
    private int[] mChildHeights;
    /**
     * 当前页签
     */
    private int mPosition;

    private OnPageChangeListener mPageChangeListener = new OnPageChangeListener() {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // Heights are those stored by the last onMeasure pass.
            if (position < getChildCount()) {
                mPosition = position;
                ViewGroup.LayoutParams param = getLayoutParams();
                if (param == null) {
                    // With no params yet, the pager gets full width and the selected page's
                    // height.
                    param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mChildHeights[position]);
                } else {
                    param.height = mChildHeights[position];
                }
                // Setting layout params requests a new layout, so onMeasure runs again with the
                // new mPosition.
                setLayoutParams(param);
            }
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    public WrapContentHeightViewPager(Context context) {
        super(context);
        addOnPageChangeListener(mPageChangeListener);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(mPageChangeListener);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        if (childCount == 0) {
            // With no pages the pager is measured at zero height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            // The array only grows; a smaller child count reuses the larger array from before.
            if (mChildHeights == null || mChildHeights.length < childCount) {
                mChildHeights = new int[childCount];
            }

            for (int i = 0; i < childCount; i++) {
                View view = this.getChildAt(i);
                // 以一个很大的上限测量子view，得到其自身需要的高度
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(1048576, MeasureSpec.AT_MOST));
                mChildHeights[i] = view.getMeasuredHeight();
            }

            // The pager is exactly as tall as the page at mPosition. onPageSelected takes only a
            // position below the child count, so mPosition stays inside mChildHeights.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mChildHeights[mPosition], MeasureSpec.EXACTLY));
        }
    }
}
