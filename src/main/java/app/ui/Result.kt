package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.views.bindScrollListener

/** Calls onEnd when the list is scrolled to its end: the topic feed's next page. */
fun setLongClickListener(recyclerView: RecyclerView, onEnd: () -> Any?) = bindScrollListener(recyclerView, onEnd)
