/*
 * Lists plus coupons for selection in a RecyclerView. Each CouponList row shows the title, the
 * description, the expiry date followed by 到期 (expires), the rate with a leading plus sign, and a
 * checkbox mirroring the coupon's checked flag. ButterKnife fills the views through the companion
 * ChoosePlusAdapter$Holder$$ViewInjector class, whose inject looks up each id with
 * findRequiredView and assigns the matching field.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.CouponList;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.ArrayList;

public class ChoosePlusAdapter extends BaseRecyclerAdapter<ChoosePlusAdapter.Holder> {

    private final ArrayList<CouponList> mData;

    public ChoosePlusAdapter(@NonNull ArrayList<CouponList> data) {
        mData = data;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        CouponList couponList = mData.get(position);
        holder.mTvCouponTitle.setText(couponList.title);
        holder.mTvCouponDesc.setText(couponList.content);
        holder.mTvCouponLimit.setText(couponList.expireDate + " 到期");
        holder.mTvRate.setText("+" + MoneyUtil.formatMoneyThousHold(couponList.rate));
        // The checkbox is set from the model on every bind, so a recycled row never keeps the
        // previous coupon's tick. A change in selection has to reach couponList.checked to survive
        // scrolling.
        holder.mCbPlusCoupon.setChecked(couponList.checked);
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_choose_plus;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        /**
         * These fields are package-private so the injector class in the same package can assign
         * them.
         */
        @InjectView(R.id.rl_item)
        RelativeLayout mRlItem;
        @InjectView(R.id.tv_rate)
        TextView mTvRate;
        @InjectView(R.id.tv_coupon_title)
        TextView mTvCouponTitle;
        @InjectView(R.id.tv_coupon_desc)
        TextView mTvCouponDesc;
        @InjectView(R.id.tv_coupon_limit)
        TextView mTvCouponLimit;
        @InjectView(R.id.cb_plus_coupon)
        AppCompatCheckBox mCbPlusCoupon;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
