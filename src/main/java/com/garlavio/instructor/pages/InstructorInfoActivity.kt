/*
 * Shows an instructor's profile screen with a collapsing header and a two-tab pager whose tab
 * strip is a MagicIndicator driven by a CommonNavigator. onCreate binds the layout, builds the tab
 * underline from measured label widths, and connects view model LiveData and the favorite event
 * bus to UI binders. Because the window is drawn edge to edge, it pads and enlarges the header
 * views by the status bar height. The activity registers itself as the app bar's offset listener,
 * so onOffsetChanged runs on each header scroll and shows or hides the compact nav bar.
 */
package com.garlavio.instructor.pages


import com.garlavio.R
import app.binding.ProfileTopBarHolder
import app.community.PageChangeDispatcher
import app.instructor.InstructorTabAdapter
import app.instructor.InstructorFavoriteToggle
import app.logging.LogUtils
import discovery.featured.TabPagerAdapter
import text.measureTextWidth
import app.guide.FunctionObserver
import app.instructor.InstructorInfoBinder
import app.instructor.InstructorInfoLambda
import app.util.DensityUtils
import com.garlavio.data.Instructor
import config.AppConfig
import utils.ToastUtils

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.children

import com.garlavio.instructor.viewmodels.InstructorViewModel
import com.garlavio.ui.activity.QuarolioActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class InstructorInfoActivity : Hilt_InstructorInfoActivity(), AppBarLayout.OnOffsetChangedListener {

    lateinit var binding: ProfileTopBarHolder

    @JvmField
    var instructorId: String? = null

    val viewModel: InstructorViewModel by viewModels()

    /**
     * Read once when the activity is constructed and reused for every padding and height
     * adjustment in onCreate.
     */
    private val statusBarHeight = AppConfig.statusBarHeight()

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        enableEdgeToEdge()
        val view = layoutInflater.inflate(R.layout.instructor_info_activity, null, false)
        // Binding happens before setContentView, so every later binding access in onCreate already
        // has its views.
        binding = ProfileTopBarHolder.bind(view)
        setContentView(view)
        QuarolioActivity.setStatusBarColor(this, R.color.white)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        instructorId = intent?.getStringExtra("id")
        binding.backIcon.setOnClickListener { finish() }
        binding.viewPager.currentItem = DEFAULT_INDEX
        binding.viewPager.adapter = TabPagerAdapter(this)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.25f
        val string = getString(R.string.intro)
        val string2 = getString(R.string.courses)
        // Measured at 25dp bold text, so the underline width matches the tab title as it is
        // rendered.
        val introWidth = string.measureTextWidth(
            AppConfig.dpToPx(25),
            Typeface.defaultFromStyle(Typeface.BOLD)
        )
        val coursesWidth = string2.measureTextWidth(
            AppConfig.dpToPx(25),
            Typeface.defaultFromStyle(Typeface.BOLD)
        )
        val linePagerIndicator: LinePagerIndicator = LinePagerIndicator(this)
        // MODE_EXACTLY makes the line use lineWidth rather than stretching to the tab's full
        // width.
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        linePagerIndicator.yOffset = AppConfig.dpToPx(3).toFloat()
        linePagerIndicator.setColors(getColor(R.color.primary))
        linePagerIndicator.lineHeight = DensityUtils.dp(3).toFloat()
        // Starts at the intro label's width because the pager opens on DEFAULT_INDEX, the intro
        // tab.
        linePagerIndicator.lineWidth = introWidth
        linePagerIndicator.roundRadius = DensityUtils.dp(3).toFloat()
        // The adapter gets both widths and the indicator; note the courses width is passed before
        // the intro width.
        commonNavigator.adapter = InstructorTabAdapter(
            this,
            string,
            string2,
            coursesWidth,
            introWidth,
            linePagerIndicator
        )
        (binding.frameBottom as MagicIndicator).navigator = commonNavigator
        binding.viewPager.registerOnPageChangeCallback(
            PageChangeDispatcher(8, binding.frameBottom)
        )
        // Observers are tied to this activity's lifecycle, so they receive updates only while it
        // is active.
        viewModel.instructorInfo.observe(this, FunctionObserver(InstructorInfoBinder(this, 0), 0))
        viewModel.courseList.observe(this, FunctionObserver(InstructorInfoBinder(this, 1), 0))
        // Favorite changes posted on the "instructor_favorite" bus key are forwarded to the view
        // model while this activity is alive.
        LiveEventBus.get<Instructor>("instructor_favorite").observe(this) { result ->
            viewModel.updateFavoriteState(result)
        }
        InstructorFavoriteToggle(this, findViewById(R.id.instructor_favorite))
        // With no "id" extra, no instructor is requested.
        instructorId?.let {
            InstructorInfoLambda(this, 0).invoke()
        }
        // Move the header content below the status bar
        binding.menuContainer.setPadding(0, statusBarHeight, 0, 0)
        binding.profileLayout.setPadding(0, statusBarHeight, 0, 0)
        binding.navContainer.setPadding(0, statusBarHeight, 0, 0)
        // frameTop and menuContainer grow by the status bar height so the new top padding does not
        // shrink their content area; the params are reassigned so the change is applied.
        val layoutParams = binding.frameTop.layoutParams as AppBarLayout.LayoutParams
        layoutParams.height += statusBarHeight
        binding.frameTop.layoutParams = layoutParams
        val layoutParams2 = binding.menuContainer.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams2.height += statusBarHeight
        binding.menuContainer.layoutParams = layoutParams2
        val backIcon = binding.backIcon
        val marginLayoutParams = backIcon.layoutParams as ConstraintLayout.LayoutParams
        marginLayoutParams.topMargin = statusBarHeight
        backIcon.layoutParams = marginLayoutParams
        (binding.tabBar as AppBarLayout).addOnOffsetChangedListener(this)
        ToastUtils.showLoading(this, android.R.id.content)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        LogUtils.d(
            "onOffsetChanged" + ":" + verticalOffset.toString() + (binding.frameTop.height).toString() + "--"
        )
        // Show the title bar once the header has collapsed under the toolbar
        val i = binding.frameTop.height - binding.menuContainer.height - 10
        // Only the show check includes equality, so an offset exactly at the threshold keeps the
        // bar shown across callbacks.
        if (abs(verticalOffset) >= i && binding.navContainer.visibility != View.VISIBLE) {
            // The visibility checks stop the bar from being set again on every scroll callback.
            binding.navContainer.visibility = View.VISIBLE
            return
        }
        if (abs(verticalOffset) < i && binding.navContainer.visibility == View.VISIBLE) {
            binding.navContainer.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val initFlag = 0
    }
}
