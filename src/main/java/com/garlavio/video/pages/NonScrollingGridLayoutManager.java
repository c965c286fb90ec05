/*
 * Grid layout manager that reports it cannot scroll either way, so its RecyclerView does not
 * scroll.
 */
package com.garlavio.video.pages;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    public NonScrollingGridLayoutManager(int i) {
        // i is the span count; no Context is passed.
        super(null, i);
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
