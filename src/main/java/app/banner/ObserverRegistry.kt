package app.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a course-tab row: [bind] shows the row's data; [register] binds the row again with the
 * data a lookup gives for its position.
 */
abstract class ObserverRegistry(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(position: Int, data: Any?)

    fun register(position: Int, lookup: (Int) -> Any?) {
        bind(position, lookup(position))
    }
}
