/*
 * Robolectric test of the product list tab, the fragment the main activity tags "tab1". It waits
 * for five products and checks that a drawn progress circle is not dirty again. pull fakes a swipe
 * down on the refresh layout, and the fragment's onRefresh is then called by hand. The list must
 * still hold five products afterwards. Tapping the second product starts the detail screen with
 * that product's id.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product list tab: the products, pull to refresh, a product opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestFragmentTest {

    /**
     * Builds a 600 px drag: DOWN at y 50, ten MOVEs 60 px apart, 10 ms apart, ending at y 650,
     * then UP at 120 ms. All events share one down time and the horizontal middle of the view.
     */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 50 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 650, 0));
    }

    @Test
    public void listsProductsRefreshesAndOpensADetail() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_invest).performClick();
        // The tab's layout is added asynchronously, so the test waits for it before looking it up.
        AppDriver.await(() -> main.findViewById(R.id.refresh_layout) != null);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.refresh_layout);
        RecyclerView list = (RecyclerView) refresh.findViewById(R.id.recycler_view);
        AppDriver.await(() -> list.getAdapter().getItemCount() == 5);
        // The extra 100 ms lets the items finish binding before their texts are read.
        AppDriver.wait(100);
        assertTrue(AppDriver.texts(main).contains("月月盈2402期"));
        View circle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_progress);
        circle.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // The circle is drawn to an off-screen 100x100 bitmap; afterwards it must not be marked
        // dirty.
        assertFalse("a drawn progress circle asks for another draw", circle.isDirty());

        pull(refresh);
        // The pull alone puts the layout into refreshing.
        assertTrue(refresh.isRefreshing());
        // The layout calls this once its spinner has slid in; Robolectric runs no view animations.
        ((SwipeRefreshLayout.OnRefreshListener) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("tab1")).onRefresh();
        AppDriver.await(() -> !refresh.isRefreshing());
        // Refreshing replaces the list instead of appending, so the count stays at 5.
        assertEquals(5, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second item carries product id P1002 into the detail screen.
        assertEquals("P1002", detail.getStringExtra(ProductDetailActivity.PRODUCT_ID));
    }
}
