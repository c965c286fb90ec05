package ext

import android.view.View
import android.view.ViewGroup

/** Sets the view's top margin to this many pixels (views whose parent gives margin parameters). */
fun View.setTopMargin(topMargin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = topMargin
    layoutParams = params
}
