package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lauzy.freedom.lbehaviorlib.anim.LTitleBehaviorAnim;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.base.App;
import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.responseBean.DialogBannerRep;
import com.zendarix.zendarix.data.remote.responseBean.HomeBannerRep;
import com.zendarix.zendarix.data.remote.responseBean.MyAssetsInfoRep;
import com.zendarix.zendarix.data.remote.responseBean.NoviceInfoRep;
import com.zendarix.zendarix.presenter.contract.IHomeContract;
import com.zendarix.zendarix.ui.activity.AnnounceActivity;
import com.zendarix.zendarix.ui.activity.ChargeActivity;
import com.zendarix.zendarix.ui.activity.LoginActivity;
import com.zendarix.zendarix.ui.activity.MainActivity;
import com.zendarix.zendarix.ui.activity.MyCapitalActivity;
import com.zendarix.zendarix.ui.activity.MyCouponActivity;
import com.zendarix.zendarix.ui.activity.MyInvestRecordActivity;
import com.zendarix.zendarix.ui.activity.MyInviteActivity;
import com.zendarix.zendarix.ui.activity.MyMessageActivity;
import com.zendarix.zendarix.ui.activity.MyRedPacketActivity;
import com.zendarix.zendarix.ui.activity.MyRepaymentActivity;
import com.zendarix.zendarix.ui.activity.MyTradeRecordActivity;
import com.zendarix.zendarix.ui.activity.OpenSinaActivity;
import com.zendarix.zendarix.ui.activity.ProductDetailActivity;
import com.zendarix.zendarix.ui.activity.RegisterActivity;
import com.zendarix.zendarix.ui.activity.SetInviteActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.activity.WithdrawActivity;
import com.zendarix.zendarix.ui.adapter.ProductAdapter;
import com.zendarix.zendarix.ui.customview.PercentageView;
import com.zendarix.zendarix.ui.dialog.BannerDialog;
import com.zendarix.zendarix.util.AppUtils;
import com.zendarix.zendarix.util.MoneyUtil;
import com.zendarix.zendarix.util.NotchPhoneUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click handler for every wired view and as the target of presenter callbacks;
 * the callbacks touch views found in initView, so they must arrive after initContentView has run.
 */
