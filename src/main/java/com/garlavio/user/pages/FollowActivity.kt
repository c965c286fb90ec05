/*
 * Shows a two-tab screen for a user, with a tab strip linked to a pager and a separate indicator
 * view that is placed under the chosen tab's custom view. onCreate closes the screen if the
 * user_id extra is empty. Otherwise it inflates the layout, titles the header from user_name,
 * wires the tab and page listeners, attaches the mediator and opens the start tab. updateTabText
 * restyles a tab and, when it is selected, calls updateIndicator. updateIndicator sets the
 * indicator's margin and width from both tabs' screen positions.
 */
package com.garlavio.user.pages

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import discovery.featured.TabPagerAdapter
import app.dispatch3.AccountDeleteBinding
import com.garlavio.R
import decoration.ItemDecorationFactory
import app.user.ui.FollowTabListener
import app.community.OneShotLayoutListener
import app.community.PageChangeDispatcher

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.math.abs

open class FollowActivity : Hilt_FollowActivity() {

    lateinit var binding: AccountDeleteBinding
    val tabTitleResIds = arrayListOf(R.string.follower, R.string.following)

    companion object {
        const val DEFAULT_TAB_INDEX = 0
        const val DEFAULT_INT = 0
    }

    // 更新指示条位置
    fun updateIndicator(positionOffset: Float, newPosition: Int) {
        val divider = binding.indicator
        val layoutParams = divider.layoutParams as ConstraintLayout.LayoutParams
        // These stay at 0 when a tab or its custom view is null, which the check below treats as
        // not yet laid out.
        val firstLocation = intArrayOf(0, 0)
        val secondLocation = intArrayOf(0, 0)
        binding.tabs.getTabAt(0)?.customView?.getLocationOnScreen(firstLocation)
        binding.tabs.getTabAt(1)?.customView?.getLocationOnScreen(secondLocation)
        // 标签尚未完成布局时，等待布局完成后再更新
        if (firstLocation[0] == 0) {
            binding.indicator.viewTreeObserver.addOnGlobalLayoutListener(
                OneShotLayoutListener(this, newPosition, positionOffset, 2)
            )
            return
        }
        if (newPosition == 0) {
            // The left edge moves from tab 0's x toward tab 1's x by the offset. With x values 40
            // and 240 and offset 0.25, the margin is 40 + 200 * 0.25 = 90.
            layoutParams.leftMargin = (firstLocation[0] + (secondLocation[0].toFloat() - firstLocation[0].toFloat()) * positionOffset).toInt()
            // Width moves from tab 0's width toward tab 1's by the width difference times the offset. With widths
            // 100 and 160 and offset 0.5, the width is 130.
            layoutParams.width = ((binding.tabs.getTabAt(0)?.customView?.width ?: 0) +
                    (binding.tabs.getTabAt(0)?.customView?.let {
                        (binding.tabs.getTabAt(1)?.customView?.width ?: 0) - it.width
                    } ?: 0)
                .toFloat() * positionOffset
                    ).toInt()
        } else {
            // Any position other than 0 ignores the offset and snaps straight to tab 1.
            layoutParams.leftMargin = secondLocation[0]
            layoutParams.width = binding.tabs.getTabAt(1)?.customView?.width ?: 0
        }
        // The params are assigned back so the indicator lays out with the new margin and width.
        divider.layoutParams = layoutParams
        // The indicator is shown only once it has been placed.
        if (divider.visibility != View.VISIBLE) {
            divider.visibility = View.VISIBLE
        }
    }

    fun updateTabText(tab: TabLayout.Tab?, selected: Boolean) {
        (tab?.customView as TextView?)?.apply {
            setTextColor(getColor(if (selected) R.color.black1 else R.color.gray1))
            // This keeps the current font family and changes only its style.
            setTypeface(typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
        if (selected) {
            // Tabs are compared by reference, and every tab other than tab 0 counts as index 1. An
            // offset of 0 puts the indicator right under the tab.
            if (binding.tabs.getTabAt(0) == tab) {
                updateIndicator(0f, 0)
            } else {
                updateIndicator(0f, 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showProgressDialog()

        if (TextUtils.isEmpty(intent.getStringExtra("user_id"))) {  // 没找到 user id 直接返回
            finish()
            return
        }
        binding = AccountDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getStringExtra("user_name")?.let {
            binding.header.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding.header.title.text = it
        }

        binding.tabs.addOnTabSelectedListener(FollowTabListener(this))
        binding.pager.registerOnPageChangeCallback(PageChangeDispatcher(4, this))
        binding.pager.adapter = TabPagerAdapter(this, 1)

        TabLayoutMediator(binding.tabs, binding.pager, ItemDecorationFactory(12, this)).attach()  // 关联 TabLayout 和 ViewPager2
        // The pager opens on tab 0 when is_to_follower is true, otherwise on tab 1. Passing false
        // jumps there without the scroll animation.
        binding.pager.setCurrentItem(if (intent.getBooleanExtra("is_to_follower", false)) 0 else 1, false)
    }
}
