package app.banner

import android.graphics.Color
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.garlavio.R
import com.garlavio.base.view.CircleDotView

/** Lights the dot of the banner on screen (the pager may run past the list, so modulo its size). */
class BannerPageChangeListener(
    private val banners: List<*>,
    private val dots: LinearLayout,
) : ViewPager2.OnPageChangeCallback() {
    constructor(banners: List<*>, holder: BannerViewHolder) : this(banners, holder.binding.indicator)

    /** The classroom tab's banner row. */
    constructor(banners: List<*>, holder: ClassroomBannerViewHolder) : this(banners, holder.binding.indicator)

    override fun onPageSelected(position: Int) {
        if (banners.isEmpty()) return
        val selected = position % banners.size
        for (i in 0 until dots.childCount) {
            val dot = dots.getChildAt(i) as? CircleDotView ?: continue
            dot.setColor(if (i == selected) dots.context.getColor(R.color.orange) else Color.parseColor("#99FFFFFF"))
        }
    }
}
