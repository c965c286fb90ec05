/*
 * Builds a group detail screen with a collapsing header and two post tabs, "new" and "recommend",
 * shown in a ViewPager2 with a MagicIndicator tab strip. onCreate binds the views by hand and
 * reads the group id from the intent, finishing at once if it is empty. It then builds both
 * fragments, the pager, the indicator and the click listeners, shows a loading dialog and starts
 * loading the group detail. onOffsetChanged shares statusBarHeight and the binding with onCreate,
 * and it turns the app bar's collapse progress into margins, scales and alpha for the header.
 */
package com.garlavio.group.pages


import com.garlavio.R
import adapters.GroupPagerAdapter
import utils.getStatusBarHeight
import utils.showLoadingDialog
import utils.toPxFloat
import textsize.calOfTextSize
import app.binding.ProfileHeaderHolder
import app.click.ClickRouter
import app.community.PageChangeDispatcher
import app.guide.FunctionObserver
import app.group.GroupActivityClickListener
import app.group.GroupPostFragment
import app.handlers.ResultHandlerLambda
import app.listeners.TabIndicatorAdapter
import logging.logDebug
import dimens.dp
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.DensityHelper
import com.garlavio.group.viewmodels.GroupViewModel
import com.garlavio.ui.views.YYRoundedImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import kotlin.math.abs

/**
 * onCreate registers this activity as the app bar's offset listener only as its last step, so
 * onOffsetChanged never runs before binding is assigned.
 */
