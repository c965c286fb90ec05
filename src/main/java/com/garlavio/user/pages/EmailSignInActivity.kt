/*
 * Hosts the email sign-in and sign-up pages in a ViewPager2 linked to a TabLayout, with a separate
 * indicator view that slides and resizes between the two tabs. onCreate builds the pager from a
 * shared title list, lets TabLayoutMediator with a TabConfigurator create the tabs, and registers
 * listeners for tab selection and page changes. Page scroll callbacks reach handlePageScrolled,
 * which calls setTabIndicator. If the tabs have not been laid out yet, setTabIndicator defers
 * itself with a one-shot layout listener and the same arguments.
 */
package com.garlavio.user.pages

import adapters.GroupPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import bindings.ActEmailSignInBinding
import com.garlavio.R
import com.google.android.material.tabs.TabLayoutMediator
import app.community.OneShotLayoutListener
import app.community.PageChangeDispatcher
import dagger.hilt.android.AndroidEntryPoint
import logging.logDebug
import app.sync.TabConfigurator
import app.user.ui.EmailSignInTabListener
import kotlin.math.abs

@AndroidEntryPoint
class EmailSignInActivity : Hilt_EmailSignInActivity() {
    lateinit var binding: ActEmailSignInBinding

    companion object {

        /** The pager's scroll (PageChangeDispatcher kind 3) moves the tab indicator with it. */
        @JvmStatic
        fun handlePageScrolled(activity: EmailSignInActivity, position: Int, positionOffset: Float) {
            setTabIndicator(activity, position, positionOffset)
        }

        /**
         * During the scroll from page 0 to page 1, leftMargin moves linearly between the two tabs'
         * screen x positions. With tabs at 100 and 300 and an offset of 0.5, the margin is 200.
         * The width moves from tab 0's width to tab 1's width: with widths 80 and 120 at offset
         * 0.5, it becomes 80 + 40 × 0.5 = 100. Any other position snaps the indicator onto tab 1.
         */
        @JvmStatic
        fun setTabIndicator(
            activity: EmailSignInActivity,
            position: Int,
            positionOffset: Float
        ) {
            "setTabIndicator position:$position------positionOffset:$positionOffset".logDebug()
            val param = activity.binding.mEmailSignInTabIndicator.layoutParams as ConstraintLayout.LayoutParams
            val tab1Location = intArrayOf(0, 0)
            val tab2Location = intArrayOf(0, 0)
            val tab1 = activity.getTabView(0)
            val tab2 = activity.getTabView(1)
            tab1?.getLocationOnScreen(tab1Location)
            tab2?.getLocationOnScreen(tab2Location)
            // Tab positions are unknown until the tabs have been laid out
            if (tab1Location[0] == 0) {
                // Nothing is changed in this case; the listener receives the same position and
                // offset, plus the constant 1.
                activity.binding.mEmailSignInTabIndicator.viewTreeObserver.addOnGlobalLayoutListener(
                    OneShotLayoutListener(
                        activity,
                        position,
                        positionOffset,
                        1
                    )
                )
                return
            }
            if (position == 0) {
                param.leftMargin =
                    ((tab1Location[0] + ((tab2Location[0] - tab1Location[0]) * positionOffset))).toInt()
                param.width = ((activity.getTabView(0)?.width ?: 0) + (if ((tab1?.width
                        ?: 0) > (tab2?.width ?: 0)
                ) (-abs(
                    ((activity.getTabView(0)?.width ?: 0) - (activity.getTabView(1)?.width ?: 0))
                )) else (abs(
                    ((activity.getTabView(0)?.width ?: 0) - (activity.getTabView(1)?.width ?: 0))
                ))) * positionOffset).toInt()
            } else {
                param.leftMargin = tab2Location[0]
                param.width = (activity.getTabView(1)?.width ?: 0)
            }
            activity.binding.mEmailSignInTabIndicator.layoutParams = param
            // The indicator is only made visible once real coordinates have been applied to it.
            if (!activity.binding.mEmailSignInTabIndicator.isVisible) {
                activity.binding.mEmailSignInTabIndicator.isVisible = true
            }
        }
    }

    /**
     * Returns the tab's custom view if it has one, otherwise the first TextView child of the tab's
     * view. Returns null when there is no tab at that index or no TextView in it.
     */
    private fun getTabView(position: Int): View? {
        val tab = binding.mEmailSignInTabLayout.getTabAt(position)
        if (tab != null) {
            if (tab.customView != null) {
                return tab.customView
            }
            for (i in 0 until (tab.view).childCount) {
                val tabChildAt = (tab.view).getChildAt(i)
                if (tabChildAt is TextView) {
                    return tabChildAt
                }
            }
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showProgressDialog()
        // ADJUST_PAN makes the window pan to keep the focused field visible when the keyboard
        // opens, instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = ActEmailSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.mEmailSignInBack.setOnClickListener {
            finish()
        }

        // The same title list feeds both the pager adapter and the tab configurator, so tab labels
        // and pages stay aligned by index.
        val titles = arrayListOf(R.string.title_sign_in, R.string.title_sign_up)
        binding.mEmailSignInViewPage2.adapter = GroupPagerAdapter(this, titles, 1)

        TabLayoutMediator(
            binding.mEmailSignInTabLayout,
            binding.mEmailSignInViewPage2,
            TabConfigurator(this, 16, titles)
        ).attach()
        binding.mEmailSignInTabLayout.addOnTabSelectedListener(EmailSignInTabListener(this))

        binding.mEmailSignInViewPage2.registerOnPageChangeCallback(
            PageChangeDispatcher(
                3, this
            )
        )

        binding.mEmailSignInViewPage2.setCurrentItem(0)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later getIntent calls return the newest intent rather
        // than the one that first launched the activity.
        setIntent(intent)
    }

}
