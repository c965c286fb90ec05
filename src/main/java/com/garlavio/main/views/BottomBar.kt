/*
 * A horizontal row of equally wide menu items, each tied to one page of a ViewPager2. setMenus
 * inflates one item per SourcePair, fills in its icon and title, collects each pair's primary
 * value as a page, and picks the tag to focus. It then applies that tag through setSelected, which
 * colours the matching item and moves the pager. setViewPager hands the collected pages to a
 * GroupPagerAdapter and jumps to the selected item. It needs setMenus to have run first; otherwise
 * there are no items and it returns without moving the pager.
 */
package com.garlavio.main.views

import adapters.GroupPagerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garlavio.R
import app.course.ui.ItemClickListener
import app.pair.SourcePair

class BottomBar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0, 0) {
    companion object {
        const val INITIAL_INDEX = 0
    }

    // Counts the current items; it is 0 until setMenus has run.
    private val menuCount get() = menuViews?.size ?: 0
    // One page per menu: the function that makes its fragment.
    private val fragments = mutableListOf<Any>()

    private var viewPager: ViewPager2? = null
    private var selectedTag: String? = null
    private var menuViews: MutableList<View>? = null

    val menus: List<View>? get() = menuViews

    init {
        orientation = HORIZONTAL
    }

    fun setMenus(vararg menus: SourcePair) {
        fragments.clear()
        // Likewise the items of earlier calls go, and the selection is applied again to the new ones.
        removeAllViews()
        // Clearing the tag stops setSelected at the end of this method from returning early when
        // the same tag is chosen again.
        selectedTag = null
        // Inflating with attachToRoot false still yields LinearLayout params from this parent;
        // width 0 with weight 1 splits the bar evenly among the items, which are then added by
        // hand.
        menuViews = MutableList(menus.size) {
            LayoutInflater.from(context).inflate(R.layout.layout_bottom_bar_menu, this, false)
                .apply {
                    (layoutParams as LayoutParams).apply {
                        width = 0
                        weight = 1f
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    addView(this)
                    tag = menus[it].tag
                }
        }
        // Falls back to "course" when no menu is ready; if several are ready, the last one wins.
        var focusTag = "course"
        menus.forEachIndexed { index, menu ->
            menuViews?.let { itemList ->
                itemList[index].apply {
                    findViewById<ImageView>(R.id.menu_item_icon).setImageResource(menu.cursor)
                    findViewById<TextView>(R.id.menu_item_title).setText(menu.limit)
                }
                fragments += menu.primary
                if (menu.ready) {
                    focusTag = menu.tag
                }
                // Each item's click listener receives that pair's secondary value, the pair itself
                // and this bar.
                itemList[index].setOnClickListener(ItemClickListener(menu.secondary as Function1<Any?, Any?>, menu, this))
            }
        }
        setSelected(focusTag)
    }


    fun setSelected(tabTag: String) {
        // Returning early on an unchanged tag skips recolouring the items and moving the pager.
        if (selectedTag == tabTag) return
        selectedTag = tabTag
        // Starting at -1 makes an unmatched tag fall back to page 0; for example, tag "x" with no
        // matching item gives index -1 and then setCurrentItem(0).
        var index = INITIAL_INDEX - 1
        menuViews?.let {
            it.forEachIndexed { idx, menuView ->
                val isSelected = tabTag == menuView.tag
                if (isSelected) index = idx
                menuView.findViewById<ImageView>(R.id.menu_item_icon).isSelected = isSelected
                menuView.findViewById<TextView>(R.id.menu_item_title).setTextColor(resources.getColor(
                        if (isSelected)
                            R.color.brand_purple
                        else
                            R.color.main_gray,
                        menuView.context.theme
                    ))
            }
        }
        // Passing false jumps to the page without the smooth-scroll animation.
        viewPager?.setCurrentItem(if (index >= INITIAL_INDEX) index else INITIAL_INDEX, false)
    }

    fun setViewPager(pager: ViewPager2) {
        this.viewPager = pager
        val adapter = GroupPagerAdapter(context as AppCompatActivity, fragments)
        pager.adapter = adapter
        menuViews?.let {
            // A position of -1 means nothing is selected, so the pager stays on its default page.
            val position = it.indexOfFirst { iter -> iter.tag == selectedTag }
            if (position != -1) {
                pager.setCurrentItem(position)
            }
        } ?: return
    }
}
