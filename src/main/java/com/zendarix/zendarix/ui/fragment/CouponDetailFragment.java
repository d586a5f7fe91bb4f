/*
 * Shows the details of one interest-rate coupon passed in as a Parcelable argument. onCreate reads
 * the coupon, and onCreateView inflates the layout and injects the views. It then fills the texts
 * from the coupon and wires the back button. onDestroyView drops the injected views again.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.CouponItem;

public class CouponDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read once in onCreate; initData assumes it is set.
     */
    private CouponItem mItem;

    /**
     * These fields are package-private because the injector assigns them directly.
     */
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.tv_coupon_face)
    TextView mTvCouponFace;
    @InjectView(R.id.tv_coupon_source)
    TextView mTvCouponSource;

    @InjectView(R.id.tv_limit_time)
    TextView mTvLimitTime;
    @InjectView(R.id.tv_limit_type)
    TextView mTvLimitType;
    @InjectView(R.id.tv_term)
    TextView mTvTerm;
    @InjectView(R.id.tv_repay_type)
    TextView mTvRepayType;
    @InjectView(R.id.tv_other_desc)
    TextView mTvOtherDesc;
    @InjectView(R.id.tv_limit_money)
    TextView mTvLimitMoney;

    public static Fragment newInstance(CouponItem data) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("couponData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key "couponData" must match the one written by newInstance.
        mItem = getArguments().getParcelable("couponData");
    }

    @Override
    public String setPageName() {
        return "加息券详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_coupon_detail, container, false);
        // Must come before initData, since the view fields stay null until injected.
        ButterKnife.inject(this, contentView);
        initData();
        iniEvent();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the injected fields releases the views once they are destroyed.
        ButterKnife.reset(this);
    }

    private void iniEvent() {
        mIvBack.setOnClickListener(this);
    }

    private void initData() {
        // A money value of 1.5 is shown as "+1.5%加息券".
        mTvCouponFace.setText("+" + mItem.money + "%加息券");
        mTvCouponSource.setText("来源：" + mItem.content);
        mTvLimitTime.setText(mItem.startDate + "~" + mItem.expireDate);
        mTvLimitType.setText(mItem.limitUseDesc);
        mTvRepayType.setText(mItem.repayType);
        mTvTerm.setText(mItem.term);
        mTvLimitMoney.setText(mItem.limitMaxMoney);
        mTvOtherDesc.setText(mItem.otherDesc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back finishes the whole activity rather than popping this fragment.
                getActivity().finish();
                break;
        }
    }
}
