/*
 * Shows one repayment record. newInstance puts a Parcelable RepayDetailRep into the arguments,
 * onCreate reads it into mDetailRep, and initContentView first binds every view in initView and
 * then fills them in initData. The labels switch between settled and expected wording depending on
 * the status text, and all four amounts go through MoneyUtil with a 元 suffix.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.RepayDetailRep;
import com.zendarix.zendarix.util.MoneyUtil;

/**
 * 回款明细界面
 */
public class RepaymentDetailFragment extends BaseTopFragment {
    /**
     * Read from the arguments in onCreate, so the fragment must be made through newInstance for
     * the record to be there.
     */
    private RepayDetailRep mDetailRep;
    private TextView mTvRepayState;
    private TextView mTvRepayMoney;
    private TextView mTvCapital;
    private TextView mTvInterests;
    private TextView mTvRepayMoneyTitle;
    private TextView mTvInterestsTitle;
    private TextView mTvRebateTitle;
    private TextView mTvRebate;
    private TextView mTvContractDate;
    private TextView mTvRepayTime;
    private View mVRemark;
    private TextView mTvRemark;
    private View mVRealRepayTime;
    private ImageView mIvState;

    public static Fragment newInstance(RepayDetailRep detailRep) {
        RepaymentDetailFragment repaymentFragment = new RepaymentDetailFragment();
        Bundle bundle = new Bundle();
        // Arguments are kept when the fragment is recreated, so the record comes back with it; the
        // key must match the one read in onCreate.
        bundle.putParcelable("data", detailRep);
        repaymentFragment.setArguments(bundle);
        return repaymentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDetailRep = getArguments().getParcelable("data");
    }

    @Override
    protected CharSequence setTitle() {
        return "回款详情";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_repayment_detail;
    }

    @Override
    protected void initContentView(View view) {
        initView(view);
        initData();

    }

    /**
     * A status containing 已成功 (succeeded) keeps the layout's own labels and icon. Any other text,
     * such as a pending one, swaps in the expected-amount labels, hides the real repayment time
     * row and shows the in-progress icon. The check is by substring, so any longer text that
     * contains it also counts as settled; payStatus must not be null.
     */
    private void initData() {
        String payStatus = mDetailRep.getPayStatus();
        if (!payStatus.contains("已成功")) {
            mTvInterestsTitle.setText("预期利息");
            mTvRebateTitle.setText("预期返利");
            mTvRepayMoneyTitle.setText("预期回款金额");
            mVRealRepayTime.setVisibility(View.GONE);
            mIvState.setImageResource(R.mipmap.ic_repayment_ing);
        }
        mTvRepayState.setText(payStatus);
        mTvRepayMoney.setText(MoneyUtil.formatMoneyThousHold(mDetailRep.getMoney()) + "元");
        mTvCapital.setText(MoneyUtil.formatMoneyThousHold(mDetailRep.getPayMoney()) + "元");
        mTvInterests.setText(MoneyUtil.formatMoneyThousHold(mDetailRep.getInterest()) + "元");
        mTvRebate.setText(MoneyUtil.formatMoneyThousHold(mDetailRep.getRebate()) + "元");
        mTvContractDate.setText(mDetailRep.getTime());
        // Filled even when its row was hidden above; the text is then simply not shown.
        mTvRepayTime.setText(mDetailRep.getTruePayTime());
        mTvRemark.setText(mDetailRep.getRemark());
    }


    /**
     * Assigns every field initData writes, so it must run first.
     */
    private void initView(View view) {
        mTvRepayState = (TextView) view.findViewById(R.id.tv_repay_status);
        mTvRepayMoney = (TextView) view.findViewById(R.id.tv_repay_money);
        mTvRepayMoneyTitle = (TextView) view.findViewById(R.id.tv_repay_money_title);
        mTvCapital = (TextView) view.findViewById(R.id.tv_capital);
        mTvInterests = (TextView) view.findViewById(R.id.tv_interests);
        mTvInterestsTitle = (TextView) view.findViewById(R.id.tv_interests_title);
        mTvRebate = (TextView) view.findViewById(R.id.tv_rebate);
        mTvRebateTitle = (TextView) view.findViewById(R.id.tv_rebate_title);
        mTvContractDate = (TextView) view.findViewById(R.id.tv_contract_date);
        mTvRepayTime = (TextView) view.findViewById(R.id.tv_repay_time);
        mVRealRepayTime = view.findViewById(R.id.rl_real_repay_time);
        mVRemark = view.findViewById(R.id.ll_remark);
        mTvRemark = (TextView) view.findViewById(R.id.tv_remark);
        mIvState = ((ImageView) view.findViewById(R.id.iv_state));
    }
}
