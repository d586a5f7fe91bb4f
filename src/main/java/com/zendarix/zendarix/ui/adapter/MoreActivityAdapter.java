/*
 * Shows activity banners from ActivitiesRep as cards in item_more_activity, loading each image URL
 * into the banner view with Glide. Before the load starts, each card is sized in code to a 155dp
 * height and a width that depends on how many items the list holds. The holder's views are bound
 * by ButterKnife injection.
 */
package com.zendarix.zendarix.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.ActivitiesRep;
import com.zendarix.zendarix.util.AppUtils;

import java.util.List;

public class MoreActivityAdapter extends BaseRecyclerAdapter<MoreActivityAdapter.Holder> {
    private final List<ActivitiesRep> mData;
    private Context mContext;

    public MoreActivityAdapter(Context context,@NonNull List<ActivitiesRep> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        ActivitiesRep rep = mData.get(position);
        holder.mIvBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        // The cast requires the card's parent in the item layout to be a LinearLayout; any other
        // parent type throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.mCardView.getLayoutParams();
        linearParams.height = AppUtils.dip2px(mContext,155);
        // A single card takes the screen width in dp minus 30. For example, if px2dip gives 360
        // for the screen, the width becomes dip2px of 330. With more than one item, every card is
        // 300dp wide.
        if (mData.size() == 1) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            linearParams.width = AppUtils.dip2px(mContext,AppUtils.px2dip(mContext,dm.widthPixels) - 30);
        } else {
            linearParams.width = AppUtils.dip2px(mContext,300);
        }
        holder.mCardView.setLayoutParams(linearParams);
        // The grey placeholder shows until the URL's image has loaded into the banner view.
        Glide.with(holder.mIvBanner.getContext())
                .load(rep.getImageUrl())
                .placeholder(R.mipmap.bg_qgg_grey)
                .fitCenter()
                .into(holder.mIvBanner);
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_more_activity;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {
        /**
         * The fields are package-private so the injector class in this package can assign them.
         */
        @InjectView(R.id.tv_activity_state)
        TextView mTvActivityState;
        @InjectView(R.id.iv_banner)
        ImageView mIvBanner;
        @InjectView(R.id.card_view)
        CardView mCardView;

        public Holder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
