/*
 * Lists CouponItem entries as coupon cards in item_my_coupon. mTitleId picks the style for the
 * whole list. The unused tab gets the unused background and a state label set in code; every other
 * id gets the used background and leaves the state label as the layout defines it. Title, content,
 * expiry date and face value come from each item.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.CouponItem;

import java.util.List;

public class MyCouponItemAdapter extends BaseRecyclerAdapter<MyCouponItemAdapter.Holder> {
    private final List<CouponItem> mData;
    private final int mTitleId;

    public MyCouponItemAdapter(@NonNull List<CouponItem> data, int titleId) {
        mData = data;
        mTitleId = titleId;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        // mTitleId never changes after construction, so every row of one adapter takes the same
        // branch. A recycled holder therefore never carries the other branch's background.
        if (mTitleId == R.string.unused) {
            holder.mBg.setBackgroundResource(R.mipmap.bg_coupon_unused);
            holder.mTvCouponState.setText("可使用");
        } else {
            holder.mBg.setBackgroundResource(R.mipmap.bg_coupon_used);
        }
        CouponItem couponItem = mData.get(position);
        holder.mTvCanUse.setText(couponItem.title);
        holder.mTvLimit.setText(couponItem.content);
        // The expiry date is shown followed by a fixed suffix.
        holder.mTvLimitTime.setText(couponItem.expireDate+" 到期");
        // The face value is a plus sign, the money field and a percent sign, so money 1.5 shows as
        // +1.5%.
        holder.mTvFaceValue.setText("+" + couponItem.money + "%");
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_my_coupon;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the background container and five text views from findViewById when the row is
     * inflated.
     */
    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        private final TextView mTvCanUse;
        private final TextView mTvLimit;
        private final TextView mTvLimitTime;
        private final TextView mTvFaceValue;
        private final View mBg;
        private final TextView mTvCouponState;

        public Holder(View view) {
            super(view);
            mBg = view.findViewById(R.id.rl_item);
            mTvCanUse = (TextView) view.findViewById(R.id.tv_can_use);
            mTvLimit = (TextView) view.findViewById(R.id.tv_limit);
            mTvLimitTime = (TextView) view.findViewById(R.id.tv_limit_time);
            mTvFaceValue = (TextView) view.findViewById(R.id.tv_face_value);
            mTvCouponState = (TextView) view.findViewById(R.id.tv_coupon_state);
        }
    }
}
