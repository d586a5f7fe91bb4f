/*
 * Declares a RecyclerView adapter for bank limit rows with an empty bind step, a layout id of zero
 * and an item count of zero. With no items, RecyclerView never asks it to create or bind a holder,
 * so it displays no rows.
 */
package com.zendarix.zendarix.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BankLimitAdapter extends BaseRecyclerAdapter<BankLimitAdapter.Holder> {

    @Override
    protected void onBindVHolder(Holder holder, int position) {

    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {

        private ImageView mIvBankIcon;
        private TextView mTvBankName;
        private TextView mTvBankLimit;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
