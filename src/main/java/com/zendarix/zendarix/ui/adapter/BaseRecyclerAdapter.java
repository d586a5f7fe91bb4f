/*
 * Base for the RecyclerView adapters here. onCreateViewHolder inflates the subclass's layout and
 * lets the subclass wrap the view in a holder. onBindViewHolder wires the holder's click to the
 * adapter-level listener and then delegates the data binding to onBindVHolder. A row click travels
 * from the item view's handler in ViewHolder, through the listener installed at bind time, to the
 * OnItemClickListener set on the adapter.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private OnItemClickListener mOnItemClickListener;

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The forwarding listener reads mOnItemClickListener when the click happens, so a listener
        // set after binding still receives clicks.
        holder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // RecyclerView.NO_POSITION is dropped so that clicks on a row being removed are
                // not reported.
                if (mOnItemClickListener != null&&position!=RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(view,position);
                }
            }
        });
        onBindVHolder(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false keeps the parent's layout params and leaves attaching
        // the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemViewID(), parent, false);
        return getViewHolder(view);
    }

    protected abstract void onBindVHolder(VH holder, int position);

    protected abstract int getItemViewID();

    protected abstract VH getViewHolder(View view);

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private OnItemClickListener mOnItemClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition is read at click time, so the reported index follows
                        // rows that moved after binding.
                        mOnItemClickListener.onItemClick(v,getAdapterPosition());
                    }
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
