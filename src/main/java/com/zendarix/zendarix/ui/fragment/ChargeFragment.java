/*
 * Quick top-up screen. It shows the balance passed in, the bound bank card and its single top-up
 * limit. It posts a top-up amount to the server and then opens the returned payment page in
 * WebActivity. Card details come from the "DSD" SPUtils store, and the limit and tips come from
 * the AboutCashRep argument; onResume reads them again each time the screen comes back.
 * MyAssetsInfoRep events from EventBus replace the balance and clear the amount. Without a bound
 * card, a bind button requests a bind-card page instead.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Html;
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.CgRemote;
import com.zendarix.zendarix.data.remote.ChargeRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.AboutCashRep;
import com.zendarix.zendarix.data.remote.responseBean.MyAssetsInfoRep;
import com.zendarix.zendarix.ui.activity.ResultActivity;
import com.zendarix.zendarix.ui.activity.SupportBankActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.dialog.NoticeDialog;
import com.zendarix.zendarix.util.BitmapUtil;
import com.zendarix.zendarix.util.MoneyUtil;
import com.zendarix.zendarix.util.SafeConvertUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
    /**
     * Argument key for the AboutCashRep parcel that holds the limit and the tip texts.
     */
    public static final String BANK_LIMIT = "bankLimit";
    private TextView mTvBalance;
    private EditText mEdtCharge;
    private AppCompatButton mBtnCharge;
    private String mBalance;
    /**
     * Set while a top-up request is in flight, so a repeated tap does not post a second request;
     * both callbacks clear it.
     */
    private boolean charging;
    private UserManage mUserManage;
    private TextView tv_bank_limit;
    private RelativeLayout no_bangding;
    private LinearLayout has_bangka;
    private AppCompatButton go_bangka;
    private RelativeLayout rl_change_btn;
    private ImageView bank_cover;
    private TextView bank_number;
    private AboutCashRep mData;
    private TextView bank_limit;
    /**
     * Tip text for the notice dialog, rebuilt on each onResume.
     */
    private String dialog_msg;


    public static Fragment newInstance(String balance, AboutCashRep data) {
        ChargeFragment fragment = new ChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("balance", balance);
        bundle.putParcelable(BANK_LIMIT, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String setPageName() {
        return "快捷充值";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserManage = UserManage.getInstance();
        // Arguments come from newInstance. mData may be null, and initdata checks for that before
        // using it.
        mBalance = getArguments().getString("balance");
        mData = getArguments().getParcelable(BANK_LIMIT);
        // Registered in onCreate and unregistered in onDestroy; the two calls have to stay
        // paired for each fragment instance.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge, container, false);
        initView(view);
        initData();
        return view;
    }

    /**
     * Separate from initdata below: this method only formats the balance. It runs when the view is
     * created and on each assets event.
     */
    private void initData() {
        mTvBalance.setText(MoneyUtil.formatMoneyThousHold(mBalance));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the card section every time the screen comes back, for example after returning
        // from a bind-card page.
        initdata();

    }


    private void initView(View view) {
        mTvBalance = (TextView) view.findViewById(R.id.tv_account);
        mEdtCharge = (EditText) view.findViewById(R.id.edit_charge_money);
        mBtnCharge = (AppCompatButton) view.findViewById(R.id.btn_charge);
        tv_bank_limit = ((TextView) view.findViewById(R.id.tv_bank_limit));
        bank_limit = ((TextView) view.findViewById(R.id.recharge_limit));
        has_bangka = (LinearLayout) view.findViewById(R.id.has_bangka);
        no_bangding = (RelativeLayout) view.findViewById(R.id.no_bangding);
        go_bangka = (AppCompatButton) view.findViewById(R.id.btn_bangka);
        rl_change_btn = (RelativeLayout) view.findViewById(R.id.rl_change_btn);
        bank_cover = (ImageView) view.findViewById(R.id.bank_cover);
        bank_number = (TextView) view.findViewById(R.id.bank_name);
        mBtnCharge.setOnClickListener(this);

        mEdtCharge.addTextChangedListener(this);
        tv_bank_limit.setOnClickListener(this);
        go_bangka.setOnClickListener(this);

        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.tv_notice).setOnClickListener(this);

    }

    private void initdata() {

        // First pass: the layout is chosen from the money-safe flag.
        if (UserManage.getInstance().isOpenMoneySafe()) {
            has_bangka.setVisibility(View.VISIBLE);
            rl_change_btn.setVisibility(View.VISIBLE);
            go_bangka.setVisibility(View.GONE);
            no_bangding.setVisibility(View.GONE);


        } else {
            has_bangka.setVisibility(View.GONE);
            rl_change_btn.setVisibility(View.GONE);
            go_bangka.setVisibility(View.VISIBLE);
            no_bangding.setVisibility(View.VISIBLE);


        }

        String code = SPUtils.getInstance("DSD").getString("bankCardCode");
        String number = SPUtils.getInstance("DSD").getString("bankCardNo");
        // Second pass, which overrides the first: with no stored card number, the bind layout is
        // shown even if the flag was on.
        if (number.length() == 0) {
            has_bangka.setVisibility(View.GONE);
            rl_change_btn.setVisibility(View.GONE);
            go_bangka.setVisibility(View.VISIBLE);
            no_bangding.setVisibility(View.VISIBLE);
        } else {

            // Shows the last six characters of the stored card number after the bank name.
            String lastDigits = number.substring(number.length() - 6);

            bank_number.setText(SPUtils.getInstance("DSD").getString("bankCardName") + lastDigits);
            // The icon resource is looked up in BitmapUtil's map using the stored bank code.
            bank_cover.setImageResource(BitmapUtil.addBankIc().get(code));
        }

        // Reset before rebuilding so tips do not pile up across resumes. Each tip is followed by a
        // blank line, so tips A and B give "A\n\nB\n\n".
        dialog_msg = "";

        if (mData != null && mData.getRechargeTips().size() > 0) {
            for (int i = 0; i < mData.getRechargeTips().size(); i++) {

                dialog_msg = dialog_msg + (mData.getRechargeTips().get(i)) + "\n\n";
            }
        }


        if (mData != null) {
            // Cards stored under the unknown-bank or other-bank names get a pointer to the limit
            // table instead of a figure.
            if (SPUtils.getInstance("DSD").getString("bankCardName").contains("未知银行") || SPUtils.getInstance("DSD").getString("bankCardName").contains("其他银行")) {
                bank_limit.setText("请去查看银行限额表");


            } else {
                String singleRechargeLmt = mData.getSingleRechargeLmt();

                // Converts the limit into units of ten thousand for display. For example, "50000"
                // gives 5.0 before formatting and the 万 suffix.
                double limitInWan = SafeConvertUtil.convertToDouble(singleRechargeLmt) / 10000;

                singleRechargeLmt = MoneyUtil.formatMoney(limitInWan) + "万";


                String str = "单笔额度" + getBrownSpan(singleRechargeLmt);
                // The limit figure is wrapped in a font tag so that Html.fromHtml renders it in
                // that colour.
                bank_limit.setText(Html.fromHtml(str));
            }

        }


    }

    private String getBrownSpan(String s) {

        return "<font color=\"#b99861\">"+ s +"</font>";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:

                getActivity().finish();

                break;

            case R.id.tv_notice:
                NoticeDialog dialog = new NoticeDialog();
                dialog.setNotice(dialog_msg);
                dialog.show(getChildFragmentManager(), "");


                break;

            case R.id.tv_bank_limit:

                SupportBankActivity.start(getContext(), null);
                break;
            case R.id.btn_bangka:
                // A stored bind status of 1 opens the result page instead of requesting another
                // bind; a missing value counts as 0.
                if (SPUtils.getInstance("DSD").getInt("bindBankCardStatus", 0) == 1) {
                    ResultActivity.start(getContext(), "绑卡中", "绑卡中", "");
                }else
                    bank("/cgRequest/bindCard");

                break;

            case R.id.btn_charge:
                doCharge();
                break;
        }

    }

    /**
     * Posts the given path through CgRemote and opens the URL the server returns in WebActivity,
     * with an empty second argument.
     */
    private void bank(String bindCard) {

        CgRemote remote = new CgRemote(bindCard, new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                WebActivity.loadUrl(getContext(), data, "");
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);

            }
        });
        remote.post();


    }

    private void doCharge() {
        // Checks run in this order: bank limit, non-positive amount, then the 100 minimum. With a
        // limit of "50000", 60000 shows the limit toast, 0 returns silently, and 80 shows the
        // minimum toast.
        final double chargeMoney = SafeConvertUtil.convertToDouble(mEdtCharge.getText().toString().trim());

        // The single-charge limit only applies to banks the app knows
        if (SPUtils.getInstance("DSD").getString("bankCardName").contains("未知银行") || SPUtils.getInstance("DSD").getString("bankCardName").contains("其他银行")) {

        } else {
            if (chargeMoney > Double.parseDouble(mData.getSingleRechargeLmt())) {

                ToastUtils.showShort("单笔充值不能超过" + mData.getSingleRechargeLmt() + "元");
                return;
            }
        }

        if (chargeMoney <= 0) return;

        if (chargeMoney < 100) {
            ToastUtils.showShort("单笔充值不能低于100元");

            return;
        }


        // The flag is set before posting and cleared in both callbacks, so a tap made during the
        // request is ignored.
        if (charging) return;
        charging = true;
        ChargeRemote remote = new ChargeRemote(chargeMoney, new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                Log.e("qsd", "充值url" + data);
                // Clearing the field also triggers afterTextChanged, which disables the charge
                // button.
                mEdtCharge.setText("");
                // The success data is parsed as a JSON object to get the payment URL and the trade
                // number passed to WebActivity.
                String redirectUrl = JSON.parseObject(data).getString("redirectUrl");
                String outTradeNo = JSON.parseObject(data).getString("outTradeNo");
                charging = false;
                WebActivity.loadUrl(getContext(), redirectUrl, outTradeNo);
            }

            @Override
            public void onFail(String error) {
                charging = false;
                ToastUtils.showShort(error);
            }
        });
        remote.post();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyAssetsInfoEvent(MyAssetsInfoRep event) {
        mBalance = event.getBalanceMoney();
        initData();
        mEdtCharge.setText("");

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only when the amount converts to a non-zero number; "0" or "0.00"
        // disables it. The limit and minimum checks wait for doCharge.
        if (SafeConvertUtil.convertToDouble(s.toString().trim()) != 0) {
            mBtnCharge.setEnabled(true);
        } else {
            mBtnCharge.setEnabled(false);
        }

    }
}
