/*
 * Lists invite rewards in a RecyclerView. Each InviteRewardRep becomes a row showing the phone
 * number passed through AppUtils.replacePhone and the invested and reward amounts passed through
 * MoneyUtil.formatMoneyThousHold. ButterKnife fills the row views through the companion
 * AwardListAdapter$Holder$$ViewInjector class, which looks up tv1 to tv4 and writes them into the
 * holder's fields.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.InviteRewardRep;
import com.zendarix.zendarix.util.AppUtils;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.ArrayList;

public class AwardListAdapter extends BaseRecyclerAdapter<AwardListAdapter.Holder> {
    private final ArrayList<InviteRewardRep> mList;

    public AwardListAdapter(@NonNull ArrayList<InviteRewardRep> list) {
        mList = list;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        InviteRewardRep rep = mList.get(position);
        holder.mTvPhone.setText(AppUtils.replacePhone(rep.getPhoneNumber()));
        holder.mTvInvestMoney.setText(MoneyUtil.formatMoneyThousHold(rep.getInvestMoney()));
        holder.mTvTotalReward.setText(MoneyUtil.formatMoneyThousHold(rep.getTotalReward()));
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_invite_award;
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty RecyclerView instead of a NullPointerException.
        return mList != null ? mList.size() : 0;
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        /**
         * These fields stay package-private because the injector class assigns them directly from
         * the same package, and making them private would break that assignment.
         */
        @InjectView(R.id.tv1)
        TextView mTvPhone;
        @InjectView(R.id.tv2)
        TextView mTvInvestMoney;
        @InjectView(R.id.tv3)
        TextView mTvTotalReward;
        @InjectView(R.id.tv4)
        TextView mTv4;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
