/*
 * Shows invited users from InvitePersonRep entries as rows of item_invite_award, each with a phone
 * number, registration time and investment amount. The adapter keeps the list it is given.
 * showData replaces that list's contents in place and then asks the RecyclerView to redraw, so the
 * caller's list object changes too.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.InvitePersonRep;
import com.zendarix.zendarix.util.AppUtils;

import java.util.ArrayList;

public class InviteUserListAdapter extends BaseRecyclerAdapter<InviteUserListAdapter.Holder> {
    private final ArrayList<InvitePersonRep> mList;

    public InviteUserListAdapter( @NonNull ArrayList<InvitePersonRep> list) {
        mList = list;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        InvitePersonRep rep = mList.get(position);
        // The phone number is passed through AppUtils.replacePhone before display; the
        // registration time and amount are shown exactly as returned.
        holder.mTvPhone.setText(AppUtils.replacePhone(rep.getPhoneNumber()));
        holder.mTvRegTime.setText(rep.getRegTime());
        holder.mTvInvestMoney.setText(rep.getInvestMoney());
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
        return mList.size();
    }

    public void showData(ArrayList<InvitePersonRep> data) {
        // Clearing and refilling the same list keeps the final mList reference.
        // notifyDataSetChanged then rebinds every visible row against the new contents.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        private final TextView mTvPhone;
        private final TextView mTvRegTime;
        private final TextView mTvInvestMoney;
        private final TextView mTv4;

        public Holder(View itemView) {
            super(itemView);
            mTvPhone = (TextView) itemView.findViewById(R.id.tv1);
            mTvRegTime = (TextView) itemView.findViewById(R.id.tv2);
            mTvInvestMoney = (TextView) itemView.findViewById(R.id.tv3);
            mTv4 = (TextView) itemView.findViewById(R.id.tv4);
        }
    }
}
