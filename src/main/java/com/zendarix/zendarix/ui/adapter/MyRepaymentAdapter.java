/*
 * Shows RepayItem entries in item_my_repayment, one row per month with the repaid amount and the
 * amount still due. Only the repaid amount, getMoney, goes through MoneyUtil.formatMoneyThousHold.
 * The month and noMoney are shown as given.
 */
package com.zendarix.zendarix.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.RepayItem;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.ArrayList;

public class MyRepaymentAdapter extends BaseRecyclerAdapter<MyRepaymentAdapter.Holder> {
    private final ArrayList<RepayItem> mList;

    public MyRepaymentAdapter(ArrayList<RepayItem> list) {
        this.mList = list;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        RepayItem item = mList.get(position);
        holder.mTvMonth.setText(item.month);
        holder.mTvAlreadyRepay.setText(MoneyUtil.formatMoneyThousHold(item.getMoney));
        holder.mTvWaitRepay.setText(item.noMoney);

    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_my_repayment;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be constructed with null and no bind
        // will be attempted.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Caches the month, waiting and repaid amount views once per inflated row.
     */
    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        private final TextView mTvMonth;
        private final TextView mTvWaitRepay;
        private final TextView mTvAlreadyRepay;

        public Holder(View itemView) {
            super(itemView);
            mTvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            mTvWaitRepay = (TextView) itemView.findViewById(R.id.tv_wait_repay_money);
            mTvAlreadyRepay = (TextView) itemView.findViewById(R.id.tv_already_repay_money);
        }
    }
}
