/*
 * Shows investment products in a RecyclerView, one inflated row per item. Each bind writes the
 * product's title, repayment type, amount, yearly rate and date limit into views the Holder looked
 * up once. It also animates the progress ring and toggles six badges from the item's flags. A
 * click goes from the row view to the Holder's listener and then to the adapter's listener. The
 * Holder wires its row at creation, and each bind sets the middle link.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.ui.customview.PercentageView;
import com.zendarix.zendarix.ui.customview.cycle.CycleView;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

    private final List<ProductItem> mList;
    /**
     * The view type reported for the position one past the last item; onCreateViewHolder ignores
     * the type and inflates the same layout.
     */
    public static final int BOTTOM = 101;
    /**
     * The adapter-level click target; it is read only when a row is clicked, so it can be set or
     * replaced at any time.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ProductAdapter(List<ProductItem> list) {
        this.mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invest_product, parent, false);
        return new Holder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three items, position 3 yields BOTTOM and positions 0 to 2 yield the
        // superclass's default type.
        return position == mList.size() ? BOTTOM : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // A null list or a null element leaves the holder with whatever its previous bind set,
        // including its click listener.
        if (mList != null && mList.get(position) != null) {
            ProductItem item = mList.get(position);
            holder.mTvProductTitle.setText(item.getTitle());
            setItemFlag(holder, item);
            holder.mTvPayType.setText(item.getRepayTypeDec());
            // Status 1 draws the item's own progress, with the cast dropping any fraction (45.8
            // becomes 45); every other status draws the ring full at 100.
            if (item.getProductStatus() == 1) {
                // 目前为进度值
                holder.mCvProgress.setProgressWithAnim((int) item.getProgress());
            } else {
                holder.mCvProgress.setProgressWithAnim(100);
            }
            holder.mTvRemainMoney.setText(MoneyUtil.noEndHold(String.valueOf(item.getTotalMoney())));
            holder.mTvMoneyUnit.setText(R.string.wang_total);

            holder.mPvExpectYearRate.setPercentValue(MoneyUtil.noEndHold(String.valueOf(item.getYearRate())));

            holder.mTvTimeLimit.setText(item.getDateLimit() + "个月");
            // A fresh listener on each bind forwards to mListener, which is looked up at click
            // time; its position argument is the one the Holder passes, not the bound position.
            holder.mOnItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mListener != null)
                        mListener.onItemClick(view, position);
                }
            };

        }
    }

    /**
     * Each of the six flags sets its badge to VISIBLE or GONE explicitly. Both branches matter
     * because holders are reused, and a badge left visible from an earlier item would show on this
     * one. GONE also frees the badge's layout space.
     */
    private void setItemFlag(Holder holder, ProductItem item) {
        if (item.hasFlag(ProductItem.FLAG_FIX)) {
            holder.mIvFix.setVisibility(View.VISIBLE);
        } else {
            holder.mIvFix.setVisibility(View.GONE);
        }
        if (item.hasFlag(ProductItem.FLAG_NEW)) {
            holder.mIvFix2.setVisibility(View.VISIBLE);
        } else {
            holder.mIvFix2.setVisibility(View.GONE);
        }
        if (item.hasFlag(ProductItem.FLAG_REBATE)) {
            holder.mTvPlatformRebate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvPlatformRebate.setVisibility(View.GONE);
        }
        if (item.hasFlag(ProductItem.FLAG_RED)) {
            holder.mTvRedPacket.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRedPacket.setVisibility(View.GONE);
        }
        if (item.hasFlag(ProductItem.FLAG_PLUS)) {
            holder.mTvPlusRate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvPlusRate.setVisibility(View.GONE);
        }
        if (item.hasFlag(ProductItem.FLAG_ONLY)) {
            holder.mTvRewardOnly.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRewardOnly.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        private final ImageView mIvFix;
        private final ImageView mIvFix2;
        private final PercentageView mPvExpectYearRate;
        private final CycleView mCvProgress;
        private final TextView mTvTimeLimit;
        private final TextView mTvProductTitle;
        private final TextView mTvPlatformRebate;
        private final TextView mTvRedPacket;
        private final TextView mTvPlusRate;
        private final TextView mTvRewardOnly;
        private final TextView mTvRemainMoney;
        private final TextView mTvMoneyUnit;
        private final TextView mTvPayType;
        /**
         * Replaced on every bind of a non-null item; while null, clicks on the row are ignored.
         */
        private OnItemClickListener mOnItemClickListener;

        public Holder(View view) {
            super(view);
            // The click handler is attached once per holder and asks for getAdapterPosition at
            // click time, so it gets the row's current place rather than the one it was bound at.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            mIvFix = (ImageView) view.findViewById(R.id.iv_invest_fix);
            mIvFix2 = (ImageView) view.findViewById(R.id.iv_invest_fix2);
            mTvProductTitle = (TextView) view.findViewById(R.id.tv_product_title);
            mTvPlatformRebate = (TextView) view.findViewById(R.id.tv_platform_rebate);
            mTvRedPacket = (TextView) view.findViewById(R.id.tv_red);
            mTvPlusRate = (TextView) view.findViewById(R.id.tv_plus);
            mTvRewardOnly = (TextView) view.findViewById(R.id.tv_only);
            mPvExpectYearRate = (PercentageView) view.findViewById(R.id.pv_expect_year_rate);
            mTvRemainMoney = (TextView) view.findViewById(R.id.tv_remain_money);
            mTvMoneyUnit = (TextView) view.findViewById(R.id.tv_money_unit);
            mTvTimeLimit = (TextView) view.findViewById(R.id.tv_time_limit);
            mTvPayType = (TextView) view.findViewById(R.id.tv_pay_type);
            mCvProgress = (CycleView) view.findViewById(R.id.cv_progress);
        }
    }
}