public class HomeFragment extends BaseToolBarFragment implements View.OnClickListener,
        IHomeContract.View {

    private Banner mBanner;
    private RelativeLayout re_banner;
    private LinearLayout mLlNotice;
    private RelativeLayout mRlNewGuide;
    private TextView mTvNewGuide;
    private TextView mTvProductTitle;

    private PercentageView mPvNewRate;
    private PercentageView mPvNewRebate;
    private TextView mTvNewTerm;
    private TextView mTvNewPayType;

    private Button mButton_lijitouzi;
    private TextView qitou;
    private RelativeLayout mRlAboutUs;
    private TextView mTvAboutUs;
    private TextView mTvMsgPublish;
    private TextView mTvInvestEdu;
    private View mViewNew;

    private RecyclerView mRecyclerView;
    private LinearLayout mLlMore;
    private ImageView mIvBannerEmpty;
    private TextView mTvNotice;

    private ProductAdapter mAdapter;
    /**
     * The single list instance the adapter was built with; showProducts refills it in place so the
     * adapter and the item click handler keep seeing the current data.
     */
    private List<ProductItem> mHomeProducts;

    /**
     * Null until the presenter calls showBanners; its indexes line up with the carousel pages, so
     * a page click position picks its bean directly.
     */
    private ArrayList<HomeBannerRep> mBanners;

    private IHomeContract.Presenter mPresenter;

    /**
     * Set when a refresh is sent and cleared only in onRefreshSuc, so repeated pull gestures
     * before a reply do not send another refresh.
     */
    private boolean mIsRefreshing;
    public static final int REQUEST_CODE_LOGIN = 1001;
    /**
     * Starts as IDLE so that the first time the app bar reaches offset zero counts as a change and
     * triggers a refresh.
     */
    private int mCurrentState = State.IDLE;
    /**
     * Last non-null novice offer; the invest button reads its deal id and does nothing while this
     * is still null.
     */
    private NoviceInfoRep mNoviceInfoRep;
    /**
     * Only the first entry feeds the corner icon's link and share fields below; the whole list
     * goes to the dialog.
     */
    ArrayList<DialogBannerRep> dBanners = null;
    private boolean isFirst = true;
    /**
     * Copied from the first dialog banner in initDialogBanner; openRedirectUrl passes them as
     * share data whenever it opens an http link.
     */
    String bannerId;
    String imageThumb;
    String imageUrl;
    String redirectUrl;
    String shareUrl;
    String shareTitle;
    String shareContent;
    String shareThumb;
    /**
     * Raw JSON read from preferences on each corner-icon tap; openRedirectUrl parses it into mData
     * for the recharge, withdraw and assets links.
     */
    String assets;
    /**
     * Keeps the last parsed asset info; when assets is null the earlier value is reused rather
     * than cleared.
     */
    private MyAssetsInfoRep mData;
    /**
     * Stays false unless the device brand matches one of the four brands checked in initView.
     */
    private Boolean isNotch = false;

    /**
     * Returns a new instance on each call; the presenter is attached later through setPresenter.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    /**
     * Besides giving the title, this wires the bar animation, the pull-to-refresh listener and the
     * corner icon's click, all of which use toolbar views.
     */
    @Override
    protected CharSequence setTitle() {
        setBarAnim();
        initRefresh();
        ivCart.setOnClickListener(this);
        return "示例理财";
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initContentView(View content) {

        // Order matters: initView finds the views that initEvent and initBanner use, and
        // initBanner runs before any banners arrive, so it shows the empty placeholder until
        // showBanners calls it again.
        initView(content);
        initEvent();
        initBanner();
        initProductList();
    }

    /**
     * Plain int codes for the app bar position; the offset listener only compares them for
     * equality, so their values carry no meaning.
     */
    interface State {
        int EXPANDED = 200;
        int COLLAPSED = 201;
        int IDLE = 202;
    }

    private void initView(View view) {
        mBanner = (Banner) view.findViewById(R.id.banner);
        re_banner = (RelativeLayout) view.findViewById(R.id.re_banner);
        mIvBannerEmpty = (ImageView) view.findViewById(R.id.iv_empty);
        mLlNotice = (LinearLayout) view.findViewById(R.id.ll_notice);
        mTvNotice = (TextView) view.findViewById(R.id.tv_notice);
        mRlNewGuide = (RelativeLayout) view.findViewById(R.id.rl_new_guide);
        mTvNewGuide = (TextView) view.findViewById(R.id.tv_new_guide);
        mTvProductTitle = (TextView) view.findViewById(R.id.tv_home_product_title);

        mPvNewRate = (PercentageView) view.findViewById(R.id.pv_new_rate);
        mPvNewRebate = (PercentageView) view.findViewById(R.id.pv_new_rate2);
        mTvNewTerm = (TextView) view.findViewById(R.id.tv_new_term);
        mTvNewPayType = (TextView) view.findViewById(R.id.tv_new_pay_type);

        mRlAboutUs = (RelativeLayout) view.findViewById(R.id.rl_about_us);
        mTvAboutUs = (TextView) view.findViewById(R.id.tv_about_us);
        mTvMsgPublish = (TextView) view.findViewById(R.id.tv_msg_publish);
        mTvInvestEdu = (TextView) view.findViewById(R.id.tv_invest_edu);
        mViewNew = view.findViewById(R.id.view_new);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLlMore = (LinearLayout) view.findViewById(R.id.ll_more);
        mButton_lijitouzi = (Button) view.findViewById(R.id.lijitouzi);
        qitou = (TextView) view.findViewById(R.id.qitou);

        // These five entry views are not kept in fields; each is wired straight to onClick and
        // told apart there by id.
        view.findViewById(R.id.ll_msg).setOnClickListener(this);
        view.findViewById(R.id.ll_safe).setOnClickListener(this);
        view.findViewById(R.id.ll_new).setOnClickListener(this);
        view.findViewById(R.id.ll_invite).setOnClickListener(this);
        view.findViewById(R.id.ll_bank).setOnClickListener(this);

        // Each brand has its own notch probe; any other brand keeps isNotch false and the default
        // banner height.
        String deviceBrand = NotchPhoneUtils.getDeviceBrand();
        if ("vivo".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.HasNotchVivo(getActivity());
        } else if ("HUAWEI".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.hasNotchAtHuawei(getActivity());
        } else if ("OPPO".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.HasNotchOPPO(getActivity());
        } else if ("Xiaomi".equals(deviceBrand)) {
            isNotch = NotchPhoneUtils.HasNotchXiaoMi();
        }

        if (isNotch) {
            //如果是刘海屏,则需要修改首页轮播图的高度.
            RelativeLayout.LayoutParams layoutParamsrb = (RelativeLayout.LayoutParams) re_banner.getLayoutParams();
            // Converts 232 dp to pixels for the screen density, for example about 696 px at
            // density 3.
            layoutParamsrb.height = AppUtils.dip2px(getActivity(), 232f);
            re_banner.setLayoutParams(layoutParamsrb);
        }
    }

    private void initEvent() {
        mRlAboutUs.setOnClickListener(this);
        mRlNewGuide.setOnClickListener(this);
        mViewNew.setOnClickListener(this);
        mLlMore.setOnClickListener(this);
        mLlNotice.setOnClickListener(this);
        mTvInvestEdu.setOnClickListener(this);
        mTvMsgPublish.setOnClickListener(this);
        mButton_lijitouzi.setOnClickListener(this);
    }

    /**
     * Builds the adapter once over mHomeProducts; later updates only change that list's contents.
     */
    private void initProductList() {
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layout);
        // With nested scrolling off, the list moves with the enclosing scroll view instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mHomeProducts = new ArrayList<>();
        mAdapter = new ProductAdapter(mHomeProducts);
        mAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mHomeProducts, which is the adapter's own list, so the item
                // tapped and the product opened stay in step.
                gotoDetail(mHomeProducts.get(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void gotoDetail(ProductItem item) {
        ProductDetailActivity.start(getContext(), item.getProductID());
    }

    /**
     * Called once at setup and again for each showBanners; null or empty input hides the carousel
     * and shows the placeholder image.
     */
    private void initBanner() {
        if (mBanners == null || mBanners.isEmpty()) {
            mIvBannerEmpty.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
            return;
        }
        mIvBannerEmpty.setVisibility(View.GONE);
        mBanner.setVisibility(View.VISIBLE);
        // Style and indicator gravity are the banner library's int constants; the pages advance on
        // their own every 2000 ms.
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(mBanners);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2000);
        // The click looks the bean up by page position in mBanners, so this must be the same list
        // that was passed to setImages.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mBanners != null) {
                    HomeBannerRep homeBannerRep = mBanners.get(position);
                    String redirectUrl = homeBannerRep.getRedirectUrl();
                    String bannerId = homeBannerRep.getBannerId();
                    String shareUrl = homeBannerRep.getShareUrl();
                    String shareTitle = homeBannerRep.getShareTitle();
                    String shareContent = homeBannerRep.getShareContent();
                    String shareThumb = homeBannerRep.getShareThumb();

                    // An empty link makes the tap do nothing; with a non-null share URL the page
                    // opens with share data, otherwise it loads plainly with an empty title.
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        if (homeBannerRep.getShareUrl() != null) {
                            WebActivity.shareUrl(getContext(), redirectUrl, "", bannerId, shareUrl, shareTitle, shareContent, shareThumb);
                        } else {
                            WebActivity.loadUrl(getContext(), redirectUrl, "");
                        }
                    }
                }
            }
        });
        mBanner.setIndicatorGravity(6);
        mBanner.start();
    }

    @Override
    public void onResume() {
        // Restarts the presenter on every resume, not only the first, so data is reloaded each
        // time the screen comes back.
        super.onResume();
        if (mPresenter != null) {
            mPresenter.start();
        }

        if (isFirst) {
            //在OnResume()中ToolBar尚未绘制完成,
            //所以先测量ToolBar,获得它的高度,然后再设置偏移量;
            mBarLayout.measure(View.MeasureSpec.AT_MOST, 0);
            int toolBarHeight = mBarLayout.getMeasuredHeight();
            // Moving the bar up by its own height puts it fully off screen, e.g. a 168 px bar goes
            // to y = -168, matching the hidden state set in setBarAnim.
            mBarLayout.setY(-toolBarHeight);
            // Done once, so later resumes do not push the bar back out while it is showing.
            isFirst = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the reveal case matters: when the fragment is shown again the presenter rechecks
        // for new messages, and the answer comes back through setHasNewMsg.
        if (!hidden) {
            if (mPresenter != null) {
                mPresenter.checkNewMessage();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case picks its target from the tapped view's id; ids not listed fall to default and
        // do nothing.
        switch (v.getId()) {
            case R.id.iv_message:// 消息
                // A logged-out user is sent to login for a result, and onActivityResult opens the
                // message screen once login returns RESULT_OK, so the tap completes after logging
                // in.
                if (UserManage.getInstance().isLogin()) {
                    mVRedDot.setVisibility(View.GONE);
                    MyMessageActivity.start(getContext());
                } else {
                    requestLogin();
                }
                break;
            case R.id.iv_cart:

                // Read again on every tap so that openRedirectUrl parses the current cached value.
                assets = SPUtils.getInstance("").getString("Assets");

                // redirectUrl is only filled in by initDialogBanner, from the first dialog banner.
                // Until that runs, tapping this icon does nothing.
                if (redirectUrl != null) {
                    openRedirectUrl(redirectUrl);
                }
                break;

            case R.id.ll_msg://信息披露
                WebActivity.loadUrl(getContext(), "https://m.lending.example/info/infoDisclosure", "信息披露");
                break;

            case R.id.ll_safe://安全保障
                WebActivity.loadUrl(getContext(), "https://m.lending.example/invest/safeGuard", "安全保障");
                break;

            case R.id.ll_new:
                WebActivity.loadUrl(getContext(), "https://m.lending.example/activity/novice ", "");
                break;

            case R.id.ll_bank: //银行存管
                WebActivity.loadUrl(getContext(), "https://m.lending.example/info/Depository", "银行存管");
                break;
            case R.id.ll_invite:
                WebActivity.loadUrl(getContext(), "https://m.lending.example/invest/invite", "");
                break;
            case R.id.ll_notice://平台公告
                // The announcement screen gets the presenter's notice data, so this case needs
                // mPresenter to be set.
                AnnounceActivity.start(getContext(), mPresenter.getNotices());
                break;
            case R.id.rl_new_guide://新手引导
                WebActivity.loadUrl(getContext(), "https://m.lending.example/invest/newerGuide", "新手引导");
                break;
            case R.id.lijitouzi://立即投资新手标

                // The offer is stored only by showNewProduct; until one arrives the invest button
                // does nothing.
                if (this.mNoviceInfoRep != null) {
                    ProductDetailActivity.start(getContext(), mNoviceInfoRep.getDealId());
                }

                break;
            default:
                break;
        }
    }

    private void requestLogin() {
        LoginActivity.startForResult(getActivity(), REQUEST_CODE_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login request code is handled; other codes, including the account-opening and
        // register requests started in this class, are ignored here.
        switch (requestCode) {
            // 登录请求登录成功后，响应该请求
            case REQUEST_CODE_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    MyMessageActivity.start(getContext());
                }
                break;
        }
    }

    // 网页地址打开网页,native:// 地址打开对应的原生页面
    public void openRedirectUrl(String redirectUrl) {
        if (redirectUrl.startsWith("http") || redirectUrl.startsWith("https")) {
            WebActivity.shareUrl(getActivity(), redirectUrl, "", bannerId, shareUrl, shareTitle, shareContent,
                    shareThumb);
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("recharge"))) {
            // If assets is null, mData keeps whatever was parsed before; if that is also null the
            // charge screen is not opened.
            if (assets != null) {
                mData = JSON.parseObject(assets, MyAssetsInfoRep.class);
            }
            // checkOpenSina opens the account-opening screen itself when needed, so a false return
            // simply ends this branch.
            if (checkOpenSina()) {
                if (mData != null) {
                    ChargeActivity.charge(getContext(), mData.getBalanceMoney());
                }
            }
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("withdrawals"))) {
            if (assets != null) {
                mData = JSON.parseObject(assets, MyAssetsInfoRep.class);
            }
            if (checkOpenSina()) {
                if (mData != null) {
                    WithdrawActivity.withDraw(getContext(), mData.getBalanceMoney());
                } else {
                    Log.e("MyFragment", "assetsInfo is null");
                }
            }
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("myRecommend"))) {
            if (checkOpenSina()) {
                // Users without an invite code are sent to set one; others go to their invite
                // page.
                if (TextUtils.isEmpty(UserManage.getInstance().getUserInfo().getInviteCode())) {
                    SetInviteActivity.start(getContext());
                } else {
                    MyInviteActivity.start(getContext());
                }

            }
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("realNameAuth"))) {
            // Called only for its side effect, opening the account-opening screen when the account
            // is not open yet.
            checkOpenSina();
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("dealList"))) {
            // The index 1 is passed through to MainActivity.show, which decides what it selects.
            MainActivity.show(getContext(), 1);
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("assets"))) {

            if (assets != null) {
                mData = JSON.parseObject(assets, MyAssetsInfoRep.class);
            }
            if (checkOpenSina()) {
                if (mData != null) {
                    MyCapitalActivity.start(getContext(), mData);
                }
            }
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("repaymentRcord"))) {
            MyRepaymentActivity.start(getContext());
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("voucher"))) {
            MyRedPacketActivity.start(getContext());
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("coupon"))) {

            MyCouponActivity.start(getContext());

        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("transactionRecord"))) {

            MyTradeRecordActivity.start(getContext());

        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("investRecord"))) {

            MyInvestRecordActivity.start(getContext());

        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("login"))) {
            // The login and register links are ignored for a user who is already logged in.
            if (!UserManage.getInstance().isLogin()) {
                LoginActivity.start(App.getAppInstance());
            }
        } else if ((redirectUrl.startsWith("native://")) && (redirectUrl.contains("doRegister"))) {
            if (!UserManage.getInstance().isLogin()) {
                // Started with request code 0, which onActivityResult does not handle, so the
                // result is dropped.
                startActivityForResult(new Intent(getActivity(), RegisterActivity.class), 0);
            }
        }
        return;

    }

    /**
     * The refresh bar starts collapsed; its offset listener turns a full pull-open into one
     * refresh and stops the spinner once the bar closes fully.
     */
    private void initRefresh() {
        mRefreshBarLayout.setVisibility(View.VISIBLE);
        mRefreshBarLayout.setExpanded(false);
        mRefreshBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With a total scroll range of 300, offset 0 is EXPANDED, -300 is COLLAPSED and
                // -150 is IDLE. Each state acts only on being entered, so repeated callbacks at
                // offset 0 start one refresh, not many.
                if (verticalOffset == 0) {
                    if (mCurrentState != State.EXPANDED) {
                        mCurrentState = State.EXPANDED;
                        // 开始刷新
                        AnimationDrawable drawable = (AnimationDrawable) mIvRefresh.getDrawable();
                        // Starts the spinner frames; the cast before this needs mIvRefresh to hold
                        // an AnimationDrawable.
                        drawable.start();
                        doRefresh();
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mCurrentState != State.COLLAPSED) {
                        mCurrentState = State.COLLAPSED;
                        //停止刷新
                        AnimationDrawable drawable = (AnimationDrawable) mIvRefresh.getDrawable();
                        drawable.stop();
                    }
                } else {
                    // Passing through IDLE is what re-arms the EXPANDED branch for the next pull.
                    if (mCurrentState != State.IDLE) {
                        mCurrentState = State.IDLE;
                    }
                }
            }
        });
    }

    private void doRefresh() {
        // Skips the call while an earlier refresh is still waiting for onRefreshSuc.
        if (!mIsRefreshing) {
            mIsRefreshing = true;
            if (mPresenter != null) {
                mPresenter.refresh();
            }
        }
    }

    /**
     * 如果未开通资金托管,则进入资金托管提示页面.
     *
     * @return true-已经开户 false-未开户
     */
    private boolean checkOpenSina() {
        boolean isOpenMoneySafe = UserManage.getInstance().isOpenMoneySafe();
        if (!isOpenMoneySafe) {
            // Launched with MyFragment's request code, which this fragment's onActivityResult does
            // not handle.
            OpenSinaActivity.startForResult(getActivity(), MyFragment.REQUEST_CODE_OPEN_SINA);
        }
        return isOpenMoneySafe;
    }

    /**
     * Shows the message icon, hides the back icon, and keeps the title bar hidden until the
     * content scrolls past 20 px.
     */
    private void setBarAnim() {
        mMessage.setVisibility(View.VISIBLE);
        mMessage.setOnClickListener(this);
        mIvBack.setVisibility(View.GONE);
        final LTitleBehaviorAnim anim = new LTitleBehaviorAnim(mBarLayout);
        anim.setHide(true);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The isHide checks stop each scroll event from rerunning the animation: scrolling
                // from 10 to 25 shows the bar once, and going on to 40 changes nothing.
                if (scrollY > 20) {
                    if (anim.isHide()) {
                        anim.show();
                    }
                } else {
                    if (!anim.isHide()) {
                        anim.hide();
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(IHomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showBanners(ArrayList<HomeBannerRep> banners) {
        // Replaces the stored list and rebuilds the carousel, so a null or empty list switches
        // back to the placeholder.
        mBanners = banners;
        initBanner();
    }

    @Override
    public void showDialog(ArrayList<DialogBannerRep> banners) {
        dBanners = banners;
        initDialogBanner();
    }

    private void initDialogBanner() {
        // A null or empty list hides the corner icon but does not clear the link and share fields
        // from any earlier list.
        if (dBanners == null || dBanners.isEmpty()) {

            Log.e("qsd", "dialog" + dBanners);
            ivCart.setVisibility(View.GONE);
            return;
        }

        // Only the first banner drives the icon and its link; the dialog itself gets the whole
        // list.
        bannerId = dBanners.get(0).getBannerId();
        imageThumb = dBanners.get(0).getImageThumb();
        imageUrl = dBanners.get(0).getImageUrl();
        redirectUrl = dBanners.get(0).getRedirectUrl();
        shareUrl = dBanners.get(0).getShareUrl();
        shareTitle = dBanners.get(0).getShareTitle();
        shareContent = dBanners.get(0).getShareContent();
        shareThumb = dBanners.get(0).getShareThumb();

        // Without a thumbnail neither the dialog nor the icon is shown, although redirectUrl and
        // the share fields have already been replaced.
        if (imageThumb != null && !imageThumb.isEmpty()) {
            BannerDialog bannerDialog = new BannerDialog();
            bannerDialog.setData(dBanners);
            // A new dialog is shown on each showDialog call that has a thumbnail, so repeated
            // pushes show it again.
            bannerDialog.show(getChildFragmentManager(), "");
            ivCart.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(imageThumb).into(ivCart);
        } else {
            ivCart.setVisibility(View.GONE);
        }

    }

    @Override
    public void showProducts(List<ProductItem> products) {
        // Needs a non-null list; it swaps the contents in place and makes the list and its title
        // visible again after showEmptyProduct.
        mRecyclerView.setVisibility(View.VISIBLE);
        mTvProductTitle.setVisibility(View.VISIBLE);
        mHomeProducts.clear();
        mHomeProducts.addAll(products);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyProduct() {
        mRecyclerView.setVisibility(View.GONE);
        mTvProductTitle.setVisibility(View.GONE);
    }

    @Override
    public void showAnnounce(String notice) {
        mTvNotice.setText(notice);
    }

    @Override
    public void onRefreshSuc() {
        mIsRefreshing = false;
        // Collapses the bar one second after success; reaching full collapse enters the COLLAPSED
        // branch, which stops the spinner.
        mRefreshBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshBarLayout.setExpanded(false);
            }
        }, 1000);
    }

    @Override
    public void setHasNewMsg(boolean flag) {
        if (flag) {
            mVRedDot.setVisibility(View.VISIBLE);
        } else {
            mVRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNewProduct(NoviceInfoRep data) {
        // Null hides the novice card but keeps the last stored offer, which the invest button
        // still reads.
        if (data == null) {
            mViewNew.setVisibility(View.GONE);
        } else {
            Log.i("qsd", "新手标" + data);
            mViewNew.setVisibility(View.VISIBLE);
            mNoviceInfoRep = data;
            mPvNewRate.setPercentValue(MoneyUtil.noEndHold(
                    String.valueOf(data.getRate())));
            // A zero rebate leaves the rebate view as it was, holding either an earlier value or
            // its layout default.
            if (data.getRebate() != 0.0) {
                mPvNewRebate.setPercentValue(MoneyUtil.noEndHold(
                        String.valueOf(data.getRebate())));
            }

            // The term goes through formatMoney and gets the month suffix, while rate, rebate and
            // minimum buy are turned into strings and passed through noEndHold.
            mTvNewTerm.setText(MoneyUtil.formatMoney(data.getTerm()) + "个月");
            mTvNewPayType.setText(data.getRepayTypeDec());
            //            起投金额
            qitou.setText(MoneyUtil.noEndHold(String.valueOf(data.getMinBuy())) + "起投");
        }
    }

    /**
     * Loads each page's image with Glide, scaled by fitCenter; path is the HomeBannerRep given to
     * setImages, not a URL, so any other type fails the cast.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            HomeBannerRep homeBannerRep = (HomeBannerRep) path;
            Glide.with(context).load(homeBannerRep.getImageUrl()).fitCenter().into(imageView);
        }
    }
}
