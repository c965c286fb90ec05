/*
 * Sets per-item spacing for RecyclerView lists in one of two layouts chosen by mode. In mode 0
 * items are read as GridLayoutManager cells: single-span cells get edge spacing on the left at
 * span index 0, on the right at span index 1, and half the column spacing on their other sides,
 * while wider cells get edge spacing on both sides. Other modes treat the list as one row, giving
 * the first item a leading edge and the last a trailing edge.
 */
package app.deeplink;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.State;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends ItemDecoration {
    /**
     * Mode 0 selects grid spacing and any other value selects single-row spacing; all spacings are
     * pixel values written straight into outRect.
     */
    public final int mode;
    public final int edgeSpacing;
    public final int rowSpacing;
    public final int columnSpacing;

    public SpacingDecoration(int aedgeSpacing, int arowSpacing, int acolumnSpacing, int amode) {
        super();
        this.mode = amode;
        this.edgeSpacing = aedgeSpacing;
        this.rowSpacing = arowSpacing;
        this.columnSpacing = acolumnSpacing;
    }

    // Mode 0 spaces a grid by span; any other mode spaces a single horizontal row.
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(outRect, view, parent, state);

                ViewGroup.LayoutParams viewParams = view.getLayoutParams();
                LayoutParams layoutParams;
                if (viewParams instanceof LayoutParams) {
                    layoutParams = (LayoutParams) viewParams;
                } else {
                    layoutParams = null;
                }

                // Views whose layout params are not GridLayoutManager.LayoutParams get no
                // horizontal offsets, only the top spacing below.
                if (layoutParams != null) {
                    if (layoutParams.getSpanSize() == 1) {
                        // With edgeSpacing 16 and columnSpacing 10, index 0 gets left 16 and right
                        // 5, index 1 gets left 5 and right 16, and index 2 or higher gets 5 on
                        // both sides. Integer division drops the remainder, so a columnSpacing of
                        // 11 still gives 5 per side.
                        if (layoutParams.getSpanIndex() == 0) {
                            outRect.left = this.edgeSpacing;
                            outRect.right = this.columnSpacing / 2;
                        } else if (layoutParams.getSpanIndex() == 1) {
                            outRect.right = this.edgeSpacing;
                            outRect.left = this.columnSpacing / 2;
                        } else {
                            outRect.right = outRect.left = this.columnSpacing / 2;
                        }
                    } else {
                        // Cells spanning more than one column are padded by edgeSpacing on both
                        // sides.
                        outRect.left = this.edgeSpacing;
                        outRect.right = this.edgeSpacing;
                    }
                }
                // Every item in mode 0, including the first row, gets rowSpacing above it.
                outRect.top = this.rowSpacing;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                Adapter adapter = parent.getAdapter();
                // Without an adapter, itemCount is 0, so the last-item comparison below is against
                // -1.
                int itemCount = adapter != null ? adapter.getItemCount() : 0;

                if (position == 0) {
                    outRect.left = this.edgeSpacing;
                }

                // The pre-decrement turns the count into the last position: with 5 items, position
                // 4 gets edgeSpacing on the right and positions 0 to 3 get columnSpacing. A
                // one-item list therefore gets edgeSpacing on both sides.
                if (position == --itemCount) {
                    outRect.right = this.edgeSpacing;
                } else {
                    outRect.right = this.columnSpacing;
                }
                return;
            }
        }
    }
}
