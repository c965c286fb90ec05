package com.garlavio.video.pages;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Layout of the cover page's frame strip: one row of spanCount frames that does not scroll. It is
 * the anonymous layout manager of the page's adapter set-up, under the name the compiler gives it.
 */
public final class CoverSelectActivity$setAdapter$1$1 extends GridLayoutManager {
    public CoverSelectActivity$setAdapter$1$1(int spanCount) {
        // GridLayoutManager keeps no context; the span count alone sets it up.
        super(null, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
