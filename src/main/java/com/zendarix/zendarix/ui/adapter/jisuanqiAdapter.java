/*
 * Lists a repayment schedule in which each row shows one entry's repay time and an amount parsed
 * from its equal field and formatted by MoneyUtil. setData swaps in a new list by replacing the
 * reference and redrawing every row.
 */
package com.zendarix.zendarix.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.JisuanqiRep;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.List;

public class jisuanqiAdapter extends BaseRecyclerAdapter<jisuanqiAdapter.Holder> {
    List<JisuanqiRep.ListBean> mList;

    public jisuanqiAdapter(List<JisuanqiRep.ListBean> list) {
        mList = list;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        holder.time.setText(mList.get(position).getRepayTime());
        // The equal string must parse as a double; any other value makes parseDouble throw
        // NumberFormatException during binding.
        holder.money.setText(""+ MoneyUtil.formatMoney(Double.parseDouble(mList.get(position).getEqual())));
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_jisuan;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, both here and after setData.
        return mList.size();
    }

    public void setData(List<JisuanqiRep.ListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        private TextView money;
        private TextView time;

        public Holder(View view) {
            super(view);
            money = (TextView) view.findViewById(R.id.item_money);
            time = (TextView) view.findViewById(R.id.item_time);

        }
    }
}
