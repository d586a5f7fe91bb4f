/*
 * Gives pages a toolbar whose subclass supplies the whole layout by id, title text and the setup
 * of that layout. The layout must contain the toolbar, title, bar and icon ids looked up here. The
 * steps run in order: find the views, install the toolbar, let the subclass set up its views, then
 * adjust for a notch. Because the notch step comes last, its margins and toolbar height win over
 * anything the subclass set on those views.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.util.AppUtils;
import com.zendarix.zendarix.util.NotchPhoneUtils;

/**
 * Unlike the content-frame variant, it has no floating icon and no touch listener, and the hook
 * receives the full root view.
 */
public abstract class BaseTopFragment extends BaseFragment implements View.OnClickListener {

    protected Toolbar mToolbar;
    protected TextView mTvTitle;
    protected TextView mTvBarLeft;
    protected TextView mTvBarRight;
    protected LinearLayout mBarLayout;
    protected View mVRedDot;
    /**
     * Message icon and right-side icon of the bar; the notch step moves only the message icon.
     */
    protected ImageView mIvMessage,mIvBarRight;
    protected ImageView mIvBack;

    private Boolean isNotch = false;
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass layout is the root of the page, so it has to include the toolbar views
        // itself.
        View view = inflater.inflate(setViewId(), container, false);
        initViewTop(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void initViewTop(View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvBarRight = (TextView) view.findViewById(R.id.tv_right);
        mTvBarLeft = (TextView) view.findViewById(R.id.tv_left);
        mBarLayout = (LinearLayout) view.findViewById(R.id.bar_layout);
        mIvMessage = (ImageView) view.findViewById(R.id.iv_message_in);
        mIvBarRight = (ImageView) view.findViewById(R.id.im_right);
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mVRedDot = view.findViewById(R.id.v_red_dot_in);

        mTvBarLeft.setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        // The toolbar is installed before initContentView, so the hook sees the support action bar
        // already set and the title already filled.
        initToolbar();
        initContentView(view);

        // The root is cast to ViewGroup, but the adjustment works only on fields already looked
        // up.
        NotchPhone((ViewGroup) view);

    }

    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTvTitle.setText(setTitle());

    }

    protected abstract void initContentView(View view);

    protected abstract CharSequence setTitle();

    protected abstract int setViewId();

    @Override
    public String setPageName() {
        return setTitle().toString();
    }

    @Override
    public void onClick(View v) {
        // With no default case, clicks on any other view registered with this listener are
        // ignored.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_left:
                getActivity().finish();
                break;
        }
    }


    /**
     * Same four-brand check as the content-frame variant, but it also pushes the title down by 35
     * dp.
     */
    private void NotchPhone(ViewGroup frameLayout) {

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
            // Here the icon, red dot and title must be children of a RelativeLayout, unlike the
            // CoordinatorLayout the content-frame variant expects.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvMessage.getLayoutParams();
            layoutParams.setMargins(AppUtils.dip2px(getActivity(), 5), AppUtils.dip2px(getActivity(), 30), 0, 0);
            mIvMessage.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mVRedDot.getLayoutParams();
            layoutParams2.setMargins(AppUtils.dip2px(getActivity(), 38), AppUtils.dip2px(getActivity(), 40), 0, 0);
            mVRedDot.setLayoutParams(layoutParams2);

            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
            layoutParams3.setMargins(0, AppUtils.dip2px(getActivity(), 35), 0, 0);
            mTvTitle.setLayoutParams(layoutParams3);

            // The toolbar must sit in a LinearLayout for this cast; it grows to 80 dp on notched
            // devices.
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
            layoutParams4.height = AppUtils.dip2px(getActivity(), 80);
            mToolbar.setLayoutParams(layoutParams4);
        }


    }

}
