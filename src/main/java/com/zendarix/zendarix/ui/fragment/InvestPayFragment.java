/*
 * Lets the user enter an amount to invest in one product, optionally add a red packet bonus and a
 * plus-rate coupon, see the resulting actual amount and a server-computed expected income, and
 * then post the investment. newInstance puts the product data and a direct password into the
 * arguments, and onCreate reads them back. initContentView then binds the views, wires the clicks
 * and fills the views from that data. Each edit of the amount field runs afterTextChanged, which
 * clamps the amount, recomputes the red packet and calls setUseRed; setUseRed then runs
 * onInvestChange, which refreshes the totals and requests the income. The balance, maximum buy and
 * red packet total are cached in fields and updated by EventBus events. A limit from the "DSD"
 * preferences caps the amount only when "SWICH" is true and "LIMIT" is not "0".
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.base.Constants;
import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.data.event.MessageEvent;
import com.zendarix.zendarix.data.remote.CounterRemote;
import com.zendarix.zendarix.data.remote.InvestRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.ProductInvestReq;
import com.zendarix.zendarix.data.remote.responseBean.CouponList;
import com.zendarix.zendarix.data.remote.responseBean.InvestNowRep;
import com.zendarix.zendarix.data.remote.responseBean.MyAssetsInfoRep;
import com.zendarix.zendarix.ui.activity.ChargeActivity;
import com.zendarix.zendarix.ui.activity.ChoosePlusCouponActivity;
import com.zendarix.zendarix.ui.activity.ResultActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.dialog.SignContactDialog;
import com.zendarix.zendarix.util.MoneyUtil;
import com.zendarix.zendarix.util.SafeConvertUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for every button, so onClick dispatches by view id. Serves as the
 * text watcher for the amount field.
 */
public class InvestPayFragment extends BaseTopFragment implements TextWatcher {

    /**
     * Used to start the coupon chooser and matched again in onActivityResult; both places must
     * agree on the value.
     */
    public static final int REQUEST_CODE_COUPON = 1001;
    private InvestNowRep mNowRep;
    private ArrayList<CouponList> mCouponList;
    private TextView mTvProductTitle;
    private TextView mTvPlatformRebate;
    private TextView mTvRed;
    private TextView mTvPlus;
    private TextView mTvOnly;
    private TextView mTvTotalMoney;
    private TextView mTvLoanDate;
    private TextView mTvRemainMoney;
    private EditText mEdtInvestMoney;
    private View mRlPlusCoupon;
    private TextView mTvCoupon;
    private TextView mTvUserBalance;
    private TextView mTvActualInvest;
    private TextView mTvExpectIncome;
    private AppCompatButton mBtnUseRed;
    private TextView mBtntotest;
    private AppCompatButton mBtnUnusedRed;
    /**
     * Amount of the most recent income request; a reply for any other amount is ignored.
     */
    private double mLastMoney;
    /**
     * Red packet total from the product, truncated to int in showData; it caps both calculateRed
     * and calculateAllInvest.
     */
    private int mAllRedMoney;
    /**
     * Maximum buy of the product, set in showData; amounts above it are rejected and zero the
     * totals.
     */
    private double mCanInvestMoney;
    /**
     * Rate of the checked coupon, or 0 after the user clears the choice; it is added only when the
     * product allows coupons.
     */
    private float mCouponRate;
    private double mUserBalance;
    private String mDirectPwd;
    /**
     * Set while an invest request is in flight, so repeated taps on the pay button send nothing
     * until the callback clears it.
     */
    private boolean mInvesting;
    private View red_coupon;
    private RelativeLayout mRlLimitMoney;
    private TextView tv_limit_money;
    private static final String PRODUCT_DETAIL = "PRODUCT_DETAIL";

