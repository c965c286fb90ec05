package app.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
 * View helpers the screens call as ResultKt.show(view) from Java and show(view) from Kotlin.
 */

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hide(view: View) {
    view.visibility = View.GONE
}

@JvmName("showView")
fun View.show() = show(this)

@JvmName("hideView")
fun View.hide() = hide(this)

/** A list laid out inside a scroll view: the outer view does the scrolling. */
fun configure(recyclerView: RecyclerView) {
    recyclerView.isNestedScrollingEnabled = false
}

/**
 * Calls onLoadMore whenever the list is scrolled to its end while it holds items, so an empty list
 * never asks for a next page.
 */
fun bindScrollListener(recyclerView: RecyclerView, onLoadMore: () -> Any?) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val count = recyclerView.adapter?.itemCount ?: 0
            if (count > 0 && !recyclerView.canScrollVertically(1)) {
                onLoadMore()
            }
        }
    })
}

/** Load-more of a list: onLoadMore runs whenever the list is scrolled to its end. */
fun RecyclerView.onRefresh(onLoadMore: () -> Any?) = bindScrollListener(this, onLoadMore)

fun setOnLoadMoreListener(recyclerView: RecyclerView, onLoadMore: () -> Any?) = bindScrollListener(recyclerView, onLoadMore)

fun checkState(expression: Boolean, message: String) {
    check(expression) { message }
}
