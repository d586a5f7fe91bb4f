/*
 * Lists RepayPlan entries as rows of item_monthly_repayment, each showing pay time, repayment
 * amount and status text. The status view's selected state is toggled per row, so the layout can
 * style it differently for the two cases.
 */
package com.zendarix.zendarix.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.RepayPlan;

import java.util.ArrayList;

public class MonthlyRepaymentAdapter extends BaseRecyclerAdapter<MonthlyRepaymentAdapter.Holder> {
    private final ArrayList<RepayPlan> mList;

    public MonthlyRepaymentAdapter(ArrayList<RepayPlan> list) {
        this.mList = list;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        RepayPlan plan = mList.get(position);
        holder.mTvRepayTime.setText(plan.payTime);
        holder.mTvRepayMoney.setText(plan.repayment);
        holder.mTvRepayStatus.setText(plan.getRepayStatus());
        // Selection is set in both branches because a recycled holder keeps the previous row's
        // state. Only a status equal to the literal turns selection off; any other value, null
        // included, turns it on.
        if ("已还".equals(plan.getRepayStatus())) {
            holder.mTvRepayStatus.setSelected(false);
        } else {
            holder.mTvRepayStatus.setSelected(true);
        }
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_monthly_repayment;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives without
        // onBindVHolder being reached.
        return mList != null ? mList.size() : 0;
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        private final TextView mTvRepayTime;
        private final TextView mTvRepayMoney;
        private final TextView mTvRepayStatus;

        public Holder(View itemView) {
            super(itemView);
            mTvRepayTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvRepayMoney = (TextView) itemView.findViewById(R.id.tv_repay_money);
            mTvRepayStatus = (TextView) itemView.findViewById(R.id.tv_repay_status);
        }
    }
}
