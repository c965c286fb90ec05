/*
 * Long-press handler for an ItemHolder row: at press time it finds the row's adapter position,
 * takes that element from the adapter's source list and passes it to the adapter's items function.
 */
package app.comments;

import android.view.View;

import app.course.ui.MultiTypeAdapter;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemHolder holder;
    public final MultiTypeAdapter callback;

    public ItemLongClickListener(ItemHolder itemHolder, MultiTypeAdapter multiTypeAdapter) {
        holder = itemHolder;
        callback = multiTypeAdapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ItemHolder itemHolder = holder;
        MultiTypeAdapter multiTypeAdapter = callback;
        Intrinsics.checkNotNullParameter(itemHolder, "this$0");
        Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$1");
        // The position is read when the press happens, not stored at bind time, so rows that have
        // moved still map to the right element; a negative value means the holder is no longer
        // bound, and the press is dropped.
        int position = itemHolder.getBindingAdapterPosition();
        if (position >= 0) {
            Object item = ((ArrayList) multiTypeAdapter.source).get(position);
            ((Function1) multiTypeAdapter.items).invoke(item);
        }
        // Returning true consumes the long press even when no element was passed on.
        return true;
    }
}
