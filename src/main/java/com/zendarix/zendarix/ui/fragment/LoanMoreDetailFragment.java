/*
 * Shows the full details of one loan listing from a ProductDetailRep passed in at creation.
 * newInstance stores the object in the arguments under "moreDetail", and onCreate reads it back
 * into mDetail. When the base fragment inflates the layout returned by setViewId, initContentView
 * binds the views through ButterKnife and copies one field of the response into each TextView. It
 * also hides verification labels the review did not cover and builds a numbered disclaimer. A
 * click on the contract row opens the contract URL in WebActivity, and onDestroyView releases the
 * bound views.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.ProductDetailRep;
import com.zendarix.zendarix.ui.activity.WebActivity;

import java.util.ArrayList;

/**
 * Each annotated field below is filled by ButterKnife.inject. The fields stay package-private
 * because the injector class writes them directly.
 */
public class LoanMoreDetailFragment extends BaseTopFragment {

    @InjectView(R.id.tv_loan_purpose)
    TextView mTvLoanPurpose;
    @InjectView(R.id.tv_repay_source)
    TextView mTvRepaySource;
    @InjectView(R.id.tv_start_date)
    TextView mTvStartDate;
    @InjectView(R.id.tv_close_date)
    TextView mTvCloseDate;
    @InjectView(R.id.tv_right_transfer)
    TextView mTvRightTransfer;
    @InjectView(R.id.tv_start_rate)
    TextView mTvStartRate;
    @InjectView(R.id.tv_repay_type)
    TextView mTvRepayType;
    @InjectView(R.id.tv_borrow_name)
    TextView mTvBorrowName;
    @InjectView(R.id.tv_borrow_sex)
    TextView mTvBorrowSex;
    @InjectView(R.id.tv_borrow_real_name)
    TextView mTvBorrowRealName;
    @InjectView(R.id.tv_borrow_age)
    TextView mTvBorrowAge;
    @InjectView(R.id.tv_borrow_marry)
    TextView mTvBorrowMarry;
    @InjectView(R.id.tv_borrow_edu)
    TextView mTvBorrowEdu;
    @InjectView(R.id.tv_loan_describe)
    TextView mTvLoanDescribe;
    @InjectView(R.id.tv_car)
    TextView mTvCar;
    @InjectView(R.id.tv_house)
    TextView mTvHouse;
    @InjectView(R.id.tv_own_shop)
    TextView mTvOwnShop;
    @InjectView(R.id.tv_month_sale)
    TextView mTvMonthSale;
    @InjectView(R.id.tv_loan_suc_times)
    TextView mTvLoanSucTimes;
    @InjectView(R.id.tv_delay_pay_times)
    TextView mTvDelayPayTimes;
    @InjectView(R.id.tv_now_delay_money)
    TextView mTvNowDelayMoney;
    @InjectView(R.id.tv_history_delay_money)
    TextView mTvHistoryDelayMoney;
    @InjectView(R.id.tv_check_id)
    TextView mTvCheckId;
    @InjectView(R.id.tv_check_creditReport)
    TextView mTvCheckCreditReport;
    @InjectView(R.id.tv_check_contact)
    TextView mTvCheckContact;
    @InjectView(R.id.tv_check_shop)
    TextView mTvCheckShop;
    @InjectView(R.id.tv_risk_des)
    TextView mTvRiskDes;
    @InjectView(R.id.tv_disclaimer)
    TextView mTvDisclaimer;
    @InjectView(R.id.rl_loan_contract)
    RelativeLayout mRlLoanContract;

    /**
     * Read from the arguments in onCreate and never replaced afterward, so every later method
     * assumes the arguments held a non-null object.
     */
    private ProductDetailRep mDetail;

    /**
     * Use this instead of the constructor. The arguments Bundle is kept by the framework, so
     * mDetail can be restored when the fragment is recreated.
     */
    public static Fragment newInstance(ProductDetailRep rep) {
        Fragment fragment = new LoanMoreDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("moreDetail", rep);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same "moreDetail" key that newInstance wrote. If the fragment is created
        // without those arguments, getArguments() returns null and this line throws.
        mDetail = getArguments().getParcelable("moreDetail");
    }

