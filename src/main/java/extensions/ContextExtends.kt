package extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.views.bindScrollListener

/** A list whose rows change in place (like counts): changes are drawn without the cross-fade. */
fun setupRecyclerView(recyclerView: RecyclerView) {
    (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/** Calls onEnd when the list is scrolled to its end (the next page is wanted). */
fun setTagLongClickListener(recyclerView: RecyclerView, onEnd: () -> Any?) = bindScrollListener(recyclerView, onEnd)
