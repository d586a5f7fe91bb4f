/*
 * Shows a repayment plan in a ListView through BaseListAdapter, one DetailRepaymentPlan per row.
 * Each row shows the value of getTime, the planned date, and two amounts, the repayment and the
 * value of getRate, both formatted by MoneyUtil.formatMoneyThousHold and followed by 元.
 * BaseListAdapter holds row reuse and the data list, so this class only supplies the layout, the
 * holder and the binding.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.DetailRepaymentPlan;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.List;

public class DetailRepayPlanAdapter extends BaseListAdapter<DetailRepaymentPlan, DetailRepayPlanAdapter.Holder> {

    public DetailRepayPlanAdapter(@NonNull List<DetailRepaymentPlan> data) {
        super(data);
    }

    @Override
    protected Holder getListHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_detail_repayment_plan;
    }

    @Override
    public void onBindListHolder(Holder listHolder, int position, DetailRepaymentPlan repaymentPlan) {
        listHolder.mTvTime.setText(repaymentPlan.getTime());
        listHolder.mTvPlanDate.setText(repaymentPlan.getPlanDate());
        listHolder.mTvRepayMoney.setText(MoneyUtil.formatMoneyThousHold(repaymentPlan.getRepayMoney(), 2) + "元");
        listHolder.mTvRepayRate.setText(MoneyUtil.formatMoneyThousHold(repaymentPlan.getRate(), 2) + "元");
    }

    static class Holder extends BaseListAdapter.ListHolder {

        private final TextView mTvTime;
        private final TextView mTvPlanDate;
        private final TextView mTvRepayMoney;
        private final TextView mTvRepayRate;

        /**
         * The four views are found once per inflated row, and recycled rows reuse them through the
         * tag set in ListHolder.
         */
        public Holder(View view) {
            super(view);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvPlanDate = (TextView) view.findViewById(R.id.tv_plan_date);
            mTvRepayMoney = (TextView) view.findViewById(R.id.tv_repay_money);
            mTvRepayRate = (TextView) view.findViewById(R.id.tv_repay_rate);
        }
    }
}
