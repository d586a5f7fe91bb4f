/*
 * Withdrawal screen that shows the balance passed in as an argument, the bank card state, the
 * single-transaction limit and the fee, and posts the typed amount through WithdrawRemote.
 * onCreateView inflates and binds the views, shows the balance and starts an AboutCashRemote
 * request whose reply fills in the limits, fee rate and notice text. onResume redraws the bank
 * card state from the "DSD" preferences each time the screen returns. A text watcher decides
 * whether the withdraw button is enabled, and a MyAssetsInfoRep event on the default EventBus
 * replaces the shown balance.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.AboutCashRemote;
import com.zendarix.zendarix.data.remote.CgRemote;
import com.zendarix.zendarix.data.remote.WithdrawRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.AboutCashRep;
import com.zendarix.zendarix.data.remote.responseBean.MyAssetsInfoRep;
import com.zendarix.zendarix.ui.activity.ResultActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.dialog.NoticeDialog;
import com.zendarix.zendarix.util.BitmapUtil;
import com.zendarix.zendarix.util.MoneyUtil;
import com.zendarix.zendarix.util.SafeConvertUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    public static final String BANK_LIMIT = "bankLimit";
    /**
     * Argument key under which newInstance stores the balance string that onCreate reads back.
     */
    private static final String ARG_MONEY = "balance";
    /**
     * Balance as a string, set from the arguments and then replaced by each asset event; it is
     * used both for display and as the cap the text watcher clamps to.
     */
    private String mBalance;

    private TextView mTvBalance;
    private TextView mTvBankName;
    private TextView mTvFree;
    private LinearLayout has_bangka;
    private RelativeLayout rl_go_draw;
    private AppCompatButton mBtnWithdraw;
    /**
     * Reply from AboutCashRemote; it is null until the reply arrives, and while it is null the
     * withdraw button stays disabled.
     */
    private AboutCashRep mData;
    private AppCompatButton go_bangka;
    private TextView mTvTitle;
    private UserManage mUserManage;
    private ImageView mIvBankIcon;
    private TextView bank_number;
    private TextView bank_limit;
    private RelativeLayout no_bangding;
    private EditText mEdtCharge;
    /**
     * Fee rate string from the AboutCash reply, parsed only when a fee is computed for an amount
     * above 1000.
     */
    private String withdrawRate;
    List<String> withdrawTips;
    List<String>rechargeTips;
    /**
     * Notice text built from the withdraw tips, each tip followed by a blank line, and shown by
     * the notice dialog.
     */
    private String dialog_msg;
    private String singleRechargeLmt;
    /**
     * Remaining allowance as a string; a parsed value of -1 turns off the allowance check in
     * afterTextChanged.
     */
    private String leftWithdrawAmount;
    /**
     * Remaining withdrawal count from the reply; when it is 0, afterTextChanged shows a fee for
     * the typed amount.
     */
    int  leftWithdrawCount;
    public static Fragment newInstance(String balance) {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MONEY, balance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String setPageName() {
        return "提现";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserManage = UserManage.getInstance();
        // Needs the arguments set by newInstance; the balance is read once here and afterwards
        // replaced only by asset events.
        mBalance = getArguments().getString(ARG_MONEY);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        // Registered with each view and unregistered in onDestroyView, so a new view gets updates.
        EventBus.getDefault().register(this);
        initView(contentView);
        // initView has to run first, because initData and the AboutCash callback write into the
        // views it looks up.
        initData();
        initinfo();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so a card bound on another screen shows when the
        // user comes back.
        initBankCard();
    }


    private void initinfo() {
        AboutCashRemote remote = new AboutCashRemote(new ICallback<AboutCashRep>() {
            @Override
            public void onSuccess(@NonNull AboutCashRep data) {
                mData = data;
                singleRechargeLmt=data.getSingleRechargeLmt();

                withdrawRate = data.getWithdrawRate();

                withdrawTips = data.getWithdrawTips();
                leftWithdrawAmount = data.getLeftWithdrawAmount();
                leftWithdrawCount = data.getLeftWithdrawCount();
                dialog_msg="";
                if (data!=null&&withdrawTips.size()>0){
                    // With tips "A" and "B" the message becomes "A\n\nB\n\n".
                    for (int i = 0; i <withdrawTips.size(); i++) {
                        dialog_msg=dialog_msg+withdrawTips.get(i)+"\n\n";
                    }

                }

                Log.e("qsd","查看金额数据"+singleRechargeLmt+withdrawRate+leftWithdrawCount+leftWithdrawAmount);
                if (mData != null) {
                    String lmt = mData.getSingleRechargeLmt();
                    // The limit is shown in units of ten thousand: a limit of "50000" becomes 5
                    // before formatting, then gets the 万 suffix and the brown colour.
                    double money = SafeConvertUtil.convertToDouble(lmt) / 10000;
                    lmt = MoneyUtil.formatMoney(money) + "万";
                    String mes = "单笔额度" + getBrownSpan(lmt);
                    bank_limit.setText(Html.fromHtml(mes));
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        remote.post();

    }

    private void initData() {
        mTvBalance.setText(MoneyUtil.formatMoneyThousHold(mBalance));
    }

    private String getBrownSpan(String money) {
        // Wraps an amount in an HTML font tag, for use with Html.fromHtml as in the single-limit
        // line.
        return "<font color=\"#b99861\">" + money + "</font>";
    }

    private void initView(View contentView) {
        mTvBalance = (TextView) contentView.findViewById(R.id.tv_account);
        mTvBankName = (TextView) contentView.findViewById(R.id.tv_bank_name);
        mTvFree = (TextView) contentView.findViewById(R.id.tv_reset_limit);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mIvBankIcon = (ImageView) contentView.findViewById(R.id.bank_cover);
        bank_number = (TextView) contentView.findViewById(R.id.bank_name);
        bank_limit = (TextView) contentView.findViewById(R.id.rechage_limit);
        mEdtCharge = (EditText) contentView.findViewById(R.id.edit_charge_money);
        mBtnWithdraw = (AppCompatButton) contentView.findViewById(R.id.btn_charge);
        has_bangka = (LinearLayout) contentView.findViewById(R.id.has_bangka);
        no_bangding = (RelativeLayout) contentView.findViewById(R.id.no_bangding);
        go_bangka = (AppCompatButton) contentView.findViewById(R.id.btn_bangka);
        rl_go_draw = (RelativeLayout) contentView.findViewById(R.id.rl_go_draw);
        //设置显示
        mTvTitle.setText("提现");
        mBtnWithdraw.setText("申请提现");
        // Default fee note; afterTextChanged overwrites it with the remaining allowance or the fee
        // once an amount is typed.
        mTvFree.setText("单笔提现上限5万元，单日总提现上限50万元");
        mBtnWithdraw.setOnClickListener(this);
        contentView.findViewById(R.id.iv_back).setOnClickListener(this);
        contentView.findViewById(R.id.tv_notice).setOnClickListener(this);
        go_bangka.setOnClickListener(this);
        mEdtCharge.addTextChangedListener(this);
    }


    private void initBankCard() {
        boolean openMoneySafe = UserManage.getInstance().isOpenMoneySafe();

        //判断是否开通第三绑卡
        if (openMoneySafe) {
            has_bangka.setVisibility(View.VISIBLE);
            rl_go_draw.setVisibility(View.VISIBLE);
            go_bangka.setVisibility(View.GONE);
            no_bangding.setVisibility(View.GONE);
        } else {
            has_bangka.setVisibility(View.GONE);
            rl_go_draw.setVisibility(View.GONE);
            go_bangka.setVisibility(View.VISIBLE);
            no_bangding.setVisibility(View.VISIBLE);
        }

        //绑卡以后的显示
        String bankCardCode = SPUtils.getInstance("DSD").getString("bankCardCode");
        String bankCardNo = SPUtils.getInstance("DSD").getString("bankCardNo");
        if (bankCardNo.length() == 0) {
            has_bangka.setVisibility(View.GONE);
            rl_go_draw.setVisibility(View.GONE);
            go_bangka.setVisibility(View.VISIBLE);
            no_bangding.setVisibility(View.VISIBLE);
        } else {
            String lastDigits = bankCardNo.substring(bankCardNo.length() - 6);

            String bankCardName = SPUtils.getInstance("DSD").getString("bankCardName");

            bank_number.setText(bankCardName + lastDigits);
            Map<String, Integer> supportBank = BitmapUtil.addBankIc();

            // The stored bank code picks the icon from the map built by BitmapUtil.addBankIc.
            Integer bankIcon = supportBank.get(bankCardCode);

            mIvBankIcon.setImageResource(bankIcon);
        }


    }

    private void bank(String path) {
        // Posts the given path and opens the returned URL in WebActivity with an empty title.
        CgRemote bangBank = new CgRemote(path,
                new ICallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String data) {
                        WebActivity.loadUrl(getContext(), data, "");
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
        bangBank.post();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_notice:
                //弹出对话框

                NoticeDialog noticeDialog=new NoticeDialog();
                noticeDialog.setNotice(dialog_msg);
                noticeDialog.show(getChildFragmentManager(),"");

                break;

            case R.id.btn_bangka:


                // A stored status of 1 opens the result page with the binding-in-progress text
                // instead of sending a bind request; any other value, including the default 0 when
                // unset, posts to the bind path.
                int bindBankCardStatus = SPUtils.getInstance("DSD").getInt("bindBankCardStatus", 0);
                if (bindBankCardStatus == 1){
                    ResultActivity.start(getContext(),"绑卡中","绑卡中","");
                    return;
                }else {
                    bank("/cgRequest/bindCard");
                }
                break;
            case R.id.btn_charge:

                doWithdraw();
                break;
            default:
                break;
        }
    }

    private boolean withdrawing;

    /**
     * Posts the typed amount; the withdrawing flag drops repeat taps until a callback clears it.
     */
    private void doWithdraw() {
        // The amount is not checked here; the button is only enabled after afterTextChanged has
        // accepted it.
        double money = SafeConvertUtil.convertToDouble(mEdtCharge.getText().toString().trim());

        if (!withdrawing) {
            withdrawing = true;
            // Both callbacks clear the flag, so a failed request allows another tap.
            WithdrawRemote withdrawRemote = new WithdrawRemote(money, new ICallback<String>() {
                @Override
                public void onSuccess(@NonNull String data) {
                    withdrawing = false;
                    Log.e("qsd","充值url"+data);
                    // The user has left the screen, so there is nothing to open or finish.
                    if (getActivity() == null) return;
                    WebActivity.loadUrl(getContext(), data, "");
                    getActivity().finish();
                }

                @Override
                public void onFail(String msg) {
                    withdrawing = false;
                    ToastUtils.showShort(msg);
                }
            });
            withdrawRemote.post();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Checks the typed amount in order: it must be non-empty, above 0 with the AboutCash reply
     * loaded, within the remaining allowance unless that is -1, and then within the balance.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString().trim();
        if (TextUtils.isEmpty(str)) {
            mBtnWithdraw.setEnabled(false);
            return;
        }
        // Input such as "." or "1.2.3" reads as 0 and leaves the button disabled.
        Double money = SafeConvertUtil.convertToDouble(str);
        if (money <= 0 || mData == null) {
            mBtnWithdraw.setEnabled(false);
            return;
        }
        // leftWithdrawAmount is set by the same reply as mData, so once mData is non-null it has
        // been assigned.
        double maxWithdrawMoney = Double.parseDouble(leftWithdrawAmount);
        if (maxWithdrawMoney!=-1){
            // Any positive amount replaces the fee note with the remaining allowance, even when
            // the amount is within it.
            mTvFree.setText("提现剩余额度"+MoneyUtil.formatMoneyThousHold(maxWithdrawMoney)+"元");
            if (money>maxWithdrawMoney){
                mBtnWithdraw.setEnabled(false);
                ToastUtils.showShort("输入金额大于可提现金额");
                return;
            }
        }

        double doubleBalance = SafeConvertUtil.convertToDouble(mBalance);

        if (money > doubleBalance) {
            // An amount larger than the balance is replaced by the whole balance; setText runs
            // this watcher again, and on that pass the amount no longer exceeds the balance.
            mEdtCharge.setText(mBalance);

            mEdtCharge.setSelection(mBalance.length());
        } else {
            mBtnWithdraw.setEnabled(true);


            // 计算手续费
            if (leftWithdrawCount==0){
                double pay_money= 2;
                if (money>1000){
                    double withRate_Double = Double.parseDouble(withdrawRate);
                    pay_money = money*withRate_Double;
                }


                mTvFree.setVisibility(View.VISIBLE);
                // Once set red, the note keeps that colour for later edits in this view.
                mTvFree.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                mTvFree.setText("手续费"+MoneyUtil.formatMoneyThousHold(pay_money)+"元");
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so each view lifetime has one
        // registration.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, so the balance text can be updated directly; the new balance
     * also becomes the clamp value for later edits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyAssetsInfoEvent(MyAssetsInfoRep data) {
        mBalance = data.getBalanceMoney();
        initData();
    }

}
