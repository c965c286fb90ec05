package app.views

import androidx.recyclerview.widget.RecyclerView

/** A list nested in the feed: it scrolls with the feed, not by itself. */
fun RecyclerView.initialize() = configure(this)
