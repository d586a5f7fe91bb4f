/*
 * Builds one equal-width text tab per page of a ViewPager's adapter and draws an underline that
 * slides between tabs as the pager scrolls. setViewPager must be called after the pager has its
 * adapter. It fills the inner LinearLayout and registers a page listener that stores the scroll
 * position and offset and marks the selected tab. That listener also forwards each callback to the
 * optional listener from setOnPageChangeListener. onDraw places the underline from the stored
 * position and offset, interpolating toward the next tab.
 */
package com.zendarix.zendarix.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.util.AppUtils;

/**
 * ViewPager 的页签条: 标题取自适配器的 getPageTitle, 当前页签下画指示线, 点击页签切换页面
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabs;
    private final Paint mPaint = new Paint();
    private final int mIndicatorHeight;
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mPosition;
    private float mOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the full width when the tabs fit;
        // setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the
        // underline is drawn there.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mIndicatorHeight = AppUtils.dip2px(context, 2);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // Clears the old tabs so calling setViewPager again does not duplicate them.
        mTabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The adapter must be non-null here, since getCount is called on it directly.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            // The colour comes from a state list, so the text colour follows the selected state
            // that select sets.
            tab.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.u_tab_text));
            // Copied into a final local because the anonymous click listener captures it.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // addOnPageChangeListener leaves other listeners on the pager in place; mListener gets the
        // same callbacks after the strip has updated itself.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the current scroll and positionOffset runs from 0
                // to 1 toward the next page; onDraw uses both.
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Starts the underline and selection at the pager's current page, since no scroll callback
        // has arrived yet.
        mPosition = pager.getCurrentItem();
        select(mPosition);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index outside the children, for example when the adapter
        // has no pages, and then nothing is drawn.
        View tab = mTabs.getChildAt(mPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Moves both edges toward the next tab: at offset 0.5, from a tab at 0-100 toward one at
        // 100-200, the underline spans 50 to 150. On the last tab there is no next child, so the
        // underline stays put.
        View next = mTabs.getChildAt(mPosition + 1);
        if (next != null) {
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        // The underline sits along the bottom edge and is mIndicatorHeight (2 dp) tall.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mPaint);
    }
}
