/*
 * Binds the 29 views that LoanMoreDetailFragment needs out of its inflated layout and later clears
 * them again. inject looks up each id in turn through the ButterKnife Finder, casts the view and
 * stores it in the fragment's package-private field. reset nulls those same fields.
 * ButterKnife.inject(this, contentView) in the fragment's initContentView reaches inject, and
 * ButterKnife.reset(this) in onDestroyView reaches reset, so the two calls bracket the lifetime of
 * the fragment's view.
 */
package com.zendarix.zendarix.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

/**
 * Holds only static helpers and no state, so it keeps no reference to any fragment between calls.
 */
public class LoanMoreDetailFragment$$ViewInjector {
    /**
     * source is the inflated content view, and finder knows how to search it. Every lookup is
     * required, so if any of the 29 ids is missing from the layout, ButterKnife throws before the
     * remaining fields are set. The quoted field name is used only to build that error message.
     */
    public static void inject(ButterKnife.Finder finder, final com.zendarix.zendarix.ui.fragment.LoanMoreDetailFragment target, Object source) {
        View view;
        // The one local view variable is reused for every lookup. Each result is cast to the
        // field's declared type, so a layout element of a different class makes the cast fail with
        // a ClassCastException.
        view = finder.findRequiredView(source, R.id.tv_loan_purpose, "field 'mTvLoanPurpose'");
        target.mTvLoanPurpose = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_repay_source, "field 'mTvRepaySource'");
        target.mTvRepaySource = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
        target.mTvStartDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_close_date, "field 'mTvCloseDate'");
        target.mTvCloseDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_right_transfer, "field 'mTvRightTransfer'");
        target.mTvRightTransfer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_start_rate, "field 'mTvStartRate'");
        target.mTvStartRate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_repay_type, "field 'mTvRepayType'");
        target.mTvRepayType = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_borrow_name, "field 'mTvBorrowName'");
        target.mTvBorrowName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_borrow_sex, "field 'mTvBorrowSex'");
        target.mTvBorrowSex = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_borrow_real_name, "field 'mTvBorrowRealName'");
        target.mTvBorrowRealName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_borrow_age, "field 'mTvBorrowAge'");
        target.mTvBorrowAge = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_borrow_marry, "field 'mTvBorrowMarry'");
        target.mTvBorrowMarry = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_borrow_edu, "field 'mTvBorrowEdu'");
        target.mTvBorrowEdu = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_loan_describe, "field 'mTvLoanDescribe'");
        target.mTvLoanDescribe = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
        target.mTvCar = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_house, "field 'mTvHouse'");
        target.mTvHouse = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_own_shop, "field 'mTvOwnShop'");
        target.mTvOwnShop = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_month_sale, "field 'mTvMonthSale'");
        target.mTvMonthSale = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_loan_suc_times, "field 'mTvLoanSucTimes'");
        target.mTvLoanSucTimes = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_delay_pay_times, "field 'mTvDelayPayTimes'");
        target.mTvDelayPayTimes = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_now_delay_money, "field 'mTvNowDelayMoney'");
        target.mTvNowDelayMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_history_delay_money, "field 'mTvHistoryDelayMoney'");
        target.mTvHistoryDelayMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_check_id, "field 'mTvCheckId'");
        target.mTvCheckId = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_check_creditReport, "field 'mTvCheckCreditReport'");
        target.mTvCheckCreditReport = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_check_contact, "field 'mTvCheckContact'");
        target.mTvCheckContact = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_check_shop, "field 'mTvCheckShop'");
        target.mTvCheckShop = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_risk_des, "field 'mTvRiskDes'");
        target.mTvRiskDes = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_disclaimer, "field 'mTvDisclaimer'");
        target.mTvDisclaimer = (TextView) view;
        // This is the only binding that is not a TextView. The row is stored as a RelativeLayout
        // so the fragment can attach a click listener to it.
        view = finder.findRequiredView(source, R.id.rl_loan_contract, "field 'mRlLoanContract'");
        target.mRlLoanContract = (RelativeLayout) view;
    }

    /**
     * Sets every field that inject filled back to null, including the contract row. After this the
     * fragment holds no views from the destroyed hierarchy, and any later use of these fields
     * throws a NullPointerException until inject runs again.
     */
    public static void reset(com.zendarix.zendarix.ui.fragment.LoanMoreDetailFragment target) {
        target.mTvLoanPurpose = null;
        target.mTvRepaySource = null;
        target.mTvStartDate = null;
        target.mTvCloseDate = null;
        target.mTvRightTransfer = null;
        target.mTvStartRate = null;
        target.mTvRepayType = null;
        target.mTvBorrowName = null;
        target.mTvBorrowSex = null;
        target.mTvBorrowRealName = null;
        target.mTvBorrowAge = null;
        target.mTvBorrowMarry = null;
        target.mTvBorrowEdu = null;
        target.mTvLoanDescribe = null;
        target.mTvCar = null;
        target.mTvHouse = null;
        target.mTvOwnShop = null;
        target.mTvMonthSale = null;
        target.mTvLoanSucTimes = null;
        target.mTvDelayPayTimes = null;
        target.mTvNowDelayMoney = null;
        target.mTvHistoryDelayMoney = null;
        target.mTvCheckId = null;
        target.mTvCheckCreditReport = null;
        target.mTvCheckContact = null;
        target.mTvCheckShop = null;
        target.mTvRiskDes = null;
        target.mTvDisclaimer = null;
        target.mRlLoanContract = null;
    }
}