class GroupActivity : Hilt_GroupActivity(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Lazily created and scoped to this activity; onCreate sets groupId from the intent before it
     * calls loadGroupDetail.
     */
    val viewModel : GroupViewModel by viewModels()

    lateinit var binding: ProfileHeaderHolder

    /**
     * Read once when the activity object is built, then reused by every padding, margin and
     * collapse computation below.
     */
    val statusBarHeight = getStatusBarHeight()

    var everScrollY = INITIAL_ZERO

    /**
     * Recomputed on every offset change, so it follows the current content height; it stays 0
     * until the first callback.
     */
    var maxScroll = 0

    var allowLongClick = false

    /** Whether the page-show event was logged (once per screen). */
    var pageShowLogged = false

    /** Width of the group's introduction on one line; wider than its view shows the more button. */
    @JvmField var introWidth = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The collapse distance is the content height less the status bar and indicator heights,
        // plus 100dp; e.g. 900 − 60 − 120 + 300 (100dp at density 3) = 1020px.
        maxScroll = (binding.contentLayout.height - statusBarHeight - binding.indicatorView.height) + 100.dp
        // verticalOffset is 0 when fully expanded and grows negative while collapsing, so its
        // absolute value over maxScroll runs from 0 upward; e.g. −510 / 1020 = 0.5.
        var percentage = abs(verticalOffset).toFloat() / maxScroll
        // Float division of 0 by a maxScroll of 0 gives NaN, and the method stops here before
        // touching any layout.
        if (percentage.isNaN()) {
            return
        }
        // Clamps overscroll, and the Infinity from a nonzero offset over a maxScroll of 0, to the
        // fully collapsed values.
        if (percentage > 1) {
            percentage = 1f
        }
        "onOffsetChanged:$maxScroll----verticalOffset:$verticalOffset--percentage:$percentage".logDebug()
        val lp = binding.headerContainer.layoutParams as ConstraintLayout.LayoutParams
        // Left margin moves from 6dp when expanded to 19dp when collapsed.
        lp.leftMargin = 6.dp + (13 * percentage).dp
        // Top margin moves from 56dp plus the status bar down to 8dp above the status bar's
        // bottom; at 0.5 it is 24dp plus the status bar.
        lp.topMargin = (56.dp + statusBarHeight - 64.dp * percentage).toInt()
        binding.headerContainer.layoutParams = lp

        // The avatar shrinks from scale 1 to 28/66 ≈ 0.42; at 0.5 it is 47/66 ≈ 0.71. Scale only
        // changes drawing, not the measured layout.
        val imageScale = (66F - 38 * percentage) / 66F
        binding.avatarView.scaleX = imageScale
        binding.avatarView.scaleY = imageScale

        // The title shrinks from 1 to 15/21 ≈ 0.71, and pivotX 0 keeps its left edge fixed while
        // it shrinks.
        val titleScale = (21 - 6 * percentage) / 21
        binding.countText.scaleX = titleScale
        binding.countText.pivotX = 0F
        binding.countText.scaleY = titleScale
        // Past 90% collapse the title is limited to a single line so it fits the shrunken header.
        val maxLines = if (percentage > 0.9) 1 else 2
        binding.countText.maxLines = maxLines
        val countTitleLp = binding.countText.layoutParams as LinearLayout.LayoutParams
        // Left margin runs from 9dp down to −10dp, pulling the title closer to the shrunken
        // avatar.
        countTitleLp.leftMargin = (9 - 19 * percentage).dp
        binding.countText.layoutParams = countTitleLp

        // The content fades from fully opaque when expanded to fully transparent when collapsed.
        binding.contentLayout.alpha = 1 - percentage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showErrorToast()

        // The window must draw system bar backgrounds for statusBarColor to apply; the transparent
        // bar lets the header draw beneath it, which is why the paddings below add
        // statusBarHeight.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Inflated without a parent; its root is cast to ConstraintLayout during binding.
        val view = LayoutInflater.from(this).inflate(2131492924, null, false)
        // Bind the inflated layout's views; a missing one fails with its resource name
        var missingId = 0
        // The labelled run returns null at the first view it cannot find, and missingId still
        // holds that id for the exception message, which is why each id is stored before its
        // lookup.
        binding = run bind@{
            missingId = 2131296332
            val imageView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = 2131296343
            val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = 2131296344
            val textView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131296358
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@bind null
            missingId = 2131296377
            val appCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = 2131296382
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@bind null
            missingId = 2131296393
            val secondImageView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = 2131296401
            val childView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = 2131296440
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = 2131296464
            val collapsingToolbar = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, missingId) ?: return@bind null
            // The root comes from a cast, not a lookup, so it never sets missingId; it fills two
            // slots of the holder.
            val rootLayout = view as ConstraintLayout
            missingId = 2131296549
            val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = 2131296666
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131296668
            val avatarView = ViewBindings.findChildViewById<YYRoundedImageView>(view, missingId) ?: return@bind null
            missingId = 2131296669
            val thirdTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131296990
            val pagerView = ViewBindings.findChildViewById<ViewPager2>(view, missingId) ?: return@bind null
            missingId = 2131297025
            val fourthTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131297078
            val secondAppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = 2131297087
            val secondLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = 2131297327
            val indicatorView = ViewBindings.findChildViewById<MagicIndicator>(view, missingId) ?: return@bind null
            missingId = 2131297415
            val thirdLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = 2131297418
            val secondRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = 2131297484
            // This view must exist for binding to succeed, but it is not passed to ProfileHeaderHolder.
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            ProfileHeaderHolder(
                rootLayout, imageView, linearLayout, textView, appBar, appCompatImageView, toolbar,
                secondImageView, childView, recyclerView, collapsingToolbar, rootLayout, constraintLayout,
                secondTextView, avatarView, thirdTextView, pagerView, fourthTextView,
                secondAppCompatImageView, secondLinearLayout, indicatorView, thirdLinearLayout,
                secondRecyclerView
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The view is attached only after binding has succeeded, so a missing view throws before
        // anything is shown.
        setContentView(view)
        // TextUtils.isEmpty is true for null as well as "", so a missing extra also finishes the
        // screen before any fragment or request is created.
        viewModel.groupId = intent?.getStringExtra("id")
        if (TextUtils.isEmpty(viewModel.groupId)) {
            finish()
            return
        }
        // Both fragments get the same group_id; only the second gets recommend=true and the
        // intent's "name" as group_title. Index 0 is "new" and index 1 is "recommend", and the
        // width measurements depend on that order.
        val tabs = arrayListOf(
            getString(R.string.title_new).to(GroupPostFragment().apply {
                this.arguments = Bundle().also {
                    it.putBoolean("recommend", false)
                    it.putString("group_id", viewModel.groupId)
                }
            }),
            getString(R.string.title_recommend).to(GroupPostFragment().apply {
                this.arguments = Bundle().also {
                    it.putBoolean("recommend", true)
                    it.putString("group_id", viewModel.groupId)
                    it.putString("group_title", intent.getStringExtra("name"))
                }
            })
        )
        // One page-change callback is built with this activity; a second one, registered later,
        // drives the indicator.
        val pageChangeCallback = PageChangeDispatcher(5, this)
        (binding.pagerView as ViewPager2).registerOnPageChangeCallback(pageChangeCallback)
        (binding.pagerView as ViewPager2).isUserInputEnabled = true
        // The fragments keep tab order, so pager page i matches the title at tabs[i].
        val fragments = tabs.map { it.second as GroupPostFragment }
        val adapter = GroupPagerAdapter(fragments, this)
        (binding.pagerView as ViewPager2).adapter = adapter
        // 初始化ViewPager导航的indicator
        val navigator = CommonNavigator(this).also {
            // Both titles are measured in bold at the tab text size. MODE_EXACTLY draws the line
            // at exactly lineWidth, set here to the first title's width, and both widths go to the
            // navigator adapter.
            val newWidth = calOfTextSize(tabs[0].first, 25.toPxFloat(), Typeface.defaultFromStyle(Typeface.BOLD))
            val recommendWidth = calOfTextSize(tabs[1].first, 25.toPxFloat(), Typeface.defaultFromStyle(Typeface.BOLD))
            val commonIndicator = LinePagerIndicator(this)
            commonIndicator.mode = LinePagerIndicator.MODE_EXACTLY
            // Shifts the 3dp-high indicator line by 3dp on the vertical axis, with corners rounded
            // at the same radius.
            commonIndicator.yOffset = DensityHelper.dip2px(this, 3.0).toFloat()
            commonIndicator.setColors(getColor(R.color.color_3087F8))
            commonIndicator.lineHeight = 3.dp.toFloat()
            commonIndicator.lineWidth = newWidth
            commonIndicator.roundRadius = 3.dp.toFloat()
            val navigatorAdapter = TabIndicatorAdapter(
                this,
                tabs,
                recommendWidth,
                newWidth,
                commonIndicator,
                1
            )
            it.adapter = navigatorAdapter
        }
        (binding.indicatorView as MagicIndicator).navigator = navigator
        (binding.pagerView as ViewPager2).registerOnPageChangeCallback(PageChangeDispatcher(8, binding.indicatorView))
        // The back button, the more button, the subtitle and the edit layout share one listener
        // class, told apart by the index 0 to 3.
        binding.backButton.setOnClickListener(GroupActivityClickListener(this, 0))
        binding.moreButton.setOnClickListener(GroupActivityClickListener(this, 1))
        binding.subtitleText.setOnClickListener(GroupActivityClickListener(this, 2))
        binding.editLayout.setOnClickListener(GroupActivityClickListener(this, 3))
        binding.divider.setOnClickListener(ClickRouter(14))
        // The root is made INVISIBLE rather than GONE, so it is still measured and its heights are
        // there for onOffsetChanged while the loading dialog shows.
        showLoadingDialog(android.R.id.content)
        binding.rootLayout.visibility = View.INVISIBLE
        // The observer is attached with this activity as lifecycle owner before the load starts,
        // and its handler gets the activity and the tab list.
        viewModel.groupDetail.observe(this, FunctionObserver(ResultHandlerLambda(this, 17, tabs), 27))
        viewModel.loadGroupDetail(viewModel.groupId)

        // Paddings push the toolbar and content below the transparent status bar, and the
        // toolbar's height grows by the same amount so its visible part keeps its size.
        binding.toolbarContainer.setPadding(0, statusBarHeight, 0, 0)
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0)
        val toolbarLp = binding.toolbarContainer.layoutParams as CollapsingToolbarLayout.LayoutParams
        toolbarLp.height += statusBarHeight
        binding.toolbarContainer.layoutParams = toolbarLp

        // The back button sits in the constraint layout, so it needs its own status-bar margin.
        val backButtonLp = binding.backButton.layoutParams as ConstraintLayout.LayoutParams
        backButtonLp.topMargin = statusBarHeight
        binding.backButton.layoutParams = backButtonLp

        (binding.appBar as AppBarLayout).addOnOffsetChangedListener(this)
    }

    companion object {
        /**
         * Starting value of everScrollY.
         */
        const val INITIAL_ZERO = 0
        // The same marker under the names the community pager and the metronome list read.
        const val COMPANION = 0
        const val INIT_MARKER = 0
    }
}
