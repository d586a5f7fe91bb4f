/*
 * Lists MessageRep messages in item_my_message, each with a title, a date and a body rendered from
 * HTML. Each row's colour comes from its read flag: read messages use one grey and unread ones a
 * different colour. The chosen colour applies to all three text views.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.MessageRep;

import java.util.List;

public class MyMessageAdapter extends BaseRecyclerAdapter<MyMessageAdapter.Holder> {
    private final List<MessageRep> mData;

    public MyMessageAdapter(@NonNull List<MessageRep> data) {
        this.mData = data;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        MessageRep rep = mData.get(position);
        int textColor;
        // The colour is chosen on every bind and set on all three views, so a recycled holder
        // never keeps the previous message's read state colour.
        if (rep.isReadFlag()) {
            textColor = (ContextCompat.getColor(holder.mTvDesc.getContext(), R.color.c9b9b9b));
        } else {
            textColor = (ContextCompat.getColor(holder.mTvDesc.getContext(), R.color.c4a4a4a));
        }
        holder.mTvDesc.setTextColor(textColor);
        holder.mTvTime.setTextColor(textColor);
        holder.mTvTitle.setTextColor(textColor);
        holder.mTvTitle.setText(rep.getTitle());
        holder.mTvTime.setText(rep.getDate());
        // The content is parsed by Html.fromHtml, so markup in it becomes styled spans instead of
        // literal tags.
        holder.mTvDesc.setText(Html.fromHtml(rep.getContent()));
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_my_message;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the title, time and description views once per inflated row.
     */
    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        private final TextView mTvTitle;
        private final TextView mTvTime;
        private final TextView mTvDesc;

        public Holder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvDesc = (TextView) view.findViewById(R.id.tv_describe);
        }
    }
}
