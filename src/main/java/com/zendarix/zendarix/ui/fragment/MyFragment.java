/*
 * Account home screen. It shows a time-of-day greeting with a masked user name, asset totals and
 * coupon and red-packet notes, plus a new-message dot. Asset data comes from MyAssetsInfoRemote or
 * from MyAssetsInfoRep posted on EventBus, and both paths store it in mData and redraw through
 * showData. The data is refreshed on resume, when the fragment is shown again, and when a
 * UserInfoRep event arrives. Money and invite actions first pass checkOpenSina, which shows a
 * dialog leading to OpenSinaActivity when the flag is off. EventBus registration happens in
 * onCreateView and is undone in onDestroyView, so events only reach a fragment whose views exist.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.CgRemote;
import com.zendarix.zendarix.data.remote.MyAssetsInfoRemote;
import com.zendarix.zendarix.data.remote.NewMessageRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.MyAssetsInfoRep;
import com.zendarix.zendarix.data.remote.responseBean.UserInfoRep;
import com.zendarix.zendarix.ui.activity.ChargeActivity;
import com.zendarix.zendarix.ui.activity.MyCapitalActivity;
import com.zendarix.zendarix.ui.activity.MyCouponActivity;
import com.zendarix.zendarix.ui.activity.MyInvestRecordActivity;
import com.zendarix.zendarix.ui.activity.MyInviteActivity;
import com.zendarix.zendarix.ui.activity.MyMessageActivity;
import com.zendarix.zendarix.ui.activity.MyRedPacketActivity;
import com.zendarix.zendarix.ui.activity.MyRepaymentActivity;
import com.zendarix.zendarix.ui.activity.MySettingActivity;
import com.zendarix.zendarix.ui.activity.MyTradeRecordActivity;
import com.zendarix.zendarix.ui.activity.OpenSinaActivity;
import com.zendarix.zendarix.ui.activity.SetInviteActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.activity.WithdrawActivity;
import com.zendarix.zendarix.ui.dialog.BankCollocationDialog;
import com.zendarix.zendarix.util.AppUtils;
import com.zendarix.zendarix.util.MoneyUtil;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code handed to OpenSinaActivity.startForResult together with the host activity.
     */
    public static final int REQUEST_CODE_OPEN_SINA = 10001;
    private TextView mTvUserName;
    private TextView mTvUserAssets;
    private TextView mTvUserBalance;
    private TextView mTvTotalIncome;
    private TextView mTvMyCoupon;
    private TextView mTvMyRed;
    /**
     * Stays null until the first successful load or event. The capital, charge and withdraw taps
     * do nothing while it is null.
     */
    private MyAssetsInfoRep mData;
    /**
     * True while an assets request is pending. Further load calls during that time are dropped,
     * not queued.
     */
    private boolean loading;
    private View mVRedDot;

    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id comes from the overridable setContentView, so a subclass can swap the
        // layout and keep the same view ids.
        View view = inflater.inflate(setContentView(), container, false);
        initContentView(view);
        // Registered only after the views are bound, because the subscribers write to those views.
        EventBus.getDefault().register(this);
        return view;
    }

    protected int setContentView() {
        return R.layout.fragment_my;
    }

    protected void initContentView(View content) {
        mTvUserName = (TextView) content.findViewById(R.id.tv_user_name);
        mTvUserAssets = (TextView) content.findViewById(R.id.tv_account);
        mTvUserBalance = (TextView) content.findViewById(R.id.tv_able_money);
        mTvTotalIncome = (TextView) content.findViewById(R.id.tv_total_income);
        mTvMyCoupon = (TextView) content.findViewById(R.id.tv_coupon_desc);
        mTvMyRed = (TextView) content.findViewById(R.id.tv_red_desc);
        mVRedDot = content.findViewById(R.id.v_red_dot);

        // showData draws the greeting at once even when mData is still null. checkOpenSina here
        // pops the dialog on creation if the flag is off.
        initEvent(content);
        showData();
        checkOpenSina();
    }


    private void initEvent(View content) {
        content.findViewById(R.id.rl_my_trade_record).setOnClickListener(this);
        content.findViewById(R.id.rl_my_red_packet).setOnClickListener(this);
        content.findViewById(R.id.rl_my_repayment).setOnClickListener(this);
        content.findViewById(R.id.rl_my_invest_record).setOnClickListener(this);
        content.findViewById(R.id.rl_my_coupon).setOnClickListener(this);
        content.findViewById(R.id.rl_my_setting).setOnClickListener(this);
        content.findViewById(R.id.tv_capital_detail).setOnClickListener(this);
        content.findViewById(R.id.tv_charge).setOnClickListener(this);
        content.findViewById(R.id.tv_withdraw).setOnClickListener(this);
        content.findViewById(R.id.rl_my_invite).setOnClickListener(this);
        content.findViewById(R.id.iv_message_my).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_capital_detail:
                // The gate runs first, so a tap by a user whose flag is off shows the dialog even
                // when mData is already loaded.
                if (checkOpenSina()) {
                    if (mData != null) {
                        MyCapitalActivity.start(getContext(), mData);
                    }
                }
                break;
            case R.id.iv_message_my:
                // The dot is hidden locally. The next checkNewMsg on resume or re-show resets it
                // from the server.
                mVRedDot.setVisibility(View.GONE);
                MyMessageActivity.start(getContext());
                break;
            case R.id.tv_charge:
                if (checkOpenSina()) {
                    if (mData != null) {
                        // The current balance is passed along, so it reflects the last successful
                        // load, not a fresh fetch.
                        ChargeActivity.charge(getContext(), mData.getBalanceMoney());
                    }
                }
                break;

            case R.id.tv_withdraw:
                if (checkOpenSina()) {
                    if (mData != null) {
                        WithdrawActivity.withDraw(getContext(), mData.getBalanceMoney());
                    } else {
                        Log.e("MyFragment", "assetsInfo is null");
                    }
                }
                break;
            case R.id.rl_my_invest_record:
                MyInvestRecordActivity.start(getContext());
                break;
            case R.id.rl_my_repayment:
                MyRepaymentActivity.start(getContext());
                break;
            case R.id.rl_my_red_packet:
                MyRedPacketActivity.start(getContext());
                break;
            case R.id.rl_my_coupon:
                MyCouponActivity.start(getContext());
                break;
            case R.id.rl_my_trade_record:
                MyTradeRecordActivity.start(getContext());
                break;
            case R.id.rl_my_setting:
                MySettingActivity.start(getContext());
                break;
            case R.id.rl_my_invite:
                if (checkOpenSina()) {
                    // An empty invite code leads to the screen for setting one. Otherwise the
                    // existing invite page opens.
                    if (TextUtils.isEmpty(UserManage.getInstance().getUserInfo().getInviteCode()))
                        SetInviteActivity.start(getContext());
                    else
                        MyInviteActivity.start(getContext());
                }
                break;
        }
    }

    /**
     * Returns the flag, and shows the dialog as a side effect when the flag is false. Every gated
     * tap therefore re-prompts until the flag turns true.
     */
    private boolean checkOpenSina() {

        final boolean open = UserManage.getInstance().isOpenRealName();
        Log.e("qsd", "是都是美女" + open);

        if (!open) {
            showCollocationDialog();
        }

        return open;
    }

    private void showCollocationDialog() {
        final BankCollocationDialog dialog = new BankCollocationDialog();
        // Confirming the dialog starts the opening flow and then closes the dialog.
        dialog.setOnActiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOpenSina();
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "openCg");
    }

    private void showBindBankCardDialog() {
        final BankCollocationDialog dialog = new BankCollocationDialog();
        dialog.setOnActiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the bind-card request is posted. Success opens the returned HTML in
                // WebActivity and dismisses the dialog, while failure only shows a toast and
                // leaves the dialog open.
                CgRemote remote = new CgRemote("/cgRequest/bindCard", new ICallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String data) {
                        WebActivity.loadHtml(getContext(), data);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.showShort(error);
                    }
                });
                remote.post();
            }
        });
        dialog.show(getChildFragmentManager(), "bindBank");
    }

    private void toOpenSina() {
        OpenSinaActivity.startForResult(getActivity(), REQUEST_CODE_OPEN_SINA);
    }

    @Override
    public String setPageName() {
        return "我的账户";
    }

    @Override
    public void onResume() {
        // Both requests are started before super.onResume. Each one runs asynchronously and
        // updates views only from its callback.
        loadAssetsInfo();
        checkNewMsg();
        super.onResume();
    }


    /**
     * Showing the fragment again with a hide/show transaction does not call onResume, so the same
     * refresh is repeated here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            loadAssetsInfo();
            checkNewMsg();
        }
    }

    private void checkNewMsg() {
        // Without a login, the dot keeps whatever visibility it already had.
        if (UserManage.getInstance().isLogin()) {
            NewMessageRemote remote = new NewMessageRemote(new ICallback<Boolean>() {
                @Override
                public void onSuccess(@NonNull Boolean data) {
                    if (data) {
                        mVRedDot.setVisibility(View.VISIBLE);
                    } else {
                        mVRedDot.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(String error) {
                    mVRedDot.setVisibility(View.GONE);
                }
            });
            remote.post();
        }

    }


    private void loadAssetsInfo() {
        if (!loading) {
            loading = true;
            MyAssetsInfoRemote remote = new MyAssetsInfoRemote(new ICallback<MyAssetsInfoRep>() {
                @Override
                public void onSuccess(@NonNull MyAssetsInfoRep data) {
                    loading = false;
                    mData = data;
                    showData();
                }

                @Override
                public void onFail(String error) {
                    // On failure, the previous mData and its display are kept.
                    loading = false;
                }
            });
            remote.post();
        }
    }


    /**
     * The greeting is always redrawn, but the figures only once mData exists.
     */
    private void showData() {
        setHello();
        if (mData != null) {
            mTvUserAssets.setText(MoneyUtil.formatMoneyThousHold(mData.getAssetsMoney()));
            mTvUserBalance.setText(MoneyUtil.formatMoneyThousHold(mData.getBalanceMoney()));
            mTvTotalIncome.setText(MoneyUtil.formatMoneyThousHold(mData.getAccumulatedIncome()));
            mTvMyRed.setText(mData.getRedPacketExpiryDesc());
            mTvMyCoupon.setText(mData.getCouponExpiryDesc());
        }
    }

    public void setHello() {
        String hello;
        // The hour comes back as two digits, 00 to 23. For example, 14:30 gives "14", which falls
        // in the afternoon group. 05:59 gives "05" and gets the late-night greeting.
        String hh = TimeUtils.getNowString(new SimpleDateFormat("HH"));
        switch (hh) {
            case "23":
            case "00":
            case "01":
            case "02":
            case "03":
            case "04":
            case "05":
                hello = "夜深了，";
                break;
            case "06":
            case "07":
            case "08":
                hello = "早上好，";
                break;
            case "09":
            case "10":
            case "11":
                hello = "上午好，";
                break;
            case "12":
            case "13":
                hello = "中午好，";
                break;
            case "14":
            case "15":
            case "16":
            case "17":
            case "18":
                hello = "下午好，";
                break;
            case "19":
            case "20":
            case "21":
            case "22":
                hello = "晚上好，";
                break;
            default:
                hello = "早上好";
        }
        // The account string passes through replacePhone first. A non-empty real name overrides it
        // with its first character plus "**", so a three-character name becomes its first
        // character followed by "**".
        String userName = UserManage.getInstance().getAccount();
        userName = AppUtils.replacePhone(userName);
        UserInfoRep userInfo = UserManage.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getRealName())) {
            userName = userInfo.getRealName().substring(0, 1) + "**";
        }

        hello += userName;
        mTvUserName.setText(hello);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because the handler writes to TextViews. The event replaces
     * mData without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyAssetsInfoEvent(MyAssetsInfoRep event) {
        mData = event;
        showData();
    }

    /**
     * A change in user info redraws the greeting and then reloads assets and the message flag,
     * since both depend on the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRepEvent(UserInfoRep event) {
        setHello();
        loadAssetsInfo();
        checkNewMsg();
    }

}
