// Stand-in for bignerdranch expandablerecyclerview (the served build uses the old support RecyclerView, unusable with AndroidX): holder of a parent row that expands and collapses.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder {

    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        int position = getAdapterPosition();
        return adapter != null && position != RecyclerView.NO_POSITION
                && adapter.isExpanded(adapter.parentPositionOf(position));
    }

    /** Shows this parent's children below it. */
    public void expandView() {
        int position = getAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.expandParent(adapter.parentPositionOf(position));
        }
    }

    /** Hides this parent's children. */
    public void collapseView() {
        int position = getAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.collapseParent(adapter.parentPositionOf(position));
        }
    }
}
