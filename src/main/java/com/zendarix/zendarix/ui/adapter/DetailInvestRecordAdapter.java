/*
 * Shows a product's investment records in a ListView through BaseListAdapter, which handles row
 * reuse and hands each DetailInvestRecord to onBindListHolder. Each row shows the investor, the
 * buy time and the invested amount, formatted by MoneyUtil.formatMoneyThousHold and followed by 元
 * (yuan).
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.DetailInvestRecord;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.List;

public class DetailInvestRecordAdapter extends BaseListAdapter<DetailInvestRecord, DetailInvestRecordAdapter.Holder> {

    public DetailInvestRecordAdapter(@NonNull List<DetailInvestRecord> data) {
        // The list is kept by reference, so later update, addTop or addBottom calls modify this
        // same list.
        super(data);
    }

    @Override
    protected Holder getListHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_detail_invest_record;
    }

    @Override
    public void onBindListHolder(Holder listHolder, int position, DetailInvestRecord detailInvestRecord) {
        listHolder.mTvInvestMoney.setText(MoneyUtil.formatMoneyThousHold(detailInvestRecord.getInvestMoney(), 2) + "元");
        listHolder.mTvInvestUser.setText(detailInvestRecord.getInvestUser());
        listHolder.mTvPurchasingDate.setText(detailInvestRecord.getBuyTime());
    }

    static class Holder extends BaseListAdapter.ListHolder {

        private final TextView mTvInvestUser;
        private final TextView mTvInvestMoney;
        private final TextView mTvPurchasingDate;

        /**
         * Passing the view to super tags it with this holder, which getView reads back when the
         * row is recycled.
         */
        public Holder(View view) {
            super(view);
            mTvInvestUser = (TextView) view.findViewById(R.id.tv_invest_user);
            mTvInvestMoney = (TextView) view.findViewById(R.id.tv_invest_money);
            mTvPurchasingDate = (TextView) view.findViewById(R.id.tv_purchasing_date);
        }
    }
}
