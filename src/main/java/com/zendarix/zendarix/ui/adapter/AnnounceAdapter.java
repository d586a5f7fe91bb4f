/*
 * Shows announcements in a RecyclerView, one row per AnnounceItemRep, using the inflate-and-click
 * plumbing of BaseRecyclerAdapter. The adapter keeps the caller's list by reference and reads it
 * on every bind and count, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.AnnounceItemRep;

import java.util.List;

public class AnnounceAdapter extends BaseRecyclerAdapter<AnnounceAdapter.Holder> {

    private final List<AnnounceItemRep> mData;

    public AnnounceAdapter(@NonNull List<AnnounceItemRep> data) {
        mData = data;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        // Title, date and content are copied straight into the three text views with no
        // formatting.
        AnnounceItemRep itemRep = mData.get(position);
        holder.mTvDesc.setText(itemRep.getContent());
        holder.mTvTime.setText(itemRep.getDate());
        holder.mTvTitle.setText(itemRep.getTitle());
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_my_annouce;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {

        private final TextView mTvTitle;
        private final TextView mTvTime;
        private final TextView mTvDesc;

        /**
         * Views are looked up once per inflated row, so rebinding a recycled row needs no further
         * findViewById calls.
         */
        public Holder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvDesc = (TextView) view.findViewById(R.id.tv_describe);
        }
    }
}
