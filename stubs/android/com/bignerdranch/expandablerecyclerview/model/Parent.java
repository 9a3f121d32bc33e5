// Stand-in for bignerdranch expandablerecyclerview (the served build uses the old support RecyclerView, unusable with AndroidX): a parent row's data.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
