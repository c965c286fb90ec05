package app.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.binding.CommunityBinding
import app.clicks.FunctionObserverAdapter
import app.dispatch2.MultiBranchLambda
import utils.ToastUtils.showLoading
import app.community.ClickDispatcher as CommunityClickListener
import app.community.NotifyDotObserver as UnreadCountCallback
import com.garlavio.R
import com.garlavio.community.viewmodels.CommunityViewModel
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus

class CommunityFragment : HiltSheetBaseFragment() {

    lateinit var binding: CommunityBinding

    private val viewModel: CommunityViewModel by viewModels()

    @JvmField val tabTitles = arrayListOf(
        R.string.tab_topics,
        R.string.newest
    )

    /**
     * Hides the error container, shows the app bar and the loading view, then requests groups. The
     * result arrives through groupsLiveData.
     */
    fun refreshData() {
        setLoadingState(false)
        showLoading(this, R.id.loading_layout)

        viewModel.groups()
    }


    /**
     * Only tabs 0 and 1 are measured, so the indicator moves between those two, matching the two
     * entries in tabList. Example: tab 0 at x 100, tab 1 at x 300, positionOffset 0.25 gives
     * leftMargin (300 − 100) × 0.25 + 100 = 150.
     */
    fun updateTabIndicator(positionOffset: Float, position: Int) {
        val params = binding.contentView.layoutParams as FrameLayout.LayoutParams
        val currentPosition = intArrayOf(0, 0)
        val nextPosition = intArrayOf(0, 0)
        binding.tabLayout.getTabAt(0)?.customView?.getLocationOnScreen(currentPosition)
        binding.tabLayout.getTabAt(1)?.customView?.getLocationOnScreen(nextPosition)
        if (currentPosition[0] == 0) {
            // Tabs are not laid out yet; retry once the layout pass is done
            binding.contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    updateTabIndicator(positionOffset, position)
                    // The listener removes itself, so each retry runs once. If the tabs are still
                    // at x 0, another listener is added.
                    binding.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            binding.tabLayout.post {
                // The width is read inside post, after the pending layout. A missing tab or custom
                // view gives width 0.
                val indicatorWidth = binding.tabLayout.getTabAt(position)?.customView?.width ?: 0
                params.width = indicatorWidth
                params.leftMargin =
                    ((nextPosition[0] - currentPosition[0]) * positionOffset).toInt() + currentPosition[0]

                binding.contentView.layoutParams = params
            }

            if (binding.contentView.visibility != View.VISIBLE) binding.contentView.visibility = View.VISIBLE
        }
    }

    /**
     * Passing true shows the error container and hides the app bar. Passing false does the
     * reverse.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.errorState.container.visibility = View.VISIBLE
            binding.appBarLayout.visibility = View.GONE
        } else {
            binding.errorState.container.visibility = View.GONE
            binding.appBarLayout.visibility = View.VISIBLE
        }
    }

    fun updateTabTextColor(tab: TabLayout.Tab?, selected: Boolean) {
        (tab?.customView as TextView?)?.setTextColor(
            requireContext().getColor(if (selected) R.color.dammen_yellow else R.color.dammen_grey)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CommunityBinding.inflate(layoutInflater).also { binding = it }.root

    override fun onResume() {
        super.onResume()
        // The unread count is fetched again on every resume.
        viewModel.getUnreadCount(UnreadCountCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LiveEventBus.get<Any>("signout").observe(viewLifecycleOwner) {
            refreshData()
        }

        viewModel.groupsLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(1, MultiBranchLambda(1, this)))
        binding.errorState.actionText.setOnClickListener(CommunityClickListener(this, 0))
        binding.img.setOnClickListener(CommunityClickListener(this, 1))
        binding.header.setOnClickListener(CommunityClickListener(this, 2))
        binding.avatar.setOnClickListener(CommunityClickListener(this, 3))
        // Loading starts after the observers are registered, so the result reaches
        // groupsLiveData's observer.
        refreshData()
    }
}
