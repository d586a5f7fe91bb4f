/*
 * Shows a list of trade records by filling the base adapter's hooks. It supplies the row layout
 * and wraps each row in a Holder that looks up three text views once. On bind it copies one
 * record's title, MoneyUtil-formatted profit and creation date into them.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.TradeRecordRep;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.ArrayList;

public class MyTradeRecordAdapter extends BaseRecyclerAdapter<MyTradeRecordAdapter.Holder> {

    private final ArrayList<TradeRecordRep> mData;

    public MyTradeRecordAdapter(@NonNull ArrayList<TradeRecordRep> data) {
        mData = data;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        // The position indexes straight into mData, so getItemCount keeps it within 0 to size
        // minus one.
        TradeRecordRep rep = mData.get(position);
        holder.mTvTradeName.setText(rep.getTitle());
        holder.mTvTradeMoney.setText(MoneyUtil.formatMoneyThousHold(rep.getProfitMoney()));
        holder.mTvTradeTime.setText(rep.getCreateDate());
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_my_trade_record;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return mData != null ? mData.size() : 0;
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder{
        private final TextView mTvTradeName;
        private final TextView mTvTradeMoney;
        private final TextView mTvTradeTime;

        public Holder(View view) {
            super(view);
            mTvTradeName = (TextView) view.findViewById(R.id.tv_trade_name);
            mTvTradeMoney = (TextView) view.findViewById(R.id.tv_trade_money);
            mTvTradeTime = (TextView) view.findViewById(R.id.tv_trade_time);

        }
    }
}
