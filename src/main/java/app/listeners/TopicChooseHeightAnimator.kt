/*
 * Animates the height of the topic picker list once, after layout. It goes from a given start
 * height to a height worked out from the flexbox line count, and any animator already running on
 * the activity is cancelled and replaced.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.ViewTreeObserver
import anim.TopicChooseAnimListener
import com.garlavio.topic.pages.TopicChooseActivity
import com.google.android.flexbox.FlexboxLayoutManager
import app.util.DensityUtils
import kotlin.jvm.internal.Ref

class TopicChooseHeightAnimator(
    val activity: TopicChooseActivity,
    val adapter: Ref.IntRef,
    val startHeight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.animator?.cancel()
        // The listener removes itself so it acts on a single layout pass.
        activity.binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val lines = (activity.binding.recyclerView.layoutManager as FlexboxLayoutManager).flexLines.size
        // No animation runs when the line count equals the value held in adapter, or when there
        // are no lines yet.
        if (adapter.element == lines || lines == 0) {
            return
        }
        // Example: with 40 px rows, dpToPx(10)=30 and dpToPx(36)=108, three lines give
        // (40+30)*2+108 = 248 px.
        val endHeight =
            (activity.binding.recyclerView.getChildAt(0).height + DensityUtils.dpToPx(10)) * (lines - 1) + DensityUtils.dpToPx(36)
        activity.animator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = 100
            addUpdateListener(TopicChooseAnimListener(1, activity))
            start()
        }
    }
}
