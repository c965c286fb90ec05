/*
 * Computes item offsets for a RecyclerView, where the mode picked by the constructor fixes both
 * the pixel values and the rule that getItemOffsets applies. The byte constructor stores its mode
 * argument unchanged and picks preset dp sizes through DensityUtils.toPx. The one-int constructor
 * sets mode 4, a column grid. The two-int constructor sets mode 5, which falls to the default
 * branch. spacing and firstSpacing hold offsets in some modes and a column count in others, so
 * each branch gives them its own meaning.
 */
package app.decor;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
   /**
    * Chooses the getItemOffsets branch: 0 to 3 from the byte constructor, 4 and 5 from the int
    * constructors; any other stored value also takes the default branch.
    */
   public final int mode;
   /**
    * Mode 4 uses this as the column count and mode 5 compares it with 2, while modes 0 to 3 use it
    * as a pixel offset.
    */
   public final int spacing;
   public final int firstSpacing;

   // The byte parameter only keeps this constructor's signature apart from (int, int).
   public GridSpacingDecoration(byte flag, int mode) {
      super();
      this.mode = mode;
      // Any mode other than 1, 2 or 3 gets 16dp and 24dp; for example, mode 0 then gives 16dp at
      // the first item's left and 24dp between items.
      switch (mode) {
         case 1:
            this.spacing = DensityUtils.toPx(5);
            this.firstSpacing = DensityUtils.toPx(16);
            return;
         case 2:
            this.spacing = DensityUtils.toPx(16);
            this.firstSpacing = DensityUtils.toPx(4);
            return;
         case 3:
            this.spacing = DensityUtils.toPx(4.5F);
            this.firstSpacing = DensityUtils.toPx(2);
            return;
         default:
            this.spacing = DensityUtils.toPx(16);
            this.firstSpacing = DensityUtils.toPx(24);
            return;
      }
   }

   /**
    * Here spacing is the column count and must not be zero, since mode 4 divides by it and takes
    * position modulo it; firstSpacing becomes a 5dp gutter.
    */
   public GridSpacingDecoration(int spacing) {
      super();
      this.mode = 4;
      this.spacing = spacing;
      this.firstSpacing = DensityUtils.toPx(5);

   }

   /**
    * Raw pixel values are stored as given; the default branch reads spacing as a column count and
    * compares firstSpacing with three times it.
    */
   public GridSpacingDecoration(int spacing, int firstSpacing) {
      super();
      this.mode = 5;
      this.spacing = spacing;
      this.firstSpacing = firstSpacing;

   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Modes 2 and 4 skip super.getItemOffsets, so sides they leave unset keep whatever outRect
      // already held.
      switch (this.mode) {
         case 0: {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            super.getItemOffsets(outRect, view, parent, state);
            // Mode 0 gives the first item left = spacing and right = firstSpacing, the last item
            // right = spacing, and every other item right = firstSpacing.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
               outRect.left = this.spacing;
               outRect.right = this.firstSpacing;
               return;
            }

            RecyclerView.Adapter adapter = parent.getAdapter();
            // With no adapter the count is 0, so only a view whose adapter position is -1
            // (RecyclerView.NO_POSITION) matches the last-item test.
            if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
               outRect.right = this.spacing;
            } else {
               outRect.right = this.firstSpacing;
            }
            return;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            super.getItemOffsets(outRect, view, parent, state);
            // Mode 1 uses 16dp at both outer ends and 5dp after each inner item; a lone item is
            // both first and last, so it gets 16dp on each side.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
               outRect.left = this.firstSpacing;
            }

            RecyclerView.Adapter adapter = parent.getAdapter();
            if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
               outRect.right = this.firstSpacing;
            } else {
               outRect.right = this.spacing;
            }
            return;
         }
         case 2: {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Every item starts with 4dp on both sides; the first item's left and the last item's
            // right become 16dp. A lone item returns early, so its right stays 4dp.
            outRect.right = this.firstSpacing;
            outRect.left = this.firstSpacing;
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
               outRect.left = this.spacing;
               return;
            } else {
               RecyclerView.Adapter adapter = parent.getAdapter();
               int count;
               if (adapter != null) {
                  count = adapter.getItemCount();
               } else {
                  count = 0;
               }

               if (position == count - 1) {
                  outRect.right = this.spacing;
                  return;
               }
            }
            return;
         }
         case 3: {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Mode 3 starts with bottom and left = spacing (4.5dp); only positions 0 and 1 also
            // get a top offset.
            outRect.bottom = this.spacing;
            outRect.left = this.spacing;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams spanParams;
            // Only views with StaggeredGridLayoutManager.LayoutParams layout params get top and side offsets. Other views keep just
            // bottom and left = spacing.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
               spanParams = (StaggeredGridLayoutManager.LayoutParams)params;
            } else {
               spanParams = null;
            }

            if (spanParams != null) {
               int spanIndex = spanParams.getSpanIndex();

               if (position == 0 || position == 1) {
                  outRect.top = this.spacing;
               }

               // Span 0 gets 4.5dp on its left and 2dp on its right, and other spans mirror this.
               if (spanIndex != 0) {
                  outRect.left = this.firstSpacing;
                  outRect.right = this.spacing;
               } else {
                  outRect.left = this.spacing;
                  outRect.right = this.firstSpacing;
               }
            }
            return;
         }
         case 4: {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            int position = parent.getChildAdapterPosition(view);
            // Mode 4 uses integer division. With 3 columns and a 15px gutter, columns 0, 1 and 2
            // get left 0, 5 and 10 and right 10, 5 and 0, so neighbours always add up to 15.
            int column = position % this.spacing;
            outRect.left = column * this.firstSpacing / this.spacing;
            RecyclerView.Adapter adapter = parent.getAdapter();
            // A lone item gets no right offset at all, whatever its column.
            if (adapter != null && adapter.getItemCount() == 1) {
               outRect.right = 0;
            } else {
               outRect.right = this.firstSpacing - (column + 1) * this.firstSpacing / this.spacing;
            }

            // Only items from the second row on get the gutter above them.
            if (position >= this.spacing) {
               outRect.top = this.firstSpacing;
            }
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            byte top;
            // The top offset is 34dp when firstSpacing is exactly three times spacing, else 20dp.
            // For example, the constructor (2, 6) gives 34dp.
            if (this.firstSpacing == this.spacing * 3) {
               top = 34;
            } else {
               top = 20;
            }

            outRect.top = DensityUtils.toPx(top);
            // When spacing is 2, even positions get 22dp left and 7dp right and odd positions
            // mirror this; any other spacing gives 22dp on both sides.
            if (this.spacing == 2) {
               if (position % this.spacing == 0) {
                  outRect.left = DensityUtils.toPx(22);
                  outRect.right = DensityUtils.toPx(7);
               } else {
                  outRect.left = DensityUtils.toPx(7);
                  outRect.right = DensityUtils.toPx(22);
               }
            } else {
               outRect.left = DensityUtils.toPx(22);
               outRect.right = DensityUtils.toPx(22);
            }
            return;
         }
      }

   }
}
