/*
 * Draws dividers between RecyclerView rows in one of two styles chosen by the constructor.
 * getItemOffsets reserves space below each row and onDraw fills it, so the two must agree on
 * height. The no-argument constructor gives a 12dp block under every row, and the
 * LanguagesActivity one gives a 1dp line inset 16dp on both sides. onDraw casts the layout manager
 * to LinearLayoutManager, so any other kind makes the cast throw.
 */
package list.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavio.R
import com.garlavio.settings.pages.LanguagesActivity
import app.util.DensityUtils

/**
 * @Description 分割线装饰
 */
class ListDividerDecoration : RecyclerView.ItemDecoration {

    // 0: block of dividerSize under every item; otherwise: 1dp line inset by dividerSize, none after the last item
    private val orientation: Int
    private val dividerSize: Int
    private val paint: Paint

    constructor() : super() {
        orientation = 0
        dividerSize = DensityUtils.dp(12)
        paint = Paint()
        paint.color = Color.parseColor("#FFF7F7F7")
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    /**
     * The activity is used only to resolve the white color; orientation 1 takes the else branch in
     * both overrides.
     */
    constructor(activity: LanguagesActivity) : super() {
        orientation = 1
        dividerSize = DensityUtils.dp(16)
        paint = Paint()
        paint.color = activity.getColor(R.color.white)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (orientation) {
            0 -> {
                // Calling super first zeroes outRect, so only the bottom offset is set and rows
                // get no side or top spacing.
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = dividerSize
                return
            }

            else -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter
                // With 5 items, positions 0 to 3 get a 1dp gap and position 4 gets none; with no
                // adapter, every row gets the gap.
                if (adapter == null || position != adapter.itemCount - 1) {
                    outRect.bottom = DensityUtils.dp(1)
                }
                return
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (orientation) {
            0 -> {
                val layoutManager = parent.layoutManager as LinearLayoutManager
                val offsetPos = layoutManager.findFirstVisibleItemPosition()
                val childCount = layoutManager.childCount
                // The loop walks attached children by index, not by adapter position, drawing from
                // each child's bottom edge across the parent's padded width.
                for (i in 0 until childCount) {
                    val childAt = layoutManager.getChildAt(i)
                    if (childAt != null) {
                        val top = childAt.bottom.toFloat()
                        val paddingLeft = parent.paddingLeft.toFloat()
                        val bottom = childAt.bottom + dividerSize.toFloat()
                        canvas.drawRect(
                            paddingLeft,
                            top,
                            ((parent.width - parent.paddingRight).toFloat()),
                            bottom,
                            paint
                        )
                    }
                }
            }

            else -> {
                val layoutManager = parent.layoutManager as LinearLayoutManager
                val offsetPos = layoutManager.findFirstVisibleItemPosition()
                val childCount = layoutManager.childCount
                // With a parent 360px wide, no padding and dividerSize 48px, the line spans x from
                // 48 to 312 and is 1dp tall below the child.
                for (i in 0 until childCount) {
                    val childAt = layoutManager.getChildAt(i)
                    if (childAt != null) {
                        val top = childAt.bottom.toFloat()
                        val left = parent.paddingLeft.toFloat() + dividerSize
                        val bottom =  childAt.bottom + DensityUtils.dp(1).toFloat()
                        canvas.drawRect(
                            left,
                            top,
                            ((parent.width - parent.paddingRight - dividerSize).toFloat()),
                            bottom,
                            paint
                        )
                    }
                }
            }
        }
    }
}
