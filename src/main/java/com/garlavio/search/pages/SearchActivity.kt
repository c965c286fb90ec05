/*
 * Runs a search screen with two layouts: a home layout showing recent and hot keywords, and a
 * result layout that pages through result fragments under a tab row. A search can start from the
 * keyboard action, a hot keyword or a history chip, and all three go through performSearch. It
 * trims the text, switches to the results, stores the keyword on the view model and tells every
 * refreshable fragment to reload. It then records the keyword in the saved history and redraws it.
 * historyList holds the list last read by loadHistory, and hasSearched decides whether changing
 * tabs also reloads the fragments.
 */
package com.garlavio.search.pages

import app.course.list.ButtonListAdapter
import app.analytics.EventParamCollector
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.garlavio.R
import com.garlavio.search.viewmodels.SearchViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.interaction.KeyTimestamp
import databinding.ActivitySearchBinding
import app.deeplink.SpacingDecoration
import app.logging.LogUtils
import adapters.GroupPagerAdapter
import recycler.removeItemDecorations
import search.ui.BaseRefreshable
import app.util.DensityUtils

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    /**
     * Shared with the result fragments through the keyword set in performSearch; loadHotKeywords
     * fills the home layout's keyword chips.
     */
    private val viewModel: SearchViewModel by viewModels()
    lateinit var binding: ActivitySearchBinding
    /**
     * Replaced on every loadHistory call and updated in place by performSearch before saving; null
     * only before the first load or when nothing is stored.
     */
    private var historyList: MutableList<KeyTimestamp>? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Becomes true on the first non-empty search and is never reset, so from then on each tab
     * change also refreshes the fragments.
     */
    private var hasSearched = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showProgressDialog()
        val inflate = layoutInflater.inflate(R.layout.activity_search, null, false)
        binding = ActivitySearchBinding.bind(inflate)
        setContentView(binding.root)

        // Any event posted on this channel closes the search screen, whatever its payload.
        LiveEventBus.get<Any>("signin").observe(this) {
            finish()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        // Any editor action, whatever its id, runs a search with the current text, and returning
        // true marks the action as consumed.
        binding.searchEditText.setOnEditorActionListener { textView, _, _ ->
            performSearch(textView.text.toString())
            true
        }
        binding.clearButton.setOnClickListener {
            binding.searchEditText.text = null
        }
        binding.clearHistoryText.setOnClickListener {
            resultLauncher.launch(Intent(this, SearchHistoryActivity::class.java))
        }
        binding.cancelButton.setOnClickListener {
            finish()
            // Passing 0 for both animations makes the cancel button close the screen without a
            // transition.
            overridePendingTransition(0, 0)
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the clear button only while there is text; INVISIBLE rather than GONE keeps
            // its space, so the layout does not shift as the user types.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    binding.clearButton.visibility = View.VISIBLE
                } else {
                    binding.clearButton.visibility = View.INVISIBLE
                }
            }
        })
        // The Activity Result API needs registration before the activity is started, so this is
        // done in onCreate; on RESULT_OK the history is reread, because the history screen may
        // have changed it.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    loadHistory()
                }
            }
        // Swiping is off, so pages change only when a tab is picked through the mediator below.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateTabIndicator(position)
                    // Before the first search the view model has no keyword, so the pages are not
                    // asked to reload.
                    if (hasSearched) {
                        // 如果已经搜索过，则动态更新 Fragment
                        supportFragmentManager.fragments.forEach { fragment ->
                            if (fragment is BaseRefreshable) {
                                fragment.refresh()
                            }
                        }
                    }
                }
            }
        )
        // Sets up the empty-state view once with a title only, no subtitle and no action button.
        binding.emptyState.title.text = getString(R.string.data_empty)
        binding.emptyState.subtitle.text = ""
        binding.emptyState.actionButton.visibility = View.GONE

        hideKeyboard()
        binding.searchEditText.clearFocus()
        loadHistory()
        viewModel.loadHotKeywords { keywords ->
            binding.hotKeywordsLayout.removeAllViews()
            keywords.forEach { keyword ->
                val keywordView = TextView(this)
                keywordView.text = keyword
                keywordView.setOnClickListener { performSearch(keyword) }
                binding.hotKeywordsLayout.addView(keywordView)
            }
        }
        // These ints are passed to getString as string resource ids, one per tab; their order sets
        // the tab order.
        val tabTitles = arrayListOf(2131886802, 2131886815, 2131886296)
        val adapter = GroupPagerAdapter(this, tabTitles, 5)
        binding.viewPager.adapter = adapter
        val onConfigureTab = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = getString(tabTitles[position])
        }
        // The two false flags turn off autoRefresh and smoothScroll, so tabs are not rebuilt when
        // the adapter changes and a tab click jumps straight to its page.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            false,
            false,
            onConfigureTab
        ).attach()

        // Only the selected tab's title is drawn bold; the first TextView found inside the tab
        // view is the one changed.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.findFirstTextView()?.paint?.isFakeBoldText = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.findFirstTextView()?.paint?.isFakeBoldText = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Starts on the home layout; this also sets the pager to page 0 and calls onRefresh on any
        // refreshable fragment.
        setResultVisible(false)
        EventParamCollector.logEvent(Bundle(), "Search_page_show")
    }


    /**
     * 执行搜索逻辑
     */
    fun performSearch(keywords: String?) {
        hideKeyboard()
        binding.searchEditText.clearFocus()
        // Null or whitespace-only input trims to empty and returns here, so the screen stays as it
        // is and history is untouched.
        val trimContent = keywords?.trim()
        if (TextUtils.isEmpty(trimContent)) {
            LogUtils.w("搜索文字不可为空")
            return
        }
        setResultVisible(true)
        if (hasSearched) {
            // 获取当前显示的 Fragment
            val currentItem = binding.viewPager.currentItem
        } else {
            hasSearched = true
        }

        // Set before the refresh loop so each fragment reads the new keyword when it reloads.
        viewModel.keyword = trimContent

        // Every attached refreshable fragment reloads, not only the visible page.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is BaseRefreshable) {
                fragment.refresh()
            }
        }

        // Cannot fail here: the trimmed text was non-empty, so trimContent is non-null. This
        // smart-casts it for the history code below.
        trimContent!!

        // 直接获取或创建历史列表
        val searchHistory = historyList ?: mutableListOf<KeyTimestamp>().also { historyList = it  }

        // Matching is by exact trimmed key, so "cat" and "Cat" stay separate entries.
        val existingItem = searchHistory.find { it. key== trimContent }
        if (existingItem == null) {
            // A new keyword goes to the front with the current time; for a repeat, only its
            // timestamp changes, so no duplicate is added.
            searchHistory.add(0, KeyTimestamp(trimContent, System.currentTimeMillis()))
        } else {
            existingItem.timestamp= System.currentTimeMillis()
        }

        // Saving and then reloading re-sorts by time; for example, with [a@100, b@50], searching b
        // at 200 makes b@200, and the reload shows [b, a].
        SearchViewModel.saveHistory(searchHistory)
        loadHistory()
    }

    fun hideClearButton() {
        binding.clearHistoryText.visibility = View.GONE
    }

    /**
     * 加载搜索历史
     */
    fun loadHistory() {
        // Sorting below changes this list in place, so historyList ends up holding the sorted
        // order.
        val history = SearchViewModel.loadHistory() as MutableList<KeyTimestamp>?
        historyList = history
        // Both branches hide the clear-history text.
        if (history.isNullOrEmpty()) {
            binding.historyGroup.visibility = View.GONE
            hideClearButton()
        } else {
            binding.historyGroup.visibility = View.VISIBLE
            hideClearButton()
            val layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.historyRecycler.layoutManager = layoutManager
            // Old decorations are removed first; without this, each reload would add another
            // spacing decoration and the gaps would grow.
            binding.historyRecycler.removeItemDecorations()
            // 添加自定义间距 ItemDecoration
            val spacingDecoration = SpacingDecoration(
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(8),
                1
            )
            binding.historyRecycler.addItemDecoration(spacingDecoration)

            // Newest first by timestamp; a single entry needs no sort.
            if (history.size > 1) {
                val timestampComparator = compareByDescending<KeyTimestamp> { keyFilters ->
                    keyFilters.timestamp
                }
                history.sortWith(timestampComparator)
            }
            // A tapped chip searches its key again, and the second callback rereads the history.
            val adapter = ButtonListAdapter(
                this,
                history,
                10,
                { item -> performSearch((item as KeyTimestamp).key) },
                { loadHistory() }
            )
            binding.historyRecycler.adapter = adapter
        }
    }

    /**
     * 更新Tab指示线位置和宽度
     *
     * @param position       Tab位置
     */
    fun updateTabIndicator(position: Int) {
        LogUtils.d("setTabIndicator position:$position" + "------positionOffset:0.0")
        // The indicator is a separate view in a ConstraintLayout; the cast fails if its parent
        // layout changes type.
        val indicatorParams = binding.tabIndicator.layoutParams
        val mlpIndicator = indicatorParams as ConstraintLayout.LayoutParams
        // Stays (0, 0) when the tab or its title view is missing, which gives a zero left margin
        // and, below, a zero width.
        val xy = intArrayOf(0, 0)
        val tabTextView = getTabTextView(position)
        if (tabTextView != null) {
            tabTextView.getLocationOnScreen(xy)
        }
        // The screen x of the title becomes the left margin; for example, a title at x=120 puts
        // the indicator 120 px from the left.
        mlpIndicator.leftMargin = xy[0]
        val tabTextViewT = getTabTextView(position)
        var width = 0
        if (tabTextViewT != null) {
            width = tabTextViewT.width
        }
        // The indicator matches the title's measured width, which is 0 if the view has not been
        // laid out yet.
        mlpIndicator.width = width
        binding.tabIndicator.layoutParams = mlpIndicator
        if (binding.tabIndicator.visibility != View.VISIBLE) {
            binding.tabIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the tab's custom view if it has one; otherwise it returns the first direct TextView
     * child of the tab view, or null for a missing tab index.
     */
    fun getTabTextView(index: Int): View? {
        val tab = binding.tabLayout.getTabAt(index)
        if (tab != null) {
            if (tab.customView != null) {
                return tab.customView
            } else {
                // 默认情况下，获取Tab标题的TextView
                val tabView = tab.view
                for (i in 0 until tabView.childCount) {
                    val child = tabView.getChildAt(i)
                    if (child is TextView) {
                        return child
                    }
                }
            }
        }
        return null
    }

    /**
     * Searches depth-first through child views and returns the first TextView it meets.
     */
    fun ViewGroup.findFirstTextView(): TextView? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TextView) {
                return child
            } else if (child is ViewGroup) {
                return child.findFirstTextView()
            }
        }
        return null
    }

    /**
     * 设置搜索结果页面的显示状态
     */
    fun setResultVisible(visible: Boolean) {
        if (visible) {
            // The keyboard is hidden again 300 ms later on the main thread, in addition to the
            // direct hide in performSearch.
            Handler(Looper.getMainLooper()).postDelayed({
                hideKeyboard()
            }, 300)
            binding.homeLayout.visibility = View.GONE
            binding.resultLayout.visibility = View.VISIBLE
        } else {
            // 重置 ViewPager 并通知所有页面
            binding.viewPager.setCurrentItem(0)  // 重置到第一页
            binding.homeLayout.visibility = View.VISIBLE
            binding.resultLayout.visibility = View.GONE
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is BaseRefreshable) {
                    fragment.onRefresh()
                }
            }
        }
    }

    companion object {
        // Read by the community page before it opens search.
        const val DEFAULT_INDEX = 0
    }
}
