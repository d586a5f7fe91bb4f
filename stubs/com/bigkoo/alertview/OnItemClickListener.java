// Stand-in for com.bigkoo.alertview.OnItemClickListener (AlertView library).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** position: index in destructive + others, or -1 for the cancel button. */
    void onItemClick(Object o, int position);
}
