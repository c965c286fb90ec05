/*
 * Runs one delayed UI step on VideoActivity, chosen by state: 0 hides the title views, 1 hides the
 * message text, and any other value places and shows the tip below the visible menu's selection
 * list. Showing the tip also posts a state-0 runnable, so the title views are hidden four seconds
 * later.
 */
package app.video

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.garlavio.video.pages.VideoActivity
import config.AppConfig
import eltezo.ui.CallbackHandler

/**
 * 延迟任务
 */
internal class VideoUiRunnable(private val activity: VideoActivity, private val state: Int) : Runnable {

    override fun run() {
        when (state) {
            0 -> activity.hideTitleViews()
            1 -> activity.binding.messageText.setVisibility(View.INVISIBLE)
            else -> {
                // 将提示显示在当前可见菜单的选择列表下方
                val rect = Rect()
                var view: View? = null
                // The main menu holder is checked before the course-detail one. If neither menu is
                // visible, view stays null, and nothing is shown or scheduled.
                when {
                    activity.binding.menuHolder.menus.isVisible -> {
                        view = activity.binding.menuHolder.selectBar.videoSelectList
                    }
                    activity.binding.courseDetail.menuHolder.menus.isVisible -> {
                        view = activity.binding.courseDetail.menuHolder.selectBar.videoSelectList
                    }
                    else -> {
                        view = null
                    }
                }
                view?.apply {
                    getDrawingRect(rect)
                    // getDrawingRect gives the list's bounds in its own coordinates, and this
                    // converts them into the root view's coordinates before they become tipText
                    // margins.
                    activity.binding.root.offsetDescendantRectToMyCoords(this, rect)
                    (activity.binding.tipText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The tip sits below the list, raised by the status bar height.
                        topMargin = rect.bottom - AppConfig.getStatusBarHeight()
                        leftMargin = rect.left
                    }
                    activity.binding.tipMask.setVisibility(View.VISIBLE)
                    activity.binding.tipText.setVisibility(View.VISIBLE)
                    CallbackHandler(activity).apply {
                        postDelayed(VideoUiRunnable(activity, 0), 4000L)
                    }
                }
            }
        }
    }

}
