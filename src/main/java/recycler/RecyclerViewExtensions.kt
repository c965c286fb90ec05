package recycler

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewExtensions {
    /**
     * Calls [onEnd] whenever the list is scrolled down and its last item comes into view (loads
     * the next page).
     */
    @JvmStatic
    fun onScrollToEnd(recyclerView: RecyclerView, onEnd: () -> Any?) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    onEnd()
                }
            }
        })
    }
}
