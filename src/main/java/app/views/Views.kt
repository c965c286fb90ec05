package app.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun View.show() {
    visibility = View.VISIBLE
}

/** A list nested in the feed: it scrolls with the feed, not by itself. */
fun RecyclerView.initialize() {
    isNestedScrollingEnabled = false
}
