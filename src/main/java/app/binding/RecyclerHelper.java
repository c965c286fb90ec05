/*
 * Applies adapter change operations to the view holders of the one RecyclerView given at
 * construction. dispatchUpdate reads an AdapterUpdate's command and hands its range to the
 * matching method of recyclerView.m; the other methods renumber, look up or mark holders directly,
 * visiting the children that recyclerView.e reports, each obtained through RecyclerView.K, and
 * then the cachedViews list of recyclerView.b_3. offsetPositionsBy and movePositions end by
 * requesting a layout and setting U0, and markRangeChanged sets V0, each even when no holder
 * matched.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import recycler.AdapterUpdate;
import recycler.RecycledViewCache;
import recycler.RecyclerLayoutParams;

public final class RecyclerHelper {

    public final RecyclerView recyclerView;

    public RecyclerHelper(ConstraintLayout root, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void dispatchUpdate(final AdapterUpdate updateOp) {
        // Each case matches one single bit value; a command with several bits set, such as 3, or
        // any other value matches no case and nothing is called.
        switch (updateOp.command) {
            case 1:
                // add
                recyclerView.m.onItemsAdded(updateOp.positionStart, updateOp.itemCount);
                break;
            case 2:
                // remove
                recyclerView.m.onItemsRemoved(updateOp.positionStart, updateOp.itemCount);
                break;
            case 4:
                // update
                recyclerView.m.onItemsUpdated(recyclerView, updateOp.positionStart, updateOp.itemCount);
                break;
            case 8:
                // move
                recyclerView.m.onItemsMoved(updateOp.positionStart, updateOp.itemCount);
                break;
        }
    }

    /**
     * Finds the attached holder at the given position. A visible holder is preferred;
     * returns null if none is found or the only match is hidden.
     */
    public RecyclerView.ViewHolder findViewHolderAt(int positionStart) {
        final int childCount = this.recyclerView.e.getChildCount();
        RecyclerView.ViewHolder found = null;
        for (int i = 0; i < childCount; i++) {
            final RecyclerView.ViewHolder holder = RecyclerView.K(this.recyclerView.e.getChildAt(i));
            if (holder == null) {
                continue;
            }
            // Removed holders never match, even if their position field still equals the one asked
            // for.
            if (holder.isRemoved()) {
                continue;
            }
            // Trace for position 3 with children [3 hidden, 3 shown]: the first match is only
            // remembered, the second replaces it and ends the loop, so the shown one is returned.
            if (holder.position == positionStart) {
                if (!((ArrayList) this.recyclerView.e.hiddenViews).contains(holder.itemView)) {
                    found = holder;
                    break;
                }
                // A hidden match is kept without breaking, so a later match can still replace it;
                // if none is shown, the last hidden match ends up in found.
                found = holder;
            }
        }
        if (found != null) {
            if (((ArrayList) this.recyclerView.e.hiddenViews).contains(found.itemView)) {
                return null;
            }
            return found;
        }
        return null;
    }

    /**
     * Shifts attached and cached holders at or after positionStart by itemCount.
     */
    public void offsetPositionsBy(int positionStart, int itemCount) {
        final int childCount = this.recyclerView.e.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final RecyclerView.ViewHolder holder = RecyclerView.K(this.recyclerView.e.getChildAt(i));
            if (holder == null || holder.shouldIgnore()) {
                continue;
            }
            // With positionStart 5 and itemCount 2, a holder at 5 becomes 7 and one at 8 becomes
            // 10, while one at 4 stays put.
            if (holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                // structureChanged on R0 is set only when at least one attached holder was
                // shifted.
                this.recyclerView.R0.structureChanged = true;
            }
        }
        final ArrayList cachedViews = this.recyclerView.b_3.cachedViews;
        final int cachedCount = cachedViews.size();
        // Cached holders are shifted by the same rule without touching structureChanged.
        for (int i = 0; i < cachedCount; i++) {
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) cachedViews.get(i);
            if (holder != null && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
            }
        }

        this.recyclerView.requestLayout();
        this.recyclerView.U0 = true;
    }

    /**
     * Moves the holder at {@code from} to {@code to} and shifts the holders in between by one.
     */
    public void movePositions(int from, int to) {
        final int childCount = this.recyclerView.e.getChildCount();
        final int start, end, inBetweenOffset;
        // When from < to, the holders between the two close the gap by stepping back one;
        // otherwise they step forward one.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            final RecyclerView.ViewHolder holder = RecyclerView.K(this.recyclerView.e.getChildAt(i));
            if (holder == null) {
                continue;
            }
            final int position = holder.position;
            if (position >= start && position <= end) {
                // E.g. from 2 to 5: the holder at 2 shifts by 3 to 5 and holders at 3, 4 and 5
                // shift by -1; from 5 to 2 mirrors this with -3 and +1. When from equals to, only
                // that position is in range and it shifts by 0.
                if (position == from) {
                    holder.offsetPosition(to - from, false);
                } else {
                    holder.offsetPosition(inBetweenOffset, false);
                }
                this.recyclerView.R0.structureChanged = true;
            }
        }
        final ArrayList cachedViews = this.recyclerView.b_3.cachedViews;
        final int cachedCount = cachedViews.size();
        for (int i = 0; i < cachedCount; i++) {
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) cachedViews.get(i);
            if (holder == null) {
                continue;
            }
            final int position = holder.position;
            if (position >= start && position <= end) {
                if (position == from) {
                    holder.offsetPosition(to - from, false);
                } else {
                    holder.offsetPosition(inBetweenOffset, false);
                }
            }
        }
        this.recyclerView.requestLayout();
        this.recyclerView.U0 = true;
    }

    /**
     * Marks holders in the range as updated. With a payload it is queued on the holder,
     * without one the holder gets a full update; cached holders in the range are recycled.
     */
    public void markRangeChanged(int positionStart, int itemCount, Object payload) {
        // positionEnd is exclusive: start 4 with itemCount 3 marks positions 4, 5 and 6, and
        // itemCount 0 marks nothing.
        final int positionEnd = positionStart + itemCount;
        final int childCount = this.recyclerView.e.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = this.recyclerView.e.getChildAt(i);
            final RecyclerView.ViewHolder holder = RecyclerView.K(child);
            if (holder == null || holder.shouldIgnore()) {
                continue;
            }
            if (holder.position >= positionStart && holder.position < positionEnd) {
                holder.addFlags(2);
                // Flag 1024 is the bit 0x400 checked below, so once a holder has taken a null
                // payload, later payloads for it are not queued.
                if (payload == null) {
                    holder.addFlags(1024);
                } else if ((0x400 & holder.flags) == 0) {
                    // The payload list is created on first use together with an unmodifiable view
                    // wrapping the same list, so later adds show through that view.
                    if (holder.payloads == null) {
                        holder.payloads = new ArrayList<Object>();
                        holder.unmodifiablePayloads = Collections.unmodifiableList(holder.payloads);
                    }
                    holder.payloads.add(payload);
                }
                ((RecyclerLayoutParams) child.getLayoutParams()).insetsDirty = true;
            }
        }
        final RecycledViewCache recycler = this.recyclerView.b_3;
        final ArrayList cachedViews = recycler.cachedViews;
        // Walking from the end means that if recycleCachedViewAt takes entry i out of cachedViews,
        // the entries still to visit keep their indices.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) cachedViews.get(i);
            if (holder != null && holder.position >= positionStart && holder.position < positionEnd) {
                holder.addFlags(2);
                recycler.recycleCachedViewAt(i);
            }
        }
        this.recyclerView.V0 = true;
    }

}
