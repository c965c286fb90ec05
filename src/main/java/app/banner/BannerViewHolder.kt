package app.banner

import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.MainBinding

/** The banner carousel row of the featured feed: a pager over the banners and its dots. */
class BannerViewHolder(val binding: MainBinding) : RecyclerView.ViewHolder(binding.root) {
    /** The dot listener of the last bind, taken off the pager when the holder is bound again. */
    var pageChangeCallback: BannerPageChangeListener? = null
}