    /**
     * Supplies the fixed title string that the base fragment shows in its top bar.
     */
    @Override
    protected CharSequence setTitle() {
        return "标的详细信息";
    }

    @Override
    protected int setViewId() {
        // The base fragment inflates this layout and then passes the result to initContentView.
        return R.layout.fragment_loan_more_detail;
    }

    @Override
    protected void initContentView(View contentView) {
        // Views must be bound before any setText call below, otherwise the fields are still null.
        ButterKnife.inject(this, contentView);
        mTvLoanPurpose.setText(mDetail.getLoanTo());
        mTvRepaySource.setText(mDetail.getRepaySource());
        mTvStartDate.setText(mDetail.getStartTime());
        mTvCloseDate.setText(mDetail.getCloseTime());
        mTvRightTransfer.setText(mDetail.getAssignedClaim());
        mTvStartRate.setText(mDetail.getInterestTypeDesc());
        mTvRepayType.setText(mDetail.getRepayTypeDetail());
        mTvBorrowName.setText(mDetail.getBorrowUserName());
        mTvBorrowSex.setText(mDetail.getSex());
        mTvBorrowAge.setText(mDetail.getAge());
        mTvBorrowRealName.setText(mDetail.getRealName());
        mTvBorrowMarry.setText(mDetail.getMarriageOption());
        mTvBorrowEdu.setText(mDetail.getEducationOption());
        mTvLoanDescribe.setText(mDetail.getDescription());
        mTvCar.setText(mDetail.getCarOption());
        mTvHouse.setText(mDetail.getHouseOption());
        mTvOwnShop.setText(mDetail.getShop());
        mTvMonthSale.setText(mDetail.getShopAllAmount());
        mTvLoanSucTimes.setText(mDetail.getBorrowTimes());
        mTvDelayPayTimes.setText(mDetail.getOverdueTimes());
        mTvNowDelayMoney.setText(mDetail.getNowOverdueMoney());
        mTvHistoryDelayMoney.setText(mDetail.getOverdueMoney());
        // The review flags decide which verification labels stay visible. A false flag sets the
        // matching label to GONE, and a true flag leaves the label as the layout defines it. Each
        // of the four labels is checked on its own.
        ProductDetailRep.ReviewProject reviewProject = mDetail.getReviewProject();
        if (!reviewProject.IDCard) {
            mTvCheckId.setVisibility(View.GONE);
        }
        if (!reviewProject.creditReport) {
            mTvCheckCreditReport.setVisibility(View.GONE);
        }
        if (!reviewProject.shop) {
            mTvCheckShop.setVisibility(View.GONE);
        }
        if (!reviewProject.TEL) {
            mTvCheckContact.setVisibility(View.GONE);
        }
        mTvRiskDes.setText(mDetail.getRisk());
        // Exactly the first three entries are used. With fewer than three, get throws
        // IndexOutOfBoundsException, and any entry after the third is dropped. For example,
        // ["A","B","C","D"] becomes "1、A\n2、B\n3、C\n".
        ArrayList<String> disclaimer = mDetail.getDisclaimer();
        StringBuilder sb = new StringBuilder();
        sb.append("1、").append(disclaimer.get(0)).append("\n")
                .append("2、").append(disclaimer.get(1)).append("\n")
                .append("3、").append(disclaimer.get(2)).append("\n");
        mTvDisclaimer.setText(sb);
        // The fragment itself is the listener, so the click is routed to onClick below.
        mRlLoanContract.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the inject call in initContentView. It clears the view fields so the fragment
        // does not keep the destroyed view hierarchy alive.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Only the contract row gets extra handling here,
        // and any other id falls through the switch with no effect.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_loan_contract:
                // Opens the contract URL from the loaded details, titled with a fixed string.
                WebActivity.loadUrl(getContext(), mDetail.getContractUrl(), "合同范本");
                break;
        }
    }
}
