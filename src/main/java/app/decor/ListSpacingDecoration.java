/*
 * Writes fixed dp offsets per item for a RecyclerView, and the type passed to the constructor
 * chooses one layout out of a single switch. List edges are found by comparing the view's adapter
 * position with 0 and with the adapter's itemCount - 1. Type 9 also writes debug log lines for
 * each item. The default branch needs the parent to hold at least one child view.
 */
package app.decor;


import app.logging.CodecAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

import app.tracking.Analytics;

import logs.LogBuffer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.util.DensityUtils;

public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
   /**
    * Values 0 to 12 select a case; any other value uses the default branch (30dp bottom).
    */
   public final int type;

   public ListSpacingDecoration(int type) {
      super();
      this.type = type;
   }

   /**
    * Writes the offsets for one item. Cases 2, 4, 5, 7, 10 and 12 skip super.getItemOffsets, so
    * fields they do not set keep whatever value outRect already held.
    */
   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      switch (this.type) {
         case 0: {
            super.getItemOffsets(outRect, view, parent, state);
            // Type 0 puts 24dp above every item and adds 24dp below the last one.
            int position = parent.getChildAdapterPosition(view);
            outRect.top = DensityUtils.toPx(24);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
               outRect.bottom = DensityUtils.toPx(24);
            }
            return;
         }
         case 1: {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Type 1 uses 6dp on each side and 16dp at the outer edges; with three items, the
            // insets (left/right) run 16/6, 6/6 and 6/16. A lone item skips the last-item test, so
            // its right stays 6dp.
            outRect.left = DensityUtils.toPx(6);
            outRect.right = DensityUtils.toPx(6);
            if (position == 0) {
               outRect.left = DensityUtils.toPx(16);
            } else {
               RecyclerView.Adapter adapter = parent.getAdapter();
               int count;
               if (adapter != null) {
                  count = adapter.getItemCount();
               } else {
                  count = 0;
               }

               if (position == count - 1) {
                  outRect.right = DensityUtils.toPx(16);
               }
            }
            return;
         }
         case 2:
            // Type 2 sets only the bottom, to 25dp.
            outRect.bottom = DensityUtils.toPx(25);
            return;
         case 3:
            super.getItemOffsets(outRect, view, parent, state);
            // Type 3 adds 16dp above the first item and 20dp below every item.
            if (parent.getChildAdapterPosition(view) == 0) {
               outRect.top = DensityUtils.toPx(16);
            }

            outRect.bottom = DensityUtils.toPx(20);
            return;
         // Types 4, 7 and 10 write the same 16dp bottom and nothing else.
         case 4:
            outRect.bottom = DensityUtils.toPx(16);
            return;
         case 5: {
            // Type 5 follows type 1's rule with 4dp inner and 12dp outer edges, including a lone
            // item keeping 4dp on its right.
            int position = parent.getChildAdapterPosition(view);
            outRect.left = DensityUtils.toPx(4);
            outRect.right = DensityUtils.toPx(4);
            if (position == 0) {
               outRect.left = DensityUtils.toPx(12);
            } else {
               RecyclerView.Adapter adapter = parent.getAdapter();
               int count;
               if (adapter != null) {
                  count = adapter.getItemCount();
               } else {
                  count = 0;
               }

               if (position == count - 1) {
                  outRect.right = DensityUtils.toPx(12);
               }
            }
            return;
         }
         case 6: {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // The last item gets 20dp above it rather than below it. Without an adapter no item
            // counts as last here, unlike the other cases, which compare with -1.
            if (position == 0) {
               outRect.top = DensityUtils.toPx(16);
            } else {
               RecyclerView.Adapter adapter = parent.getAdapter();
               if (adapter != null && position == adapter.getItemCount() - 1) {
                  outRect.top = DensityUtils.toPx(20);
               }
            }
            return;
         }
         case 7:
            outRect.bottom = DensityUtils.toPx(16);
            return;
         case 8:
            // Type 8 adds 8dp after every item, the last one included.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = DensityUtils.toPx(8);
            return;
         case 9: {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Unlike types 1 and 5, the last-item test also runs for position 0, so a lone item
            // gets 12dp on both sides.
            outRect.left = DensityUtils.toPx(5);
            outRect.right = DensityUtils.toPx(5);
            ArrayList entries = LogBuffer.entries;
            // Each item's position goes to CodecAdapterFactory.logDebug, along with extra lines
            // for the first and last items.
            CodecAdapterFactory.logDebug(Analytics.concat(position, "pppppppp "));
            if (position == 0) {
               CodecAdapterFactory.logDebug("pppppppp is zero");
               outRect.left = DensityUtils.toPx(12);
            }

            RecyclerView.Adapter adapter = parent.getAdapter();
            int count;
            if (adapter != null) {
               count = adapter.getItemCount();
            } else {
               count = 0;
            }

            if (position == count - 1) {
               CodecAdapterFactory.logDebug("pppppppp is last one");
               outRect.right = DensityUtils.toPx(12);
            }
            return;
         }
         case 10:
            outRect.bottom = DensityUtils.toPx(16);
            return;
         case 11:
            // Type 11 adds a 12dp bottom to every item after clearing outRect through super.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = DensityUtils.toPx(12);
            return;
         case 12:
            // Type 12 adds 20dp above the first item and 25dp below every item.
            if (parent.getChildAdapterPosition(view) == 0) {
               outRect.top = DensityUtils.toPx(20);
            }

            outRect.bottom = DensityUtils.toPx(25);
            return;
         default: {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = DensityUtils.toPx(30);
            // Only the item at adapter position 0 gets the extra top gap. An empty parent throws
            // IndexOutOfBoundsException with the child count in the message.
            View firstChild = parent.getChildAt(0);
            if (firstChild == null) {
               int childCount = parent.getChildCount();
               StringBuilder message = new StringBuilder("Index: 0, Size: ");
               message.append(childCount);
               throw new IndexOutOfBoundsException(message.toString());
            }

            // Only the item at adapter position 0 gets a 12dp top, on top of the 30dp bottom that
            // every item gets.
            if (parent.getChildAdapterPosition(view) == 0) {
               outRect.top = DensityUtils.toPx(12);
            }
            return;
         }
      }
   }
}
