/*
 * Binds a list of banner items to a view pager and a row of indicator dots. Each bind installs a
 * new adapter, swaps the page-change callback so the pager keeps only one from this holder,
 * rebuilds one dot per item, then copies the items into the adapter and refreshes it. Null or
 * non-list data returns early and leaves the view as it was.
 */
package app.banner

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.course.ui.BannerAdapter
import app.course.ui.BannerClickHandler
import app.dispatch3.MainBinding
import app.util.DensityUtils
import com.garlavio.base.view.CircleDotView

class ClassroomBannerViewHolder(
    private val fragment: FragmentActivity,
    val binding: MainBinding,
    val listener: BannerClickHandler
) : ObserverRegistry(binding.root) {
    private var pageChangeCallback: BannerPageChangeListener? = null

    override fun bind(position: Int, itemData: Any?) {
        val data = itemData ?: return
        if (data !is List<*>) return

        binding.viewPager.adapter = BannerAdapter(fragment, BannerItemProvider(this))
        // Unregistering the previous callback before registering a new one stops repeated binds
        // from stacking listeners on the same pager.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = BannerPageChangeListener(data, this)
            .also { binding.viewPager.registerOnPageChangeCallback(it) }

        binding.indicator.run {
            // Dots are rebuilt from scratch so their count always matches the new list size.
            removeAllViews()
            data.indices.forEach {
                val dotView = CircleDotView(context).apply {
                    radius = DensityUtils.dp(6)
                    layoutParams = LinearLayout.LayoutParams(
                        DensityUtils.dp(6),
                        DensityUtils.dp(6)
                    ).apply {
                        // Only the last dot drops its right margin; with three items, dots 0 and 1
                        // get 6dp on the right and dot 2 gets 0.
                        setMargins(
                            DensityUtils.dp(6),
                            DensityUtils.dp(6),
                            if (it == data.size - 1) 0 else DensityUtils.dp(6),
                            DensityUtils.dp(6)
                        )
                    }
                }
                addView(dotView)
            }
        }

        (binding.viewPager.adapter as BannerAdapter).run {
            // An empty list leaves banners untouched, though notifyDataSetChanged still runs.
            if (data.isNotEmpty()) {
                banners.clear()
                banners.addAll(data)
            }
            notifyDataSetChanged()
        }
    }
}
