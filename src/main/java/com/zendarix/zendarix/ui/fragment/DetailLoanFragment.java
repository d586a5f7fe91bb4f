/*
 * Shows one loan's details: borrower profile, loan description, up to two safety-guarantee rows
 * and an investment amount. onCreateView inflates the layout and binds the fields, and setData
 * later fills them from a DetailLoanInfo. The description and the second guarantee row end in a
 * tinted, tappable suffix. Tapping it opens LoanMoreDetailActivity with the whole detail, or
 * SafeMoreDetailActivity with the guarantee list. mDetail is stored by setData and read again at
 * tap time, so the handlers always see the detail that was last set.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.DetailLoanInfo;
import com.zendarix.zendarix.data.remote.responseBean.ProductDetailRep;
import com.zendarix.zendarix.ui.activity.LoanMoreDetailActivity;
import com.zendarix.zendarix.ui.activity.SafeMoreDetailActivity;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.ArrayList;

public class DetailLoanFragment extends BaseFragment{
    @InjectView(R.id.tv_borrow_name)
    TextView mTvBorrowName;
    @InjectView(R.id.tv_borrow_sex)
    TextView mTvBorrowSex;
    @InjectView(R.id.tv_real_name)
    TextView mTvRealName;
    @InjectView(R.id.tv_borrow_age)
    TextView mTvBorrowAge;
    @InjectView(R.id.tv_marry)
    TextView mTvMarry;
    @InjectView(R.id.tv_edu)
    TextView mTvEdu;
    @InjectView(R.id.tv_loan_describe)
    TextView mTvLoanDescribe;
    @InjectView(R.id.tv_safe_t1)
    TextView mTvSafeT1;
    @InjectView(R.id.tv_safe_c1)
    TextView mTvSafeC1;
    @InjectView(R.id.tv_safe_t2)
    TextView mTvSafeT2;
    @InjectView(R.id.tv_safe_c2)
    TextView mTvSafeC2;
    @InjectView(R.id.tv_wang_invest)
    TextView mTvWangInvest;
    
    public static DetailLoanFragment getInstance(){
        return new DetailLoanFragment();
    }
    
    // 详情对应的ProductDetailRep
    private ProductDetailRep mDetail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 布局控件初始化
        View view = inflater.inflate(R.layout.fragment_detail_loan, container, false);
        // Binding must happen before setData, since setData writes straight into these fields.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public String setPageName() {
        return "借款详情";
    }

    /**
     * 刷新界面数据
     * @param loanInfo 借款数据
     */
    public void setData(DetailLoanInfo loanInfo){
        // Callable only between onCreateView and onDestroyView, because the view fields are null
        // outside that window.
        mDetail = loanInfo.getProductDetail();
        
        // 借款人信息
        mTvBorrowName.setText(""+mDetail.getBorrowUserName());
        mTvBorrowSex.setText(""+mDetail.getSex());
        mTvBorrowAge.setText(""+mDetail.getAge());
        mTvRealName.setText(""+mDetail.getRealName());
        mTvMarry.setText(""+mDetail.getMarriageOption());
        mTvEdu.setText(""+mDetail.getEducationOption());
        SpannableStringBuilder builder = addMoreDetail(mDetail.getDescription(), true);
        mTvLoanDescribe.setText(builder);
        // Without LinkMovementMethod the ClickableSpan in the description would draw but never
        // receive taps.
        mTvLoanDescribe.setMovementMethod(LinkMovementMethod.getInstance());
        
        // 安全保障
        ArrayList<String> safeDetail1;
        // Each entry is a JSON array string whose element 0 is the row title and element 1 its
        // content. One entry fills only row one; two or more fill rows one and two, and later
        // entries are not shown here.
        ArrayList<String> safetyGuarantee = mDetail.getSafetyGuarantee();
        if(safetyGuarantee.size() == 1){
            safeDetail1 = (ArrayList<String>) JSON.parseArray(safetyGuarantee.get(0), String.class);
        }else{
            // 设置第一行值
            safeDetail1 = (ArrayList<String>) JSON.parseArray(safetyGuarantee.get(0), String.class);
            // 设置第二行值
            ArrayList<String> safeDetail2 = (ArrayList<String>) JSON.parseArray(safetyGuarantee.get(1), String.class);
            // Only the second row's content gets the "more details" link; row one's content is set
            // as plain text.
            mTvSafeT2.setText(safeDetail2.get(0));
            SpannableStringBuilder safeBuilder = addMoreDetail(safeDetail2.get(1), false);
            mTvSafeC2.setText(safeBuilder);
        }
        
        // 设置第一行值
        mTvSafeT1.setText(safeDetail1.get(0));
        mTvSafeC1.setText(safeDetail1.get(1));
        // 添加字体的点击事件监听
        mTvSafeC2.setMovementMethod(LinkMovementMethod.getInstance());
        
        // The amount is formatted by MoneyUtil.formatMoneyThousHold and then followed by the unit
        // 元.
        mTvWangInvest.setText(MoneyUtil.formatMoneyThousHold(mDetail.getInvestmentOfTenThousand())+"元");
    }

    @NonNull
    private SpannableStringBuilder addMoreDetail(String describe, boolean isLoanDetail) {
        SpannableStringBuilder builder = new SpannableStringBuilder(describe);
        String moreDetail = "查看更多详细信息";
        builder.append(moreDetail);
        ClickableSpan clickSpan = new MyClickableSpan(isLoanDetail);
        int end = builder.length();
        int start = end - moreDetail.length();
        builder.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // getContext is used for the color, so this must run while the fragment is attached.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c6a874));
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * An inner, non-static class so that onClick can reach the fragment's private navigation
     * methods and its mDetail.
     */
    class MyClickableSpan extends ClickableSpan {
        private final boolean mIsLoanDetail;

        // true表示借款详情，false表示安全保障详情
        public MyClickableSpan(boolean isLoanDetail){
            mIsLoanDetail = isLoanDetail;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // 去掉下划线
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The flag is fixed when the span is built in addMoreDetail: true for the description,
            // false for the safety row.
            if(mIsLoanDetail){
                toLoanMoreDetail();
            }else{
                toSafeMoreDetail();
            }
        }
    }
    /**
     * 跳转到更多安全保障详情页面
     */
    private void toSafeMoreDetail() {
        // Passes the raw list of JSON strings, not just the rows parsed for display.
        SafeMoreDetailActivity.start(getContext(), mDetail.getSafetyGuarantee());
    }

    /**
     * 跳转到更多借款详情页面
     */
    private void toLoanMoreDetail() {
        LoanMoreDetailActivity.start(getContext(), mDetail);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null again, so setData must not be called until the view
        // is recreated.
        ButterKnife.reset(this);
    }
}