    /**
     * The key PRODUCT_DETAIL and the key "fixPwd" must match the keys read in onCreate.
     */
    public static Fragment newInstance(InvestNowRep productDetailRep, String directPwd) {
        InvestPayFragment fragment = new InvestPayFragment();
        Bundle args = new Bundle();
        args.putParcelable(PRODUCT_DETAIL, productDetailRep);
        args.putString("fixPwd", directPwd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance, because the arguments are read without a
        // null check.
        mNowRep = getArguments().getParcelable(PRODUCT_DETAIL);
        mDirectPwd = getArguments().getString("fixPwd");
        mCouponList = mNowRep.getCouponList();
        // Registered here and unregistered in onDestroy, so events are received for the whole life
        // of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any MessageEvent finishes the host activity, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        getActivity().finish();
    }

    /**
     * Updates the cached balance, so later clamping in afterTextChanged and the checks in doInvest
     * use the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyAssetsInfoEvent(MyAssetsInfoRep myAssetsInfoRep) {
        mUserBalance = SafeConvertUtil.convertToDouble(myAssetsInfoRep.getBalanceMoney());
        mTvUserBalance.setText(MoneyUtil.formatMoneyThousHold(mUserBalance, 2));
    }

    @Override
    protected CharSequence setTitle() {
        return "投资支付";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_invest_pay;
    }

    /**
     * The order matters: initView finds the views that initEvent attaches listeners to, and
     * showData fills them last.
     */
    @Override
    protected void initContentView(View contentView) {
        initView(contentView);
        initEvent(contentView);
        showData();
    }

    private void initEvent(View contentView) {
        mRlPlusCoupon.setOnClickListener(this);
        contentView.findViewById(R.id.btn_agree_pay).setOnClickListener(this);
        contentView.findViewById(R.id.btn_all_invest).setOnClickListener(this);
        mEdtInvestMoney.addTextChangedListener(this);
        mBtnUnusedRed.setOnClickListener(this);
        mBtnUseRed.setOnClickListener(this);
        mBtntotest.setOnClickListener(this);

        // The right bar button has id tv_right, which onClick maps to the charge screen.
        mTvBarRight.setText("充值");
        mTvBarRight.setVisibility(View.VISIBLE);
        mTvBarRight.setOnClickListener(this);
    }

    private void initView(View contentView) {
        mTvProductTitle = contentView.findViewById(R.id.tv_product_title);
        mTvPlatformRebate = contentView.findViewById(R.id.tv_platform_rebate);
        mTvRed = contentView.findViewById(R.id.tv_red);
        mTvPlus = contentView.findViewById(R.id.tv_plus);
        mTvOnly = contentView.findViewById(R.id.tv_only);
        mTvRemainMoney = contentView.findViewById(R.id.tv_remain_money);

        mEdtInvestMoney = contentView.findViewById(R.id.edit_invest_money);
        mTvTotalMoney = contentView.findViewById(R.id.tv_total_money);
        mTvLoanDate = contentView.findViewById(R.id.tv_loan_date);
        mBtnUseRed = contentView.findViewById(R.id.btn_use_red);
        mBtntotest = contentView.findViewById(R.id.btn_to_test);
        mRlLimitMoney = contentView.findViewById(R.id.re_limit_money);

        mBtnUnusedRed = contentView.findViewById(R.id.btn_nonuse);
        mRlPlusCoupon = contentView.findViewById(R.id.rl_plus_rate_coupon);
        red_coupon = contentView.findViewById(R.id.ll_red);
        mTvCoupon = contentView.findViewById(R.id.tv_plus_coupon);
        mTvUserBalance = contentView.findViewById(R.id.tv_user_balance);
        mTvActualInvest = contentView.findViewById(R.id.tv_total_invest);
        mTvExpectIncome = contentView.findViewById(R.id.tv_expect_income);

        tv_limit_money = contentView.findViewById(R.id.tv_limit_money);
        Log.e("qsd","LIMIT"+ SPUtils.getInstance("DSD").getString("LIMIT").equals("0")+"开关"+SPUtils.getInstance("DSD").getBoolean("SWICH"));
        // The nested branches reduce to one rule: the limit row shows only when "SWICH" is true
        // and "LIMIT" is not "0"; for example, switch on with "LIMIT" "5000" shows it, and any
        // other pair hides it.
        if (!(SPUtils.getInstance("DSD").getBoolean("SWICH")) && SPUtils.getInstance("DSD").getString("LIMIT").equals("0")) {
            mRlLimitMoney.setVisibility(View.GONE);
        } else {

            if (SPUtils.getInstance("DSD").getString("LIMIT").equals("0")) {
                mRlLimitMoney.setVisibility(View.GONE);
            } else if (! SPUtils.getInstance("DSD").getBoolean("SWICH")) {

                mRlLimitMoney.setVisibility(View.GONE);
            } else {

                mRlLimitMoney.setVisibility(View.VISIBLE);

                // The limit string is parsed, formatted to two decimals, parsed again and then
                // formatted by formatMoney2. A non-numeric "LIMIT" would throw here.
                tv_limit_money.setText(MoneyUtil.formatMoney2(Double.parseDouble(MoneyUtil.formatMoney(Double.parseDouble(SPUtils.getInstance("DSD").getString("LIMIT")), 2))) + "元/笔");
            }
        }
        // Starts with the red packet deselected and refreshes the totals; with no amount yet, the
        // totals read zero whenever the minimum buy is above 0.
        setUseRed(false);
        // Allows at most two digits after the separator and twelve characters in all; the filters
        // also apply to text set by code.
        mEdtInvestMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(12)});
    }

    /**
     * The two buttons act as a radio pair; the selected state of mBtnUseRed is what onInvestChange
     * and doInvest read.
     */
    private void setUseRed(boolean use) {
        mBtnUseRed.setSelected(use);
        mBtnUnusedRed.setSelected(!use);
        onInvestChange();
    }

    private void showData() {
        mTvProductTitle.setText(mNowRep.getDealName());
        // Divides by 10000.0 before formatting, so a borrow amount of 500000 becomes 50.0 before
        // noEndHold.
        mTvTotalMoney.setText(MoneyUtil.noEndHold(String.valueOf(mNowRep.getBorrowAmount() / 10000.0)));
        mTvRemainMoney.setText(MoneyUtil.formatMoneyThousHold(mNowRep.getMaxBuy(), 2));
        mTvLoanDate.setText(String.valueOf(SafeConvertUtil.convertToInt(mNowRep.getTerm())));
        mEdtInvestMoney.setHint(MoneyUtil.formatMoneyThousHold(mNowRep.getMinBuy()) + "元起投");
        mTvUserBalance.setText(MoneyUtil.formatMoneyThousHold(mNowRep.getBalanceMoney(),2));
        if (mNowRep.isCoupon()) {
            //是否可用加息卷
            mRlPlusCoupon.setVisibility(View.VISIBLE);
            // A zero coupon count leaves the row visible but not clickable, so the chooser cannot
            // open.
            if (mNowRep.getCouponNum() != 0) {
                //可用加息
                mTvCoupon.setText(mNowRep.getCouponNum() + "个可用");
                mTvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            } else {
                //没有加息卷
                mRlPlusCoupon.setClickable(false);
                mTvCoupon.setText("没有可用加息劵");
                mTvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.c9b9b9b));
            }

        } else {
            mRlPlusCoupon.setVisibility(View.GONE);
            mTvCoupon.setText("不可用");
            mTvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.c9b9b9b));

        }
        Log.e("qsd", "是否可使用红包" + mNowRep.isVoucher());
        if (mNowRep.isVoucher()) {
            //是否可使用红包
            red_coupon.setVisibility(View.VISIBLE);
        } else {
            red_coupon.setVisibility(View.GONE);
        }

        // Runs after the coupon branches, so novice products always end with the coupon row and
        // the red packet button not clickable.
        if (mNowRep.isNovice()) {
            mTvCoupon.setText("不可用");
            mRlPlusCoupon.setClickable(false);
            mTvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.c9b9b9b));
            mBtnUseRed.setClickable(false);

        }
        // Cached after the views are filled; every later calculation reads these fields rather
        // than mNowRep.
        mCanInvestMoney = mNowRep.getMaxBuy();
        mAllRedMoney = (int) mNowRep.getRedPacketMoney();
        mUserBalance = mNowRep.getBalanceMoney();
    }

    /**
     * Each of the four tag views is shown only when the item has its matching flag.
     */
    private void showFlag(ProductItem item) {
        if (item.hasFlag(ProductItem.FLAG_REBATE)) {
            //返利
            mTvPlatformRebate.setVisibility(View.VISIBLE);
        } else {
            mTvPlatformRebate.setVisibility(View.GONE);
        }
        if (item.hasFlag(ProductItem.FLAG_RED)) {
            //红包
            mTvRed.setVisibility(View.VISIBLE);
        } else {
            mTvRed.setVisibility(View.GONE);
        }
        if (item.hasFlag(ProductItem.FLAG_PLUS)) {
            //加息
            mTvPlus.setVisibility(View.VISIBLE);
        } else {
            mTvPlus.setVisibility(View.GONE);
        }
        if (item.hasFlag(ProductItem.FLAG_ONLY)) {
            //独家
            mTvOnly.setVisibility(View.VISIBLE);
        } else {
            mTvOnly.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own ids first; the switch below covers this screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_agree_pay:
                doInvest();
                break;
            case R.id.btn_all_invest:
                doAllInvest();
                break;
            case R.id.btn_to_test:
                showRiskDialog();
                break;
            case R.id.btn_use_red:
                // Novice products also have this button made non-clickable in showData; this
                // branch shows a toast instead of selecting it.
                if (mNowRep.isNovice()) {
                    ToastUtils.showShort("这是新手标，不可使用红包");
                } else {
                    setUseRed(true);

                }
                break;
            case R.id.btn_nonuse:
                setUseRed(false);
                break;
            case R.id.rl_plus_rate_coupon:
                // Passes the current list; the chooser returns it under "CouponList" with checked
                // flags set.
                ChoosePlusCouponActivity.startForResult(getActivity(), mCouponList, REQUEST_CODE_COUPON);
                break;
            case R.id.tv_right:
                ChargeActivity.charge(getContext(), String.valueOf(mUserBalance));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_COUPON:
                // A cancelled chooser or missing data leaves the coupon, the rate and the totals
                // as they were.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    mCouponList = data.getParcelableArrayListExtra("CouponList");
                    // The first checked coupon wins. If none is checked, the rate and the coupon
                    // reset and the count text comes back.
                    for (CouponList couponList : mCouponList) {
                        if (couponList.checked) {
                            mCouponRate = couponList.rate;
                            mTvCoupon.setText("+" + MoneyUtil.formatMoneyThousHold(couponList.rate, 2) + "%");
                            mTvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.c6a874));
                            mCouponId = couponList.couponId;
                            onInvestChange();
                            return;
                        }
                    }
                    // For novice products only the text changes; the rate and the coupon id keep
                    // their previous values.
                    if (mNowRep.isNovice()) {
                        mTvCoupon.setText("不可用");

                    } else {
                        mTvCoupon.setText(mNowRep.getCouponNum() + "个可用");
                        mTvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                        mCouponRate = 0;
                        mCouponId = null;
                        onInvestChange();
                    }

                }
                break;
        }
    }

    /**
     * Fills the field with the largest allowed amount truncated to a whole number, so 1234.56
     * becomes 1234 formatted with two decimals. Setting the text runs afterTextChanged, which also
     * sets mRedMoney.
     */
    private void doAllInvest() {
        double allInvest = calculateAllInvest();
        int c = (int) allInvest;
        Log.e("qsd", "zhuanwei" + c + "==" + allInvest);
        String money = MoneyUtil.formatMoney(c, 2);
        mEdtInvestMoney.setText(money);
        mEdtInvestMoney.setSelection(money.length());
        Log.e("qsd", "" + mNowRep.isVoucher());
        // setUseRed is called again after afterTextChanged has already run, so the totals are
        // refreshed once more.
        if (mNowRep.isVoucher()) {
            //是否可使用红包
            setUseRed(true);
        } else {
            setUseRed(false);
        }

    }

    /**
     * Takes the smaller of the balance and the maximum buy, then lowers it so that the amount plus
     * its red packet fits the maximum. Example: balance 10000, maximum 5000, red total 100 gives
     * 5000 and 25 units; the remainder 0 is below 25, so 24 units; the excess is 24; the result is
     * 4976. calculateRed then gives 24, and the sum is exactly 5000.
     */
    private double calculateAllInvest() {
        //可用余额
        double userCanInvest = (mUserBalance > mCanInvestMoney) ? mCanInvestMoney : mUserBalance;

        //如果用了红包,可以超出剩余投资额的数值。以 200 为一个单位,取整数部分
        int red = (int) (userCanInvest / 200);
        //是否有余数
        int remain = (int) (userCanInvest % 200);
        // When the leftover below 200 is smaller than the red units, one unit is dropped.
        if (remain < red) {
            red = red - 1;
        }
        //如果红包超标
        red = red > mAllRedMoney ? mAllRedMoney : red;
        //计算超出投资额的金额
        double exceedMoney = (userCanInvest + red) - mCanInvestMoney;

        // With the limit active and the balance above it, the limit (capped at the maximum buy)
        // replaces the base amount. Example: limit 1000, maximum 5000, red 24 gives an excess
        // below 0, so the result is 1000.
        if (! (SPUtils.getInstance("DSD").getString("LIMIT").equals("0")) && (SPUtils.getInstance("DSD").getBoolean("SWICH"))) {

            double limitMoney = Double.parseDouble(SPUtils.getInstance("DSD").getString("LIMIT"));
            if (mUserBalance > limitMoney) {
                limitMoney = limitMoney > mCanInvestMoney ? mCanInvestMoney : limitMoney;
                // the excess of the limit-based amount over the maximum buy
                exceedMoney = (limitMoney + red) - mCanInvestMoney;

                if (exceedMoney > 0 && mNowRep.isVoucher()) {
                    //扣除超出投资额的金额
                    userCanInvest = limitMoney - exceedMoney;
                } else {
                    userCanInvest = limitMoney;
                }

            } else {
                // Limit active but the balance is at or below it: the excess is removed without
                // the novice check made in the branch below.
                if (exceedMoney > 0 && mNowRep.isVoucher()) {
                    //扣除超出投资额的金额
                    userCanInvest = userCanInvest - exceedMoney;
                }
            }
        } else {

            // Without an active limit, novice products keep the full amount and get no reduction
            // for red packets.
            if (!mNowRep.isNovice()) {
                if (exceedMoney > 0 && mNowRep.isVoucher()) {
                    //扣除超出投资额的金额
                    userCanInvest = userCanInvest - exceedMoney;

                }
            }


        }


        return userCanInvest;
    }

    /**
     * Amount parsed from the field in afterTextChanged; 0 for empty input or a lone dot.
     */
    private double mInvestMoney;
    /**
     * Id of the checked coupon, or null once the user clears the choice.
     */
    private String mCouponId;
    /**
     * Red packet amount that calculateRed computed for the current amount.
     */
    private int mRedMoney;

    private void doInvest() {
        if (mInvestMoney < mNowRep.getMinBuy()) {
            ToastUtils.showShort("输入金额小于最小起投金额");
        }
        // Rejects zero, or an amount below the minimum, above the maximum buy or above the
        // balance, before any request is sent.
        if (mInvestMoney == 0 || mInvestMoney < mNowRep.getMinBuy() || mInvestMoney > mCanInvestMoney || mInvestMoney > mUserBalance) {
            ToastUtils.showShort("输入金额不符合");
            return;
        }
        if (mInvesting) {
            return;
        }
        mInvesting = true;
        // The red packet is sent only while its button is selected, and the coupon id only when
        // the product allows coupons.
        double redMoney = mBtnUseRed.isSelected() ? mRedMoney : 0;
        String couponId = mNowRep.isCoupon() ? mCouponId : "";
        ProductInvestReq investReq = new ProductInvestReq(mNowRep.getDealId());
        investReq.setCouponId(couponId);
        investReq.setDirectPwd(mDirectPwd);
        investReq.setInvestMoney(mInvestMoney);
        investReq.setRedPacketMoney(String.valueOf(redMoney));

        new InvestRemote(investReq, new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String html) {
                mInvesting = false;
                // An empty reply opens the result screen; any other reply is passed to
                // WebActivity.loadUrl.
                if (html.isEmpty() || html.equals("")){
                    ResultActivity.start(getContext(), "投标反馈", "投标成功", "");
                } else {
                    WebActivity.loadUrl(getContext(), html, "");
                }

            }

            @Override
            public void onFail(String msg) {
                // Clearing the flag on failure as well lets the user try again after the toast.
                mInvesting = false;
                ToastUtils.showShort(msg);
            }
        }).post();

    }

    /**
     * The dialog's active button opens the given url and then closes the dialog.
     */
    private void showContractDialog(String url) {
        SignContactDialog signContactDialog = new SignContactDialog();
        signContactDialog.setOnActiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.loadUrl(getContext(), url, "");
                signContactDialog.dismiss();
            }
        });
        signContactDialog.show(getChildFragmentManager(), "signContract");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String investMoneyStr = s.toString().trim();
        // A lone "." cannot be parsed as a double, so it is treated like empty input: no amount.
        if (TextUtils.isEmpty(investMoneyStr) || investMoneyStr.equals(".")) {
            mInvestMoney = 0;
            mRedMoney = 0;
            mBtnUseRed.setText("0元");
            mTvActualInvest.setText("0.00元");
            mTvExpectIncome.setText("0.00元");
            return;
        }

        // Double.valueOf on a value like "12." parses as 12.0, so a trailing separator is
        // accepted.
        mInvestMoney = Double.valueOf(investMoneyStr);
        if (SPUtils.getInstance("DSD").getBoolean("SWICH") && !(SPUtils.getInstance("DSD").getString("LIMIT").equals("0"))) {
            double limitMoney = Double.parseDouble(SPUtils.getInstance("DSD").getString("LIMIT"));
            if (mInvestMoney > limitMoney) {
                investMoneyStr = String.valueOf(limitMoney);
                // Setting the text runs this method again with the limit value. Example: limit
                // 1000, typed 1500 becomes "1000.0", which passes on the second pass.
                mEdtInvestMoney.setText(investMoneyStr);
                return;
            }


        }
        // Clamps to the balance the same way; the cursor moves to the end so typing continues
        // after the new value.
        if (mInvestMoney > mUserBalance) {
            investMoneyStr = String.valueOf(mUserBalance);
            mEdtInvestMoney.setText(investMoneyStr);
            mEdtInvestMoney.setSelection(investMoneyStr.length());
            return;
        }


        mRedMoney = calculateRed(mInvestMoney);
        mBtnUseRed.setText(mRedMoney + "元");
        // Every edit resets the red packet selection from isVoucher, overriding a choice the user
        // made before.
        if (mNowRep.isVoucher()) {
            //是否可使用红包
            setUseRed(true);
        } else {
            setUseRed(false);
        }


    }

    private void onInvestChange() {
        // Out-of-range amounts show zero totals and skip the income request.
        if (mInvestMoney < mNowRep.getMinBuy() || mInvestMoney > mCanInvestMoney || mInvestMoney > mUserBalance) {
            mBtnUseRed.setText("0元");
            mTvActualInvest.setText("0.00元");
            mTvExpectIncome.setText("0.00元");
            return;
        }
        // Adds the red packet only while it is selected; for example, 1000 with 5 selected gives
        // 1005.
        double canInvest = mBtnUseRed.isSelected() ? mInvestMoney + mRedMoney : mInvestMoney;
        mTvActualInvest.setText(MoneyUtil.formatMoneyThousHold(canInvest) + "元");
        Log.e("qsd", mBtnUseRed.isSelected() + "是否使用红包" + canInvest + "投资金额" + mInvestMoney + "==" + mRedMoney);

        //计算到期利息
        calculateExpectIncomeNet(canInvest);

    }

    /**
     * Sends the repay type, amount, term, base rate and plus rate (rebate plus coupon) to
     * CounterRemote. If the user types 1000 and then 2000, a late reply for 1000 is ignored
     * because mLastMoney is already 2000.
     */
    private void calculateExpectIncomeNet(final double actualMoney) {
        mLastMoney = actualMoney;
        double couponRate = mNowRep.isCoupon() ? mCouponRate : 0;
        double plusRate = mNowRep.getRebate() + couponRate;
        CounterRemote remote = new CounterRemote(mNowRep.getRepayType(), actualMoney, SafeConvertUtil.convertToInt(mNowRep.getTerm()), mNowRep.getRate(), plusRate, 0, new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String json) {
                if (mLastMoney == actualMoney) {
                    // Reads the "allInterest" field of the JSON reply.
                    String earnings = (JSON.parseObject(json)).getString("allInterest");
                    mTvExpectIncome.setText(MoneyUtil.formatMoneyThousHold(earnings, 2) + "元");
                }

            }

            @Override
            public void onFail(String msg) {
                // A failure shows its message whatever the amount, unlike success, which checks
                // mLastMoney.
                ToastUtils.showShort(msg);
            }
        });
        remote.post();

    }

    /**
     * Scales the product's total interest by the ratio of the rates. Example: interest 1000,
     * borrow 100000, rate 10, rebate 1, no coupon gives 1000/100000/10 = 0.001, times 11 times
     * 5000 = 55, minus 0.005 = 54.995. A zero borrow amount or rate yields infinity or NaN.
     */
    private double calculateExpectIncome(double actualMoney) {
        double interestAll = mNowRep.getInterestAll();//总收益
        double borrowAmount = mNowRep.getBorrowAmount();//标的总金额
        double rate = mNowRep.getRate();
        double couponRate = mNowRep.isCoupon() ? mCouponRate : 0;
        double plusRate = mNowRep.getRebate() + rate + couponRate;

        //按标的总收益与总金额、利率的比例，折算出总利率下投资金额对应的收益
        return ((interestAll / borrowAmount / rate) * plusRate * actualMoney) - 0.005;
    }


    /**
     * Gives one unit per full 200 of the amount, capped at the red total, then trims any excess
     * over the maximum buy. Example: maximum 1000 and amount 998 gives 4 units, an excess of 2,
     * and 2 units. It gives 0 when there is no red total, or when the amount is under 200, at or
     * above the maximum, above the balance or below the minimum.
     */
    private int calculateRed(double investMoney) {
        int redMoney;
        if (mAllRedMoney == 0 || investMoney < 200 || investMoney >= mCanInvestMoney || investMoney > mUserBalance || investMoney < mNowRep.getMinBuy()) {
            redMoney = 0;
        } else {

            redMoney = (int) (investMoney / 200);
            redMoney = redMoney > mAllRedMoney ? mAllRedMoney : redMoney;
            //计算超出投资额的金额
            double exceedMoney = (investMoney + redMoney) - mCanInvestMoney;
            //扣除超出投资额的金额
            if (exceedMoney > 0) {
                redMoney = (int) (redMoney - exceedMoney);
            }
        }

        return redMoney;
    }
    /**
     * The title includes "RISKTYPE" from preferences; the positive button opens the
     * Constants.H5_RISK_TEST page.
     */
    private void showRiskDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("您是  " + SPUtils.getInstance("DSD").getString("RISKTYPE") + "  投资者").setMessage("重新进行风险评测，即可调整投标限额").setPositiveButton("去测评", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                WebActivity.loadUrl(getActivity(), Constants.H5_RISK_TEST, "风险测评");
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Declared as an inner class, so each instance holds a reference to the fragment.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        private final int decimalDigits;

        /**
         * Constructor.
         *
         * @param decimalDigits maximum decimal digits
         */
        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        /**
         * Finds the first '.' or ',' in the current text. It rejects a second separator and allows
         * edits before it. It rejects input once decimalDigits characters, counting the separator
         * itself, already follow it. With 2, "12.3" gives 4 - 2 = 2, so input is accepted; "12.34"
         * gives 3, so input is rejected.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int dotPos = -1;
            int len = dest.length();
            for (int i = 0; i < len; i++) {
                char c = dest.charAt(i);
                if (c == '.' || c == ',') {
                    dotPos = i;
                    break;
                }
            }
            if (dotPos >= 0) {

                // protects against many dots
                if (source.equals(".") || source.equals(","))
                {
                    return "";
                }
                // if the text is entered before the dot
                if (dend <= dotPos) {
                    return null;
                }
                if (len - dotPos > decimalDigits) {
                    // For a deletion the source is already empty, so returning "" still lets the
                    // selected range be removed.
                    return "";
                }
            }

            // Returning null keeps the source text unchanged.
            return null;
        }

    }
}
