/*
 * Shows a full-screen transparent popup with a row of LikeLayout icons above an anchor view. It
 * forwards drag touches from a LongClickLayout into that row and animates the background width
 * when a code is set. On dismiss it plays a parabola exit animation. The constructor inflates and
 * binds the layout, then sets the content view, which wires the listeners and sizes bgView through
 * updateLikeWidth. showAt positions the views, clears dismissed and shows the window; dismiss uses
 * that flag so listener.onDismiss runs once per show.
 */
package app.gardano.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import androidx.viewbinding.ViewBindings
import config.AppConfig
import app.dispatch3.ImagePreviewBinding
import app.post.edit.LikeActionListener
import app.util.DensityUtils
import com.garlavio.R
import com.garlavio.post.views.LikeLayout
import com.garlavio.views.LongClickLayout

internal class LikePopupWindow(context: Context, @JvmField val listener: TagLongClickListener) : PopupWindow(context), LikeActionListener {
    val binding: ImagePreviewBinding
    var code: String? = null
    @JvmField var title: String? = null
    /**
     * touchStart stays null until dispatchTouchToLikeLayout sees its first event; moved turns true
     * once the drag passes the 10px threshold.
     */
    var moved = false
    var touchStart: Point? = null
    var animator: ValueAnimator? = null
    @JvmField var dismissed = false
    @JvmField var anchorView: View? = null
    /**
     * Set in showAt to the anchor height plus 12dp, then used as bgView's bottom margin and as
     * part of likeLayout's bottom padding.
     */
    var bottomOffset = 0

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_image_preview, null, false)
        val id = R.id.bgView
        val findViewById = ViewBindings.findChildViewById<View>(inflate, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        val id2 = R.id.topView
        val findViewById2 = ViewBindings.findChildViewById<View>(inflate, id2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id2)))
        val root = inflate as ConstraintLayout
        val id3 = R.id.likeLayout
        val findViewById3 = ViewBindings.findChildViewById<LikeLayout>(inflate, id3)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id3)))
        this.binding = ImagePreviewBinding(root, findViewById, findViewById2, root, findViewById3)
        Handler(Looper.getMainLooper())
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun dispatchTouchToLikeLayout(motionEvent: MotionEvent?, longClickLayout: LongClickLayout) {
        motionEvent ?: return
        if (!isShowing) return
        val point = touchStart
        if (point == null) {
            touchStart = Point(motionEvent.x.toInt(), motionEvent.y.toInt())
            return
        }
        // Ignore the touch until it has moved at least 10px away from where it started
        if (!moved) {
            // The squared distance avoids a square root: a move of (6, 8) gives 36 + 64 = 100,
            // which is not below 100, so it counts as moved.
            if (Math.pow((point.x - motionEvent.x).toDouble(), 2.0).toFloat() +
                    Math.pow((point.y - motionEvent.y).toDouble(), 2.0).toFloat() < 100) {
                return
            }
            moved = true
        }
        val targetLocation = intArrayOf(0, 0)
        val likeLocation = intArrayOf(0, 0)
        longClickLayout.getLocationOnScreen(targetLocation)
        binding.likeLayout.getLocationOnScreen(likeLocation)
        // The event is mapped into likeLayout's coordinates: x shifts by the gap between the two
        // screen lefts, and y shifts by the height difference. With lefts at 300 and 100, an event
        // at x 50 arrives at x 250.
        val x = targetLocation[0] - likeLocation[0]
        val likeLayout = binding.likeLayout
        likeLayout.dispatchTouchEvent(MotionEvent.obtain(
            motionEvent.downTime, motionEvent.eventTime, motionEvent.action,
            motionEvent.x + x, motionEvent.y + (likeLayout.height - longClickLayout.height),
            motionEvent.metaState
        ).also {
            if (!likeLayout.touchStarted) likeLayout.touchStarted = true
        })
    }

    fun updateLikeWidth(code: String?, force: Boolean) {
        // code is stored before the layout-params check. After an early return, a repeat call with
        // the same code does nothing unless force is set.
        if (this.code != code || force) {
            this.code = code
            val marginParams = binding.bgView.layoutParams as? ConstraintLayout.LayoutParams ?: return
            // Without a code, the width is the padding plus one itemSize per child. With a code,
            // it is one extra item minus two itemMargin (shl 1 doubles). For padding 32, itemSize
            // 40 and 5 children, that gives 232 versus 272 minus twice itemMargin.
            val newWidth = if (TextUtils.isEmpty(code)) {
                (binding.likeLayout.paddingStart + binding.likeLayout.paddingEnd) + LikeLayout.itemSize * binding.likeLayout.childCount
            } else {
                (binding.likeLayout.paddingStart + binding.likeLayout.paddingEnd) + LikeLayout.itemSize * (binding.likeLayout.childCount + 1) - (LikeLayout.itemMargin shl 1)
            }
            // Cancelling first stops two animators writing the same params. The new one starts at
            // the current width and, through mode 0, reassigns bgView's params on every frame for
            // 200ms.
            animator?.cancel()
            animator = ValueAnimator.ofInt(marginParams.width, newWidth).apply {
                duration = 200
                addUpdateListener(AnimatorUpdateHandler(marginParams, 0, this@LikePopupWindow))
            }
            animator?.start()
        }
    }

    fun showAt(view: View?) {
        view?.let {
            val location = intArrayOf(0, 0)
            it.getLocationOnScreen(location)
            (binding.topView.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                location[1] - AppConfig.getStatusBarHeight() + it.height
            val t = DensityUtils.dpToPx(12)
            bottomOffset = it.height + t
            binding.bgView.layoutParams = (binding.bgView.layoutParams as ConstraintLayout.LayoutParams).also { p -> p.bottomMargin = bottomOffset }
            binding.likeLayout.setPadding(DensityUtils.dpToPx(8), DensityUtils.dpToPx(12), DensityUtils.dpToPx(8), bottomOffset + DensityUtils.dpToPx(10))
            // Icons are reset to unscaled before each show.
            for (child in binding.likeLayout) {
                child.scaleX = 1.0f
                child.scaleY = 1.0f
            }
            dismissed = false
            showAsDropDown(it)
        }
    }

    override fun dismiss() {
        // Repeat calls return here while the exit animation runs.
        if (dismissed) return
        dismissed = true
        TextUtils.isEmpty(title)
        listener.onDismiss()
        val view = anchorView
        if (view == null) {
            super.dismiss()
            return
        }
        val left = view.left
        // screenX is the anchor's horizontal centre in its parent minus 20dp, and it is the
        // distance animatorToX travels; step is 80dp.
        val screenX = (view.right + left) / 2 - DensityUtils.dpToPx(20)
        val step = DensityUtils.dpToPx(80)
        val anchorLocation = intArrayOf(0, 0)
        view.getLocationOnScreen(anchorLocation)
        val bgLocation = intArrayOf(0, 0)
        binding.bgView.getLocationOnScreen(bgLocation)
        binding.bgView.visibility = View.GONE
        val centerY = (binding.bgView.height / 2 + bgLocation[1]).toFloat()
        val anchorY = anchorLocation[1].toFloat()
        // Parameters of the parabola the chosen icon follows back to its anchor
        val tanValue = screenX * step / (step * 2 + (centerY - (view.height / 2.0f + anchorY)))
        val k = step.toFloat() / Math.pow(tanValue.toDouble(), 2.0).toFloat()
        val animatorToX = ValueAnimator.ofFloat(0.0f, screenX.toFloat())
        animatorToX.addUpdateListener(ParabolaUpdateListener(screenX, view, tanValue, k, step))
        // Only anchorView stays visible among likeLayout's children during the flight.
        for (child in binding.likeLayout) {
            if (!child.equals(anchorView)) {
                child.visibility = View.INVISIBLE
            }
        }
        // The real PopupWindow dismissal waits for the 500ms animation to end, so the window stays
        // on screen until then.
        animatorToX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super@LikePopupWindow.dismiss()
            }
        })
        animatorToX.duration = 500
        animatorToX.start()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Makes the window focusable and outside-touchable over a transparent background. Icon
        // clicks go to this listener and container clicks go to dismiss. The forced width call
        // sizes bgView even while code is null.
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.likeLayout.setOnLikeClickListener(this)
        binding.container.setOnClickListener { dismiss() }
        updateLikeWidth(code, force = true)
    }
}
