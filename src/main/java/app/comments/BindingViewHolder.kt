package app.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the vote comment list that fills its views from one item. */
abstract class BindingViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
