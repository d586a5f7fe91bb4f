/*
 * Builds a page from a shared toolbar layout and a floating cart icon, and subclasses supply the
 * title, a content layout and the setup of that content through three abstract hooks. Touch events
 * come from the host MainActivity through a listener that is registered in onCreateView and
 * unregistered in onDestroyView. A move slides the icon off the right edge. After the finger
 * lifts, a timer slides it back unless another touch comes within 700 ms. The slide distance is
 * measured once after the first layout. On notched devices of four brands the toolbar is made
 * taller and the message icon and red dot are moved down.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.base.Constants;
import com.zendarix.zendarix.ui.activity.MainActivity;
import com.zendarix.zendarix.ui.customview.actionSheetDialog.ActionSheetDialog;
import com.zendarix.zendarix.ui.customview.actionSheetDialog.listener.OnOperItemClickL;
import com.zendarix.zendarix.util.AppUtils;
import com.zendarix.zendarix.util.NotchPhoneUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 公用toolbar 的Fragment基类
 */

public abstract class BaseToolBarFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Floating icon that the scroll gestures slide out and back; its clicks reach onClick, where
     * only subclasses that override it can act on its id.
     */
    public ImageView ivCart;
    protected Toolbar mToolbar;

    protected TextView mTitle;
    protected TextView mTvBarLeft;
    protected TextView mTvBarRight;
    protected LinearLayout mBarLayout;
    /**
     * Frame that the subclass layout from setContentView is inflated into.
     */
    protected FrameLayout mViewContent;
    protected View mVRedDot;
    protected ImageView mMessage;
    public ImageView mIvBack;
    protected CollapsingToolbarLayout mToolbarLayout;
    protected AppBarLayout mRefreshBarLayout;
    protected ImageView mIvRefresh;
    protected NestedScrollView mScrollView;
    protected AppCompatButton mBtnBottom;
    protected CardView mCvBottom;
    protected View mFakeBar;
    RelativeLayout mRlall;
    private Boolean isNotch = false;
    private int type;
    /**
     * True while the icon rests at its normal position. It decides whether a move hides the icon
     * and whether a lift schedules its return.
     */
    private boolean isShowFloatImage = true;//默认显示购物车小图标
    /**
     * 每次移动的距离
     */
    private int moveDistance;
    /**
     * Time of the last lift that scheduled a return; a touch that starts less than 700 ms later
     * cancels that return.
     */
    private long upTime;
    /**
     * Holds at most one pending return at a time; it is replaced on each scheduling lift and
     * cancelled in onDestroyView.
     */
    private Timer timer;
    /**
     * Y of the previous touch event, so each move is measured against the event before it, not
     * against the start of the drag.
     */
    private float startY;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_base_toolbar, container, false);
        initView(inflater, view);
        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        ((MainActivity) getActivity()).unregisterMyTouchListener(myTouchListener);
        // The timer stays null until a lift first schedules a return. Cancelling it keeps a
        // pending FloatTask from posting to the icon after the view is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * The subclass layout must be inflated into mViewContent before initContentView runs, so the
     * hook can find its own children in the frame it is given.
     */
    private void initView(LayoutInflater inflater, View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mViewContent = (FrameLayout) view.findViewById(R.id.viewContent);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvBarRight = (TextView) view.findViewById(R.id.tv_right);
        mTvBarLeft = (TextView) view.findViewById(R.id.tv_left);
        mBarLayout = (LinearLayout) view.findViewById(R.id.bar_layout);
        mMessage = (ImageView) view.findViewById(R.id.iv_message);
        mVRedDot = view.findViewById(R.id.v_red_dot);
        mScrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);
        mToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.toolbar_layout);
        mRefreshBarLayout= (AppBarLayout) view.findViewById(R.id.app_bar);
        mIvRefresh= (ImageView) view.findViewById(R.id.iv_refresh);
        mBtnBottom = (AppCompatButton) view.findViewById(R.id.btn_bottom);
        mCvBottom = (CardView) view.findViewById(R.id.cv_bottom);
        mIvBack= (ImageView) view.findViewById(R.id.iv_back);
        ivCart= (ImageView) view.findViewById(R.id.iv_cart);

        mTvBarLeft.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        ivCart.setOnClickListener(this);


        // Runs before initToolbar, so any notch change to the toolbar height is already set when
        // the toolbar is installed.
        NotchPhone(mViewContent);

        initToolbar();
        // Passing mViewContent as the root attaches the inflated layout to it.
        inflater.inflate(setContentView(), mViewContent);


        initContentView(mViewContent);
        ivCart.setOnClickListener(this);
        //小图标动画,获取控件宽度,再去设置动画效果
        ivCart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d("Tag", "控件宽度" + ivCart.getWidth());
                // Screen width minus the icon's right edge, plus its width, carries the icon just
                // past the screen edge. For example, with a 1080 px screen, a right edge at 1040
                // and a width of 100, the distance is 140 and the left edge moves from 940 to
                // 1080.
                moveDistance = getDisplayMetrics(getActivity())[0] - ivCart.getRight() + ivCart.getWidth();
                // Removing the listener means the distance is measured only once, not again on
                // every later layout pass.
                ivCart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    public String setPageName() {
        // The page name is the title text, so setTitle must not return null.
        return setTitle().toString();
    }

    /**
     * Needs an AppCompatActivity host. The default action bar title is hidden because mTitle shows
     * the text instead.
     */
    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle.setText(setTitle());

    }

    @Override
    public void onClick(View v) {
        // The back icon and the left text both close the host activity; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_left:
                getActivity().finish();
                break;
            default:
                break;

        }
    }

    /**
     * Called with the content frame after the subclass layout has been inflated into it.
     */
    protected abstract void initContentView(View view);

    /**
     * Its value serves as both the toolbar text and the page name.
     */
    protected abstract CharSequence setTitle();

    /**
     * Layout resource id that is inflated into the content frame.
     */
    protected abstract int setContentView();

    /**
     * 浮动显示图片
     */
    private void showFloatImage(int distance) {
        Log.e("Tag", "显示动画执行");
        // The flag flips before the animation starts, so a later move or lift already sees the new
        // state.
        isShowFloatImage = true;

        //渐变动画
        TranslateAnimation ta = new TranslateAnimation(distance, 0, 0, 0);
        ta.setDuration(300);
//        透明度
        AlphaAnimation al = new AlphaAnimation(0.5f, 1.0f);
        al.setDuration(300);
        // The two animations share one interpolator and both run for 300 ms together.
        AnimationSet set = new AnimationSet(true);
        // Keeps the icon drawn where the animation ends. The translation starts at distance, which
        // matches where hideFloatImage left it.
        set.setFillAfter(true);
        set.addAnimation(ta);
        set.addAnimation(al);
        ivCart.startAnimation(set);
    }

    /**
     * 隐藏图片
     */
    private void hideFloatImage(int distance) {
        Log.e("Tag", "隐藏动画执行");
        // Marking the icon hidden is what lets the next lift schedule its return.
        isShowFloatImage = false;

        //渐变动画
        TranslateAnimation ta = new TranslateAnimation(0, distance, 0, 0);
        ta.setDuration(300);
//        透明度
        AlphaAnimation al = new AlphaAnimation(1.0f, 0.5f);
        al.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        // With fill-after the icon stays drawn past the edge at half opacity until showFloatImage
        // runs.
        set.setFillAfter(true);
        set.addAnimation(ta);
        set.addAnimation(al);
        ivCart.startAnimation(set);

    }


    /**
     * TimerTask runs on the Timer's background thread, so the animation is posted to the UI
     * thread through the icon, which needs no activity once the page is gone.
     */
    class FloatTask extends TimerTask {

        @Override
        public void run() {
            // The same moveDistance that hid the icon is used as the start offset, so it slides
            // back from where it stopped.
            ivCart.post(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });

        }
    }

    /**
     * 获取整个屏幕的宽高
     */
    private int[] getDisplayMetrics(Context context) {
        // Returns width and height in pixels of the default display. The context must be an
        // Activity because of the cast.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(mDisplayMetrics);
        int mWdith = mDisplayMetrics.widthPixels;
        int mHeight = mDisplayMetrics.heightPixels;

        return new int[]{mWdith, mHeight};
    }

    /**
     * Receives the touch events that MainActivity forwards, and returns false for every event.
     */
    MainActivity.MyTouchListener myTouchListener = new MainActivity.MyTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                //手指触摸上去,
                case MotionEvent.ACTION_DOWN:
                    //在0.7秒内,触摸屏幕属于连击
                    if (System.currentTimeMillis() - upTime < 700) {
                        // A new touch less than 700 ms after the last lift cancels the pending
                        // return. For example, a lift at 1000 and a touch at 1500 gives a gap of
                        // 500, which is below 700.
                        timer.cancel();
                    }
                    //保存第一个点的状态
                    startY = event.getY();
                    break;
                //手指松开后,开始执行计时
                case MotionEvent.ACTION_UP:
                    // Only a hidden icon schedules a return; while it is showing, lifts do
                    // nothing.
                    if (!isShowFloatImage) {
                        //记录手指松开的时间
                        upTime = System.currentTimeMillis();
                        if (timer != null) {
                            // Cancelling the old timer leaves only one return pending.
                            timer.cancel();
                        }
                        // A fresh Timer is needed because a cancelled java.util.Timer cannot
                        // schedule new tasks.
                        timer = new Timer();
                        //800毫秒后显示动画效果
                        timer.schedule(new FloatTask(), 800);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The threshold applies between consecutive events. For example, going from
                    // 300 to 285 is 15 px, which is over 10, so the icon hides.
                    if (Math.abs(startY - event.getY()) > 10) {
                        if (isShowFloatImage) {
                            hideFloatImage(moveDistance);
                        }
                    }
                    // Because the reference point is reset on every move, a slow drag that moves
                    // 10 px or less per event never hides the icon.
                    startY = event.getY();
                    break;
            }
            return false;
        }
    };

    private void showSelectDialog() {
        final String[] item = {
                "http://api.test1.example",
                "http://api.test2.example",
                "http://api.test3.example",
                "https://api.prod.example",
                "http://api.test4.example",
                "http://api.test5.example",
                "now ："+ Constants.SERVER};

        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), item, null);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == item.length - 1) {
                    dialog.dismiss();
                } else {
                    Constants.SERVER = item[position];
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

    /**
     * The brand string is compared case-sensitively against four values. Any other brand leaves
     * isNotch false and makes no change.
     */
    private void NotchPhone(FrameLayout frameLayout) {

        String Brand = NotchPhoneUtils.getDeviceBrand();
        if ("vivo".equals(Brand)) {
            isNotch = NotchPhoneUtils.HasNotchVivo(getActivity());
            type = 1;
        } else if ("HUAWEI".equals(Brand)) {
            isNotch = NotchPhoneUtils.hasNotchAtHuawei(getActivity());
            type = 2;
        } else if ("OPPO".equals(Brand)) {
            isNotch = NotchPhoneUtils.HasNotchOPPO(getActivity());
            type = 3;
        } else if ("Xiaomi".equals(Brand)) {
            isNotch = NotchPhoneUtils.HasNotchXiaoMi();
            type = 4;
        }

        if (isNotch) {
            // The message icon and the red dot must sit in a CoordinatorLayout and the toolbar in
            // a LinearLayout, or these casts fail.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mMessage.getLayoutParams();
            layoutParams.setMargins(AppUtils.dip2px(getActivity(), 5), AppUtils.dip2px(getActivity(), 30), 0, 0);
            mMessage.setLayoutParams(layoutParams);

            CoordinatorLayout.LayoutParams layoutParams2 = (CoordinatorLayout.LayoutParams) mVRedDot.getLayoutParams();
            layoutParams2.setMargins(AppUtils.dip2px(getActivity(), 38), AppUtils.dip2px(getActivity(), 40), 0, 0);
            mVRedDot.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
            // The toolbar grows to 80 dp so its contents clear the notch, while the icons are
            // pushed down by their top margins.
            layoutParams4.height = AppUtils.dip2px(getActivity(), 80);
            mToolbar.setLayoutParams(layoutParams4);
        }


    }
}
