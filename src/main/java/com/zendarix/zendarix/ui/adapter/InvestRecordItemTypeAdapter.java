/*
 * Binds a list of InvestRecordItem records into rows of item_invest_record_item_type. Each row has
 * a title and three name/value text pairs. The constructor fixes a string resource id, mTitleId,
 * which selects one of four sets of labels, colours and fields in setItem. Every row of one
 * adapter takes the same branch. onBindVHolder reads the record at the position, sets dealName as
 * the title and hands the rest to setItem. The list is kept by reference, so getItemCount reports
 * whatever the caller's list holds when it is asked.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.InvestRecordItem;
import com.zendarix.zendarix.util.MoneyUtil;
import com.zendarix.zendarix.util.SafeConvertUtil;

import java.util.List;

public class InvestRecordItemTypeAdapter extends BaseRecyclerAdapter<InvestRecordItemTypeAdapter.Holder> {
    private final List<InvestRecordItem> mData;
    /**
     * Matched against four R.string ids in setItem. Any other id leaves only the title bound, and
     * the six name/value views keep their layout contents.
     */
    private final int mTitleId;

    public InvestRecordItemTypeAdapter(@NonNull List<InvestRecordItem> data, int titleId) {
        this.mData = data;
        this.mTitleId = titleId;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        InvestRecordItem recordItem = mData.get(position);
        holder.mTvTitle.setText(recordItem.dealName);
        setItem(holder, recordItem);
    }

    private void setItem(Holder holder, InvestRecordItem recordItem) {
        switch (mTitleId) {
            case R.string.fail:
                // The grey is resolved through the row's own context and applied to the title and
                // all six name/value views, so the whole row reads as inactive.
                int grey =  (ContextCompat.getColor(holder.mTvName3.getContext(), R.color.c9b9b9b));
                holder.mTvTitle.setTextColor(grey);
                holder.mTvName1.setTextColor(grey);
                holder.mTvValue1.setTextColor(grey);
                holder.mTvName2.setTextColor(grey);
                holder.mTvValue2.setTextColor(grey);
                holder.mTvName3.setTextColor(grey);
                holder.mTvValue3.setTextColor(grey);

                // The fail and invest_ing branches set the same texts and differ only in colours.
                // totalRate is concatenated as given with a percent sign, so 8.5 shows as 8.5%.
                holder.mTvName2.setText("预期年化收益");
                holder.mTvValue2.setText(recordItem.totalRate + "%");
                holder.mTvName3.setText(R.string.limit);
                // term passes through SafeConvertUtil.convertToInt before the month suffix is
                // appended, so it prints as a whole number of months.
                holder.mTvValue3.setText(SafeConvertUtil.convertToInt(recordItem.term) + "个月");
                // The first value is always the invested amount, formatted by formatMoneyThousHold
                // with 2 passed as the second argument.
                holder.mTvValue1.setText(MoneyUtil.formatMoneyThousHold(recordItem.investMoney,2));
                break;
            case R.string.invest_ing:
                // Only the first and third values are recoloured here; the title and the other
                // views keep their layout colours.
                int brown = (ContextCompat.getColor(holder.mTvName3.getContext(), R.color.c6a874));
                int black = (ContextCompat.getColor(holder.mTvName3.getContext(), R.color.black));

                holder.mTvValue1.setTextColor(brown);
                holder.mTvValue3.setTextColor(black);
                holder.mTvName2.setText("预期年化收益");
                holder.mTvValue2.setText(recordItem.totalRate + "%");
                holder.mTvName3.setText(R.string.limit);
                holder.mTvValue3.setText(SafeConvertUtil.convertToInt(recordItem.term) + "个月");
                holder.mTvValue1.setText(MoneyUtil.formatMoneyThousHold(recordItem.investMoney,2));
                break;
            case R.string.repay_finish:
                // In this branch the term moves to the second pair and the third pair shows
                // receivedMoney. Both name labels are set here rather than taken from the layout.
                holder.mTvName2.setText(R.string.limit);
                holder.mTvName3.setText("已收回款(元)");
                holder.mTvValue2.setText(SafeConvertUtil.convertToInt(recordItem.term) + "个月");
                holder.mTvValue1.setText(MoneyUtil.formatMoneyThousHold(recordItem.investMoney, 2));
                holder.mTvValue3.setText(MoneyUtil.formatMoneyThousHold(recordItem.receivedMoney,2));
                break;
            case R.string.repayment_ing:
                // No labels are set in this branch, so the name texts come from the layout.
                // receivedMoney and dueInMoney use the one-argument formatMoneyThousHold, unlike
                // investMoney, which passes 2.
                holder.mTvValue1.setText(MoneyUtil.formatMoneyThousHold(recordItem.investMoney,2));
                holder.mTvValue2.setText(MoneyUtil.formatMoneyThousHold(recordItem.receivedMoney));
                holder.mTvValue3.setText(MoneyUtil.formatMoneyThousHold(recordItem.dueInMoney));
                break;
        }
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_invest_record_item_type;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the seven text views once per inflated row, so each bind only sets text and colour.
     */
    static class Holder extends BaseRecyclerAdapter.ViewHolder {

        private final TextView mTvTitle;
        private final TextView mTvName1;
        private final TextView mTvValue1;
        private final TextView mTvName2;
        private final TextView mTvValue2;
        private final TextView mTvName3;
        private final TextView mTvValue3;

        public Holder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_product_title);
            mTvName1 = (TextView) view.findViewById(R.id.tv_name1);
            mTvValue1 = (TextView) view.findViewById(R.id.tv_value1);
            mTvName2 = (TextView) view.findViewById(R.id.tv_name2);
            mTvValue2 = (TextView) view.findViewById(R.id.tv_value2);
            mTvName3 = (TextView) view.findViewById(R.id.tv_name3);
            mTvValue3 = (TextView) view.findViewById(R.id.tv_value3);
        }
    }
}
