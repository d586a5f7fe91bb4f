/*
 * Lists RedPacketItem entries as cards in item_my_red_packet. useAble picks the background and the
 * colour of the balance and state texts. The same four text fields are then filled in both cases,
 * from balance, total, validity dates and status text. Holder views are bound by ButterKnife
 * injection.
 */
package com.zendarix.zendarix.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.RedPacketItem;
import com.zendarix.zendarix.util.SafeConvertUtil;

import java.util.List;

public class MyRedPacketAdapter extends BaseRecyclerAdapter<MyRedPacketAdapter.Holder> {
    private final List<RedPacketItem> mData;

    public MyRedPacketAdapter(@NonNull List<RedPacketItem> data) {
        this.mData = data;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        RedPacketItem item = mData.get(position);
        // Both branches set the background and both text colours, so a recycled holder from one
        // kind of packet never keeps its look when bound to the other.
        if (item.useAble) {
            holder.mRlBg.setBackgroundResource(R.mipmap.bg_red_packet);
            int color = Color.parseColor("#f65c4d");
            holder.mTvCanUse.setTextColor(color);
            holder.mTvState.setTextColor(color);
        } else {
            int color = Color.parseColor("#9b9b9b");
            holder.mTvCanUse.setTextColor(color);
            holder.mTvState.setTextColor(color);
            holder.mRlBg.setBackgroundResource(R.mipmap.bg_red_packet_used);
        }
        holder.mTvCanUse.setText(item.balanceMoney);
        // totalMoney is converted through SafeConvertUtil.convertToInt and shown as a whole
        // number, so a total of "50" shows as 50.
        holder.mTvFaceValue.setText(String.valueOf(SafeConvertUtil.convertToInt(item.totalMoney)));
        // The validity period is the start and expiry dates joined by a tilde after a fixed
        // prefix.
        holder.mTvLimitTime.setText("有效期："+item.startDate+"~"+item.expireDate);
        holder.mTvState.setText(item.useAbleStatus);
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_my_red_packet;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        /**
         * The fields are package-private so MyRedPacketAdapter$Holder$$ViewInjector can assign
         * them.
         */
        @InjectView(R.id.tv_can_use)
        TextView mTvCanUse;
        @InjectView(R.id.tv_limit_time)
        TextView mTvLimitTime;
        @InjectView(R.id.tv_state)
        TextView mTvState;
        @InjectView(R.id.tv_face_value)
        TextView mTvFaceValue;
        @InjectView(R.id.rl_bg)
        RelativeLayout mRlBg;

        public Holder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
