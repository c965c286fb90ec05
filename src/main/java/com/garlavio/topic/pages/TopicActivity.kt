/*
 * Shows a topic page: it reads a topic id from the launching intent, builds two post tabs in a
 * view pager with a line indicator, starts loading the topic through the view model, and logs a
 * page-show event. The id must be stored on the view model before the tabs are built, because each
 * tab fragment copies it into its arguments. While the app bar collapses, onOffsetChanged turns
 * the scroll offset into a 0..1 fraction that moves, scales and fades the header views.
 */
package com.garlavio.topic.pages

import app.guide.FunctionObserver
import app.community.PageChangeDispatcher
import adapters.GroupPagerAdapter
import app.handlers.ResultHandlerLambda as TopicResultCallback
import app.analytics.EventParamCollector
import config.AppConfig
import utils.ToastUtils
import app.binding.ProfileTopBarHolder
import app.topic.TopicPostFragment
import app.listeners.ActivityPageListener
import app.listeners.TabIndicatorAdapter
import app.listeners.TopicClickListener
import app.listeners.TopicLayoutAdjuster
import textsize.measureTextWidth
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlavio.R
import com.garlavio.data.Topic
import com.garlavio.topic.viewmodels.TopicViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener as OffsetChangedListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.util.DensityUtils
import kotlin.math.abs

class TopicActivity : Hilt_TopicActivity(), OffsetChangedListener {
    lateinit var binding: ProfileTopBarHolder

    val viewModel: TopicViewModel by viewModels()

    var tabCount = 2
    /**
     * Recomputed on every offset change from the current avatar height, so it follows layout
     * changes in the header.
     */
    var scrollRange = 0

    @JvmField
    var topic: Topic? = null
    var entranceName: String? = null
    /**
     * Read once when the activity is constructed, then reused for the header range and the top
     * margin below.
     */
    val headerPadding = AppConfig.statusBarHeight()
    /** The header's top padding under the name its layout helpers read. */
    val statusBarHeight get() = headerPadding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Kept only for the analytics parameters logged at the end of onCreate.
        entranceName = intent?.getStringExtra("entrance_name")
        
        binding = ProfileTopBarHolder.bind(layoutInflater.inflate(R.layout.view_profile_page, null))
        setContentView(binding.root)
        
        viewModel.topicId = intent?.getStringExtra("id")
        // A null or empty id finishes the screen, and the return skips all later setup, so no
        // fragments, listeners or load request are created.
        if (TextUtils.isEmpty(viewModel.topicId)) {
            finish()
            return
        }
        // Define our tabs.
        val testTabs = arrayListOf(
            getString(R.string.home_tab_tag2) to
                TopicPostFragment().apply {
                    arguments = Bundle().apply {
                            // The topic_type argument is the only difference between the two tab
                            // fragments; the first gets HOT and the second NEW.
                            putString("topic_type", "HOT")
                            putString("topic_id", viewModel.topicId)
                        }
                },
                getString(R.string.home_tab_tag3) to
                    TopicPostFragment().apply {
                        arguments = Bundle().apply {
                                putString("topic_type", "NEW")
                                putString("topic_id", viewModel.topicId)
                            }
                    },
            )
        binding.viewPager.isUserInputEnabled = true
        // Pager pages follow list order, so index 0 is the HOT tab and index 1 is the NEW tab.
        val tabFragments = testTabs.map { it.second }
        binding.viewPager.adapter = GroupPagerAdapter(tabFragments, this)
        
