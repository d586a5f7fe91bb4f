/*
 * Shows one offer passed in as a parcelable and lets the user invest in it, but only if the user
 * is new and has opened the money-safe account. newInstance stores the offer in the arguments,
 * onCreate reads it back into mRep, and onCreateView binds the views and fills them from it. A tap
 * on the invest button checks login, then checkCanInvest, then calls requestInvestPayInfo. A user
 * who is not logged in is sent to login, and onActivityResult runs the same checks and request
 * after a successful return. The requesting flag stops a repeated tap from starting a second
 * request while one is pending.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.InvestNowRemote;
import com.zendarix.zendarix.data.remote.OpenCgRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.InvestNowRep;
import com.zendarix.zendarix.data.remote.responseBean.NoviceInfoRep;
import com.zendarix.zendarix.ui.activity.InvestPayActivity;
import com.zendarix.zendarix.ui.activity.LoginActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.customview.PercentageView;
import com.zendarix.zendarix.ui.dialog.BankCollocationDialog;
import com.zendarix.zendarix.util.MoneyUtil;

public class NewDetailFragment extends BaseFragment implements View.OnClickListener{

    /**
     * onActivityResult matches on this code to resume the invest flow after the login screen
     * returns.
     */
    public static final int REQUEST_CODE_LOGIN = 1001;
    @InjectView(R.id.pv_new_rate)
    PercentageView mPvNewRate;
    @InjectView(R.id.tv_new_term)
    TextView mTvNewTerm;
    @InjectView(R.id.tv_new_pay_type)
    TextView mTvNewPayType;
    @InjectView(R.id.tv_new_can_invest)
    TextView mTvNewCanInvest;
    @InjectView(R.id.btn_new_invest)
    AppCompatButton mBtnNewInvest;
    /**
     * Read from the arguments in onCreate. initView uses it without a null check, so the fragment
     * has to be built through newInstance.
     */
    private NoviceInfoRep mRep;
    /**
     * True while an invest-now request is in flight. Both callbacks clear it, so a failed request
     * can be retried.
     */
    private boolean requesting;

    /**
     * The key "noviceInfoRep" must match the one onCreate reads back.
     */
    public static Fragment newInstance(NoviceInfoRep rep){
        Fragment fragment=new NewDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("noviceInfoRep",rep);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRep=getArguments().getParcelable("noviceInfoRep");
    }

    @Override
    public String setPageName() {
        return "新手专享";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_detail, container,false);
        ButterKnife.inject(this,view);
        // initView uses the injected fields, so it has to run after ButterKnife.inject.
        initView(view);
        return view;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                // Only RESULT_OK continues the invest flow. A cancelled login leaves the page
                // unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    if (checkCanInvest()) {
                        requestInvestPayInfo();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initView(View view) {
        view.findViewById(R.id.iv_back_in).setOnClickListener(this);
        mBtnNewInvest.setOnClickListener(this);
        // The rate and the remaining amount both go through noEndHold on their string form. The
        // term gets 天 appended and the amount gets 元.
        mPvNewRate.setPercentValue(MoneyUtil.noEndHold(String.valueOf(mRep.getRate())));
        mTvNewTerm.setText(MoneyUtil.formatMoney(mRep.getTerm())+"天");
        mTvNewPayType.setText(mRep.getRepayType());
        mTvNewCanInvest.setText(MoneyUtil.noEndHold(String.valueOf(mRep.getRestAmount()))+"元");
        // When the remaining amount is exactly 0.0, the button is greyed, relabelled and made
        // unclickable. This has to come after setOnClickListener above, because setting a listener
        // makes a view clickable again.
        if (mRep.getRestAmount() == 0d) {
            mBtnNewInvest.setClickable(false);
            mBtnNewInvest.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.c9b9b9b));
            mBtnNewInvest.setText("即将发布");
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_in:
                getActivity().finish();
                break;
            case R.id.btn_new_invest:
                // Logged-in users go straight to the checks. Others are sent to login, and
                // onActivityResult picks the flow back up from there.
                if (UserManage.getInstance().isLogin()) {
                    if (checkCanInvest()) {
                        requestInvestPayInfo();
                    }
                }else {
                    startActivityForResult(new Intent(getContext(), LoginActivity.class), REQUEST_CODE_LOGIN);
                }
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void requestInvestPayInfo() {
        // Skips the call when there is no offer, or when an earlier request is still pending.
        if (mRep != null && !requesting) {
            requesting = true;
            // Posts the offer's deal id with an empty second argument. On success the pay screen
            // opens with the response; on failure the error text is toasted.
            new InvestNowRemote(mRep.getDealId(), "", new ICallback<InvestNowRep>() {
                @Override
                public void onSuccess(@NonNull InvestNowRep rep) {
                    requesting = false;
                    InvestPayActivity.start(getContext(), rep, "");
                }

                @Override
                public void onFail(String error) {
                    requesting = false;
                    ToastUtils.showShort(error);
                }
            }).post();
        }
    }
    private boolean checkCanInvest() {

        UserManage userManage = UserManage.getInstance();
        // Both conditions are always evaluated. A user who fails both sees the account dialog and
        // the toast together, and only a user who passes both gets the request sent.
        boolean hasOpenMoneySafe = userManage.isOpenMoneySafe();
        if (!hasOpenMoneySafe) {
            showCollocationDialog();
        }
        boolean canInvest = userManage.getUserInfo().getIsNew();
        if(!canInvest){
            ToastUtils.showShort("您已不再是新手啦，不符合新手标的投资条件");
        }
        return hasOpenMoneySafe && canInvest;
    }
    private void showCollocationDialog() {
        // The dialog's action button first fetches the account-opening page and then dismisses the
        // dialog. The dialog is shown on the child fragment manager under the tag openCg.
        final BankCollocationDialog dialog = new BankCollocationDialog();
        dialog.setOnActiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOpenCG();
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "openCg");
    }
    private void toOpenCG() {
        // The remote returns page content that WebActivity renders as HTML, not as a URL to load.
        new OpenCgRemote(new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                WebActivity.loadHtml(getContext(), data);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
            }
        }).post();
    }
}
