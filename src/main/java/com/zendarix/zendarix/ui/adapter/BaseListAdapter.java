/*
 * Base for ListView adapters that reuse rows through a holder. getView inflates a row and creates
 * its holder only when no recycled view is offered; otherwise it recovers the holder from the
 * view's tag, which the ListHolder constructor set. It then hands the holder, position and item to
 * the subclass's onBindListHolder. The backing list is the one passed to the constructor, so
 * update, addBottom and addTop change the caller's list in place before calling
 * notifyDataSetChanged.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class BaseListAdapter<D,LH extends BaseListAdapter.ListHolder> extends BaseAdapter {

    private final List<D> mData;

    public BaseListAdapter(@NonNull List<D> data){
        this.mData = data;
    }

    public LH onCreateListHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemViewID(), parent, false);
        return getListHolder(view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LH holder;
        if (convertView == null){
            holder = onCreateListHolder(parent,getItemViewType(position));
            convertView = holder.getItemView();
        }else {
            // The cast holds because each row view was created through onCreateListHolder, whose
            // holder tagged the view with itself.
            holder = (LH) convertView.getTag();
        }
        onBindListHolder(holder,position,mData.get(position));
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public abstract void onBindListHolder(LH listHolder, int position, D d);

    protected abstract int getItemViewID();

    protected abstract LH getListHolder(View itemView);

    /**
     * data must be a different list from the backing one, because clearing first would also empty
     * it before the copy.
     */
    public void update(@NonNull List<D> data){
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addBottom(@NonNull List<D> data){
        // Empty input is ignored and triggers no redraw.
        if (!data.isEmpty()){
            mData.addAll(mData.size(), data);
            notifyDataSetChanged();
        }
    }

    public void addTop(@NonNull List<D> data){
        if (!data.isEmpty()){
            mData.addAll(0, data);
            notifyDataSetChanged();
        }
    }

    public static abstract class ListHolder{

        private final View mItemView;

        public ListHolder(View view){
            mItemView = view;
            view.setTag(this);
        }

        public View getItemView() {
            return mItemView;
        }
    }
}
