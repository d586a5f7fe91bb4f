// Stand-in for com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper (baseAdapter library): an adapter plus footer rows after its items.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends footer views after the wrapped adapter's items, footer i getting view type 200000 plus
 * i; the library class also supports headers, which this stub lacks.
 */
@SuppressWarnings("unchecked")
public class HeaderAndFooterWrapper<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER_TYPE = 200000;
    private final T inner;
    private final List<View> footers = new ArrayList<>();

    public HeaderAndFooterWrapper(T adapter) {
        inner = adapter;
    }

    public void addFootView(View view) {
        footers.add(view);
    }

    @Override
    public int getItemViewType(int position) {
        int n = inner.getItemCount();
        return position < n ? inner.getItemViewType(position) : FOOTER_TYPE + position - n;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= FOOTER_TYPE) {
            return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER_TYPE)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + footers.size();
    }
}