        // 初始化指示器
        val initialIndicator = CommonNavigator(this)
        val defaultTab = testTabs[DEFAULT_INDEX]
        // Both tab titles are measured at 25px in bold. The default tab's width becomes the
        // indicator line's starting width.
        val defaultWidth = defaultTab.first.measureTextWidth(AppConfig.toPxFloat(25), Typeface.defaultFromStyle(Typeface.BOLD))
        val selectedTab = testTabs[1]
        val selectedWidth = selectedTab.first.measureTextWidth(AppConfig.toPxFloat(25), Typeface.defaultFromStyle(Typeface.BOLD))
        val indicatorView = LinePagerIndicator(this).apply {
            // With MODE_EXACTLY the line is drawn at the fixed lineWidth instead of stretching to
            // the tab's width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = DensityUtils.dpToPx(3).toFloat()
            yOffset = com.bumptech.glide.DensityHelper.dip2px(this@TopicActivity, 3.0).toFloat()
            lineWidth = defaultWidth
            roundRadius = DensityUtils.dpToPx(3).toFloat()
            setColors(this@TopicActivity.getColor(R.color.blue_4970E5))
        }
        initialIndicator.adapter = TabIndicatorAdapter(
            this,
            testTabs,
            selectedWidth,
            defaultWidth,
            indicatorView,
            0
        )
        // Two page callbacks are registered, and the pager notifies both of them on every page
        // change.
        binding.viewPager.registerOnPageChangeCallback(
            ActivityPageListener(
                testTabs,
                DEFAULT_INDEX,
                this,
                )
            )
        (binding.frameBottom as MagicIndicator).navigator = initialIndicator
        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(8, binding.frameBottom))
        binding.backIcon.setOnClickListener(TopicClickListener(this, 0))

        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(getColor(
            R.color.shortVideoCountBackgroundStart
        ), getColor(R.color.shortVideoCountBackgroundEnd), getColor(R.color.shortVideoCountBackgroundEnd)))
        binding.countLabel.background = gradientDrawable
        binding.countLabel.viewTreeObserver.addOnGlobalLayoutListener(TopicLayoutAdjuster(this, 0))
        binding.countLabel.setOnClickListener(TopicClickListener(this, 1))
        binding.nameText.setOnClickListener(TopicClickListener(this, 2))
        // The loading view is shown and the profile layout is hidden before the request starts.
        ToastUtils.showLoading(this, android.R.id.content)

        binding.profileLayout.visibility = View.INVISIBLE
        // The observer is tied to this activity's lifecycle and is registered before load is
        // called.
        viewModel.liveData.observe(this, FunctionObserver(TopicResultCallback(this, 4, testTabs), 8))
        viewModel.load(viewModel.topicId)

        val params = Bundle()
        // A null value becomes an empty string, so every key is always present in the logged
        // bundle.
        params.putString("entrance_name", entranceName ?.let { it } ?: kotlin.run { "" })
        params.putString("topic_id", viewModel.topicId ?.let { it } ?: kotlin.run { "" })
        params.putString("from_id", intent.getStringExtra("from_id") ?.let { it } ?: kotlin.run { "" })
        EventParamCollector.logEvent(params, "Topic_page_show")

    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Example: with a 300px avatar, a 60px status bar and 50dp equal to 150px, the range is
        // 90px, and an offset of -45 gives a fraction of 0.5.
        scrollRange = binding.avatarView.height - headerPadding - DensityUtils.dpToPx(50)
        var fraction = abs(verticalOffset).toFloat() / scrollRange

        // A zero range with a zero offset gives 0/0, which is NaN, so the method returns and
        // leaves the views unchanged. A non-zero offset over a zero range gives infinity, and the
        // check below clamps it to 1.
        if (fraction.isNaN()) {
            return
        }
        if (fraction > 1f) {
            fraction = 1f
        }
        when {
            // The action view stays hidden while the bar is within 6dp of fully expanded and the
            // info container is visible.
            verticalOffset >= DensityUtils.dpToPx(-6) && binding.infoContainer.visibility == View.VISIBLE -> {
                binding.actionView.alpha = 0f
            }
            else -> {
                if (binding.actionView.alpha != 1f) {
                    binding.actionView.alpha = 1f
                }
            }
        }

        // The scale runs from 1 when expanded down to 15/21, about 0.714, when fully collapsed; at
        // a fraction of 0.5 it is 18/21, about 0.857.
        val s = (21 - 6 * fraction) / 21
        val layoutParams = binding.navContainer.layoutParams as ConstraintLayout.LayoutParams
        // The left margin grows from 0 to 29dp, and the top margin shrinks by up to 48dp from 56dp
        // plus the status bar height.
        layoutParams.leftMargin = DensityUtils.dpToPx(29 * fraction)
        layoutParams.topMargin = (DensityUtils.dpToPx(56) + headerPadding - DensityUtils.dpToPx(48) * fraction).toInt()
        binding.navContainer.layoutParams = layoutParams
        binding.dateText.scaleX = s
        // A pivot of 0 keeps the text's left edge fixed while it scales.
        binding.dateText.pivotX = 0f
        binding.dateText.scaleY = s
        // Once the bar is more than 90% collapsed, the text is limited to one line.
        binding.dateText.maxLines = if (fraction > 0.9f) {
            1
        } else {
            2
        }
        // The avatar fades out linearly and is fully transparent at full collapse.
        binding.avatarView.alpha = 1 - fraction
    }

    companion object {
        const val DEFAULT_INDEX = 0
        // The same marker under the name the community pages read.
        const val INITIAL_INDEX = 0
    }
}
