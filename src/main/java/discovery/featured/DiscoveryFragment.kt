/*
 * Hosts a tab strip paired with a two-page ViewPager2 and moves a separate indicator view so it
 * sits under the selected tab's text. onCreateView looks up every required child by ID and builds
 * the binding by hand, throwing if any one is absent; the binding is lateinit, so it must be set
 * there before onViewCreated or updateTabIndicator read it. onViewCreated then wires the pager
 * adapter, the tab mediator, the listeners and the first tab styling. The indicator is first
 * placed from a one-shot global layout listener, and the view model reloads on every resume.
 */
package discovery.featured

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.community.LiveDataObserver
import app.dispatch2.CallbackDispatcher
import app.holder2.FragmentDiscoveryBinding
import app.logging.CodecAdapterFactory
import com.garlavio.base.view.CircleDotView
import com.garlavio.discovery.viewmodels.DiscoveryViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import logs.LogBuffer

class DiscoveryFragment : HiltFragmentHost() {
    lateinit var binding: FragmentDiscoveryBinding

    private val discoveryViewModel: DiscoveryViewModel by viewModels()

    /**
     * Built from DiscoveryCommandLambda.FEATURED_TABS on first access and cached after that; each
     * pair holds an Int and the page Fragment.
     */
    @JvmField val tabItems = lazy(DiscoveryCommandLambda.FEATURED_TABS as () -> List<Pair<Int, Fragment>>)

    // Depth-first search that only descends into the first nested ViewGroup it meets
    fun findTextView(view: ViewGroup): TextView? {
        // Children are checked in index order, and an empty group returns null.
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is TextView) {
                return child
            }
            if (child is ViewGroup) {
                return findTextView(child)
            }
        }
        return null
    }

    /**
     * Returns View rather than TextView because a custom tab view may be any view; without one,
     * only the tab view's direct children are scanned. The result is null when getTabAt finds no
     * tab at that index.
     */
    fun getTabTextView(index: Int): View? {
        val tab = binding.tabLayout.getTabAt(index)
        if (tab != null) {
            if (tab.customView != null) {
                return tab.customView
            }
            val tabView: ViewGroup = tab.view
            for (i in 0 until tabView.childCount) {
                val child = tabView.getChildAt(i)
                if (child is TextView) {
                    return child
                }
            }
        }
        return null
    }

    companion object {
        /**
         * The tab's on-screen x becomes the indicator's left margin, so alignment holds only while
         * the indicator's parent starts at the left screen edge.
         */
        @JvmStatic fun updateTabIndicator(discoveryFragment: DiscoveryFragment, position: Int) {
            val values = LogBuffer.entries
            CodecAdapterFactory.logDebug("setTabIndicator position:$position------positionOffset:0.0")

            val layoutParams = discoveryFragment.binding.indicator.layoutParams as ConstraintLayout.LayoutParams
            // If no tab view is found, location stays {0, 0}, giving margin 0 and width 0, so the
            // indicator collapses at the left.
            val location = intArrayOf(0, 0)
            discoveryFragment.getTabTextView(position)?.getLocationOnScreen(location)
            layoutParams.leftMargin = location[0]
            layoutParams.width = discoveryFragment.getTabTextView(position)?.width ?: 0
            discoveryFragment.binding.indicator.layoutParams = layoutParams

            // Visibility is set only when it differs, so the indicator appears from its first
            // placement on.
            if (discoveryFragment.binding.indicator.visibility != View.VISIBLE) {
                discoveryFragment.binding.indicator.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        // The root is inflated unattached and later cast to LinearLayout, so the layout's root
        // must be a LinearLayout or the cast throws.
        val root = inflater.inflate(2131493039, container, false)
        // missingId always holds the ID being looked up next, so a failed lookup reports that
        // view; if the TabLayout lookup returns null, for example, the message names the
        // TabLayout's ID.
        var missingId = 2131296965
        val iconRight = ViewBindings.findChildViewById<ImageFilterView>(root, 2131296965)
        if (iconRight != null) {
            missingId = 2131296967
            val dotView = ViewBindings.findChildViewById<CircleDotView>(root, 2131296967)
            if (dotView != null) {
                missingId = 2131297148
                val iconLeft = ViewBindings.findChildViewById<ImageFilterView>(root, 2131297148)
                if (iconLeft != null) {
                    missingId = 2131297325
                    val indicator = ViewBindings.findChildViewById<View>(root, 2131297325)
                    if (indicator != null) {
                        missingId = 2131297327
                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, 2131297327)
                        if (tabLayout != null) {
                            missingId = 2131297537
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, 2131297537)
                            if (viewPager != null) {
                                val rootLayout = root as LinearLayout
                                // The binding exists only once all six views were found, so its
                                // fields are never null.
                                val discoveryBinding = FragmentDiscoveryBinding()
                                discoveryBinding.iconRight = iconRight
                                discoveryBinding.dotView = dotView
                                discoveryBinding.iconLeft = iconLeft
                                discoveryBinding.indicator = indicator
                                discoveryBinding.tabLayout = tabLayout
                                discoveryBinding.viewPager = viewPager
                                binding = discoveryBinding
                                return rootLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returns null.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the data reloads each time the fragment
        // returns to the foreground.
        this.discoveryViewModel.loadDiscovery(NeedNotifyCallback(this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The adapter must be set before attach(), because TabLayoutMediator requires the
        // ViewPager2 to have an adapter when it attaches.
        binding.viewPager.adapter = TabPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, CallbackDispatcher(26, this)).attach()
        // Tab widths and positions are only known after layout, so the first placement waits for
        // it; kind 0 removes itself after one run.
        binding.indicator.viewTreeObserver.addOnGlobalLayoutListener(DispatchingLayoutListener(0, this))
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        // Swiping is off, so pages change only through tab selection or code.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener())
        // The first tab starts bold and the second plain. When the fragment has no context, the
        // color falls back to 0, which is fully transparent.
        binding.tabLayout.getTabAt(0)?.view?.let { tabView ->
            findTextView(tabView)?.let { textView ->
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.setTextColor(getContext()?.getColor(2131100486) ?: 0)
            }
        }
        binding.tabLayout.getTabAt(1)?.view?.let { tabView ->
            findTextView(tabView)?.let { textView ->
                textView.typeface = Typeface.DEFAULT
                textView.setTextColor(getContext()?.getColor(2131100488) ?: 0)
            }
        }
        // Both icons share one listener type and are told apart by the index 0 or 1.
        binding.iconLeft.setOnClickListener(NavClickListener(this, 0))
        binding.iconRight.setOnClickListener(NavClickListener(this, 1))
        // Scoped to viewLifecycleOwner, so the observer stops when the view is destroyed, not the
        // fragment.
        LiveEventBus.get<Any>("discovery_to_community").observe(viewLifecycleOwner, LiveDataObserver(3, this))
    }
}
