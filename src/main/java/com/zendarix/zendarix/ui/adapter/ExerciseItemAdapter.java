/*
 * Lists unit names in a RecyclerView and reports each tap as the tapped row's position in string
 * form. Rows inflate item_unit with the context given to the constructor, and both the row count
 * and the text come from the name list. Each bind installs a click handler that reads the position
 * back from the row's tag and passes it to the listener set through setOnItemClickListener.
 */
package com.zendarix.zendarix.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarix.zendarix.R;

import java.util.List;

public class ExerciseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> topics;
    List<String> name;
    private Context mcontext;
    private onRecyclerViewItemClickListener itemClickListener = null;

    public ExerciseItemAdapter(Context context, List<String> topics, List<String> name) {
        this.topics = topics;
        mcontext = context;
        this.name = name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_unit, parent, false);
        return new FirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FirstViewHolder viewHolder = (FirstViewHolder) holder;
        // The tag holds the bind-time position as text; for the third row it is "2", which onClick
        // casts back to String for the listener.
        viewHolder.itemLayout.setTag("" + position);
        viewHolder.textView.setText(name.get(position));

        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, (String) v.getTag());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return name.size();
    }

    /**
     * Both lists are replaced and the whole list is redrawn, and name decides the row count.
     */
    public void setList(List<String> topics, List<String> name) {
        this.topics = topics;
        this.name = name;
        notifyDataSetChanged();
    }


    private class FirstViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RelativeLayout itemLayout;

        public FirstViewHolder(View itemView) {
            super(itemView);
            // The cast requires item_unit's root view to be a RelativeLayout; otherwise creating a
            // holder throws ClassCastException.
            itemLayout = (RelativeLayout) itemView;
            textView = (TextView) itemView.findViewById(R.id.tv_unit);
        }
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface onRecyclerViewItemClickListener {
        void onItemClick(View v, String data);
    }
}
