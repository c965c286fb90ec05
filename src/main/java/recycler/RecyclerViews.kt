package recycler

import androidx.recyclerview.widget.RecyclerView

/** Removes every item decoration of the list, so a new one does not add to the old spacing. */
fun RecyclerView.removeItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
