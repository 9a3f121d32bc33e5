// Stand-in for bignerdranch expandablerecyclerview (the served build uses the old support RecyclerView, unusable with AndroidX): a flat RecyclerView adapter of parents and their shown children.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Each parent is one row; the children of an expanded parent follow it as rows of their own.
 * Expanding inserts those rows and collapsing removes them. After the parent list is changed in
 * place, notifyDataSetChanged() rebuilds the rows, keeping which parents are expanded.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<P> parentList;
    private final Set<P> expandedParents = Collections.newSetFromMap(new IdentityHashMap<>());
    /** One entry per row: {parent position, child position or -1 for the parent's own row}. */
    private final List<int[]> rows = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        this.parentList = parentList;
        for (P parent : parentList) {
            if (parent.isInitiallyExpanded()) {
                expandedParents.add(parent);
            }
        }
        buildRows();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildRows();
            }
        });
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    /**
     * Unlike the library, expanding here calls no ExpandCollapseListener and no onExpansionToggled
     * on the parent's holder; it only inserts the child rows and reports that range.
     */
    public void expandParent(int parentPosition) {
        P parent = parentList.get(parentPosition);
        if (expandedParents.add(parent)) {
            int row = rowOf(parentPosition);
            List<C> children = parent.getChildList();
            for (int i = 0; i < children.size(); i++) {
                rows.add(row + 1 + i, new int[]{parentPosition, i});
            }
            notifyItemRangeInserted(row + 1, children.size());
        }
    }

    public void collapseParent(int parentPosition) {
        P parent = parentList.get(parentPosition);
        if (expandedParents.remove(parent)) {
            int row = rowOf(parentPosition);
            int count = 0;
            while (row + 1 < rows.size() && rows.get(row + 1)[1] >= 0) {
                rows.remove(row + 1);
                count++;
            }
            notifyItemRangeRemoved(row + 1, count);
        }
    }

    int parentPositionOf(int row) {
        return rows.get(row)[0];
    }

    boolean isExpanded(int parentPosition) {
        return expandedParents.contains(parentList.get(parentPosition));
    }

    private int rowOf(int parentPosition) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)[0] == parentPosition && rows.get(i)[1] < 0) {
                return i;
            }
        }
        throw new IndexOutOfBoundsException("No row for parent " + parentPosition);
    }

    private void buildRows() {
        rows.clear();
        for (int p = 0; p < parentList.size(); p++) {
            rows.add(new int[]{p, -1});
            if (expandedParents.contains(parentList.get(p))) {
                for (int c = 0; c < parentList.get(p).getChildList().size(); c++) {
                    rows.add(new int[]{p, c});
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * View types are fixed here at 0 for parent rows and 1 for child rows, while the library lets
     * subclasses choose them by overriding getParentViewType and getChildViewType.
     */
    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(parent, viewType);
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        P parent = parentList.get(row[0]);
        if (row[1] < 0) {
            onBindParentViewHolder((PVH) holder, row[0], parent);
        } else {
            onBindChildViewHolder((CVH) holder, row[0], row[1], parent.getChildList().get(row[1]));
        }
    }
}
