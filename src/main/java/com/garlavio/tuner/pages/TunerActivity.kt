/*
 * Runs the tuner screen. onCreate reads the stored instrument type from MMKV into viewModel.mode,
 * builds one clickable FrameLayout per string with a note label, and places those frames on the
 * dial panel using per-mode ConstraintLayout rules scaled to the screen width. highlightString
 * moves the selection: it restyles the old and new frames, swaps the panel image through
 * updateDialImage, re-anchors the pointer view beside the chosen frame, and hides the pointer,
 * note text and Lottie view. showFirstAnimation and showSecondAnimation make the pointer visible
 * again with a looping frame animation, and handleMessage resets this state on message codes 10
 * and 20. The view model holds mode, pitchIndex and the pitch tracker handle, which onPause
 * releases and onResume follows with an audio permission request.
 */
package com.garlavio.tuner.pages

import app.analytics.EventParamCollector
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.dispatch3.MainBinding
import tuner.listeners.ToggleCheckListener
import tuner.listeners.TunerPitchAction
import app.click.ClickRouter
import com.airbnb.lottie.LottieAnimationView
import com.garlavio.main.pages.MainActivity
import com.garlavio.me.tuner.JNIPitchTrack
import com.garlavio.tuner.viewmodels.TunerViewModel
import com.garlavio.ui.activity.QuarolioActivity
import com.garlavio.views.TunerDialView
import com.tencent.mmkv.MMKV
import app.common2.AppUtils
import app.common2.SharedState
import config.AppConfig
import app.clicks.ClickDispatcher
import androidx.viewbinding.ViewBindings
import app.binding.BindingHolder
import app.listeners.ActivityClickListener
import app.permission.PermissionHelper
import app.util.DensityUtils

/**
 * One activity body serves both orientations; every size and margin choice goes through
 * isLandscape() at call time, so the same instance lays out differently when the configuration
 * differs.
 */
open class TunerActivity : Hilt_TunerActivity() {

    /**
     * Adds nothing over the base class, so portrait or landscape behaviour comes from the actual
     * configuration, not from which subclass was launched.
     */
    class TunerActivityPortrait : TunerActivity()
    class TunerActivityLandscape : TunerActivity()

    /**
     * Assigned in onCreate before any other member reads it; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BindingHolder
    /**
     * Stopped, released and set to null in onDestroy, so it must be recreated after that if it is
     * needed again.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Cleared together with hiding the Lottie view when message 20 arrives.
     */
    @JvmField
    var lottieShowing = false
    @JvmField
    var hasStarted = false

    /**
     * Activity-scoped through viewModels, so mode, pitchIndex, running and the tracker handle
     * survive recreation on rotation, while views and stringViews are rebuilt.
     */
    val viewModel by viewModels<TunerViewModel>()

    // 动画显示
    var firstAnimation: AnimationDrawable? = null
    /**
     * Built lazily on the first showSecondAnimation call and reused after that, the same way as
     * firstAnimation.
     */
    var secondAnimation: AnimationDrawable? = null

    /**
     * Maps a string index from 0 to stringCount - 1 to its frame on the dial panel.
     * highlightString looks frames up by that index, so the keys must stay contiguous from 0.
     */
    @JvmField
    val stringViews = hashMapOf<Int, FrameLayout>()

    /**
     * Dispatches on msg.what; codes other than 10 and 20 are ignored.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            10 -> {
                // While running, highlightString(-1) clears the selection and, through its index
                // == -1 branch, also blanks the dial. When not running, the selection and
                // pitchIndex are kept and only the dial, note text, Lottie view and pointer are
                // hidden.
                if (viewModel.running) {
                    highlightString(-1)
                } else {
                    val dial = binding.dial
                    // sentinel value: no pitch shown
                    dial.value = -1000f
                    dial.highlighted = false
                    dial.showIndicator = false
                    dial.invalidate()
                    binding.noteText.text = ""
                    binding.lottie?.visibility = View.GONE
                    binding.panel.pointer.visibility = View.GONE
                }
            }

            // Hides the Lottie view and clears lottieShowing in the same step so the flag matches
            // what is on screen.
            20 -> {
                binding.lottie?.visibility = View.GONE
                lottieShowing = false
            }
        }
    }

    /**
     * Chooses the panel image from the pair (mode, pitchIndex). An out-of-range pitchIndex,
     * including -1, falls to that mode's else image, and a mode not listed yields 0.
     */
    fun updateDialImage() {
        val imageParams = binding.panel.instrumentImage.layoutParams as ConstraintLayout.LayoutParams
        // Sets the image's width-to-height ratio for ConstraintLayout sizing; only mode 4 uses the
        // slightly different ratio.
        imageParams.dimensionRatio = if (viewModel.mode != 4) "1125:1587" else "1128:1590"
        val imageRes = when (viewModel.mode) {
            -1 -> when (viewModel.pitchIndex) {
                0 -> 2131231607
                1 -> 2131231608
                2 -> 2131231609
                3 -> 2131231610
                4 -> 2131231611
                5 -> 2131231612
                else -> 2131231606
            }

            0 -> when (viewModel.pitchIndex) {
                0 -> 2131231601
                1 -> 2131231602
                2 -> 2131231603
                3 -> 2131231604
                else -> 2131231600
            }

            1 -> when (viewModel.pitchIndex) {
                0 -> 2131231593
                1 -> 2131231594
                2 -> 2131231595
                3 -> 2131231596
                4 -> 2131231597
                5 -> 2131231598
                else -> 2131231592
            }

            4 -> when (viewModel.pitchIndex) {
                0 -> 2131231615
                1 -> 2131231616
                2 -> 2131231617
                3 -> 2131231618
                else -> 2131231614
            }

            5 -> when (viewModel.pitchIndex) {
                0 -> 2131231589
                1 -> 2131231590
                2 -> 2131231591
                else -> 2131231588
            }

            else -> 0
        }
        // Image id 0 is passed through unchanged for unlisted modes.
        binding.panel.instrumentImage.setImageResource(imageRes)
    }

    /**
     * Moves the selection to index, where -1 means no string. The old frame is restyled before
     * pitchIndex is overwritten, because that is the only place the old index is read. It then
     * re-anchors the pointer to the new frame, hides it, and clears the note text and the Lottie
     * view.
     */
    fun highlightString(index: Int) {
        // Resets the old frame to the same unselected background and text colour that onCreate
        // gave new frames. It is skipped when nothing was selected.
        if (viewModel.pitchIndex >= 0) {
            stringViews[viewModel.pitchIndex]?.getChildAt(0)
                ?.setBackgroundResource(if (isLandscape()) 2131230978 else 2131230979)
            (stringViews[viewModel.pitchIndex]?.getChildAt(0) as TextView?)
                ?.setTextColor(getColor(if (isLandscape()) 2131100503 else 2131100504))
        }
        // Writing only on change leaves the view model field untouched when the same index is
        // chosen again.
        if (viewModel.pitchIndex != index) {
            viewModel.pitchIndex = index
        }
        // With index -1 the map lookup returns null, so no frame gets the selected style.
        stringViews[viewModel.pitchIndex]?.getChildAt(0)
            ?.setBackgroundResource(if (isLandscape()) 2131230976 else 2131230977)
        (stringViews[viewModel.pitchIndex]?.getChildAt(0) as TextView?)
            ?.setTextColor(getColor(if (isLandscape()) 2131100505 else 2131100510))
        // Runs after pitchIndex is updated so the panel image matches the new selection.
        updateDialImage()

        // Pointer size is 40dp in landscape and 25dp in portrait, applied through the same layout
        // params object that is re-anchored below.
        val pointerSize = binding.panel.pointer.layoutParams
        pointerSize.width = DensityUtils.dpToPx(if (isLandscape()) 40 else 25)
        pointerSize.height = DensityUtils.dpToPx(if (isLandscape()) 40 else 25)

        val pointer = binding.panel.pointer
        // Added frames come after the pointer in the panel, so bringing it to the front keeps it
        // drawn above them.
        pointer.bringToFront()
        // Rotation is reset for every call; only modes -1, 0 and 5 tilt it back to 25 degrees.
        pointer.rotation = 0f
        val params = pointer.layoutParams as ConstraintLayout.LayoutParams
        // Params are reused from the last placement, so earlier anchors must go. For example,
        // moving in mode 1 from index 0 (end-anchored) to index 3 (start-anchored) would otherwise
        // keep endToEnd and pin the pointer to both sides.
        clearConstraints(params)
        // Width-relative scale. For example, a 1080 px portrait screen gives 1080 / 875 ≈ 1.234,
        // so a 40 margin becomes 49 px; in landscape the divisor is 375.
        val scale = AppConfig.screenWidth() / (if (isLandscape()) 375f else 875f)
        // A mode not listed here leaves the pointer with cleared constraints.
        when (viewModel.mode) {
            -1 -> {
                pointer.rotation = 25f
                val startMargin = 40 * scale
                // The loop only matches when pitchIndex is between 0 and size - 1, so with -1
                // no anchor is set. The lookup by i relies on stringViews keys running 0 through
                // size - 1.
                for (i in 0 until stringViews.size) {
                    if (i == viewModel.pitchIndex) {
                        val view = stringViews[i]!!
                        params.startToStart = view.id
                        params.topToTop = view.id
                        params.leftMargin = startMargin.toInt()
                        pointer.layoutParams = params
                        break
                    }
                }
            }

            // Same anchoring as mode -1 plus a top offset. For example, with scale 1.234 the
            // offset is 12 × 1.234 ≈ 14 px.
            0 -> {
                pointer.rotation = 25f
                val startMargin = 40 * scale
                val topMargin = 12 * scale
                for (i in 0 until stringViews.size) {
                    if (i == viewModel.pitchIndex) {
                        val view = stringViews[i]!!
                        params.startToStart = view.id
                        params.topToTop = view.id
                        params.leftMargin = startMargin.toInt()
                        params.topMargin = topMargin.toInt()
                        pointer.layoutParams = params
                        break
                    }
                }
            }

            // Indexes 0 to 2 are the right column built in onCreate's mode 1 layout, so the
            // pointer is pinned to the parent end there. Indexes 3 and up sit in the left column,
            // so it is pinned to the parent start. Only the vertical anchor follows the frame.
            1 -> {
                val sideMargin = (if (isLandscape()) 60 else 47) * scale
                for (i in 0 until stringViews.size) {
                    if (i == viewModel.pitchIndex) {
                        val view = stringViews[i]
                        if (i < 3) {
                            params.endToEnd = 0
                            params.topToTop = view!!.id
                            params.rightMargin = sideMargin.toInt()
                        } else {
                            params.startToStart = 0
                            params.topToTop = view!!.id
                            params.leftMargin = sideMargin.toInt()
                        }
                        pointer.layoutParams = params
                        break
                    }
                }
            }

            // Matches onCreate's mode 4 layout, where indexes 0 and 1 form the right column and 2
            // and 3 the left. The margins 59 and 52 are scaled the same way.
            4 -> {
                for (i in 0 until stringViews.size) {
                    if (i == viewModel.pitchIndex) {
                        val view = stringViews[i]
                        if (i < 2) {
                            params.endToEnd = 0
                            params.topToTop = view!!.id
                            params.rightMargin = (59 * scale).toInt()
                        } else {
                            params.startToStart = 0
                            params.topToTop = view!!.id
                            params.leftMargin = (52 * scale).toInt()
                        }
                        pointer.layoutParams = params
                        break
                    }
                }
            }

            // Like mode 0 but with smaller offsets, which fit the three-frame layout of mode 5.
            5 -> {
                pointer.rotation = 25f
                val startMargin = 36 * scale
                val topMargin = 10 * scale
                for (i in 0 until stringViews.size) {
                    if (i == viewModel.pitchIndex) {
                        val view = stringViews[i]!!
                        params.startToStart = view.id
                        params.topToTop = view.id
                        params.topMargin = topMargin.toInt()
                        params.leftMargin = startMargin.toInt()
                        pointer.layoutParams = params
                        break
                    }
                }
            }
        }
        // Only clearing the selection blanks the dial here; moving to a real index leaves the dial
        // value as it was.
        if (index == -1) {
            val dial = binding.dial
            // sentinel value: no pitch shown
            dial.value = -1000f
            dial.highlighted = false
            dial.showIndicator = false
            dial.invalidate()
        }
        // The pointer stays hidden after every call until showFirstAnimation or
        // showSecondAnimation makes it visible.
        if (binding.panel.pointer.visibility != View.GONE) {
            binding.panel.pointer.visibility = View.GONE
        }
        binding.noteText.text = ""
        binding.lottie?.visibility = View.GONE
    }

    /**
     * Shows the pointer with the first looping frame animation. The drawable is swapped in and
     * started only when the pointer isn't already showing it, so repeated calls do not restart the
     * cycle.
     */
    fun showFirstAnimation() {
        if (binding.panel.pointer.visibility != View.VISIBLE) {
            binding.panel.pointer.visibility = View.VISIBLE
        }
        if (firstAnimation == null) {
            // The local helper reads firstAnimation when it is called, so the assignment at the
            // next step must come before the loop that calls it.
            fun addFrame(resId: Int) {
                val drawable = ResourcesCompat.getDrawable(resources, resId, theme)
                if (drawable != null) {
                    // Every frame lasts 40 ms. The 51 ids in the range give a cycle of 51 × 40 =
                    // 2040 ms; ids that resolve to no drawable are skipped.
                    firstAnimation!!.addFrame(drawable, 40)
                }
            }
            firstAnimation = AnimationDrawable()
            // the frames are consecutive drawable ids
            for (resId in 2131231204..2131231254) {
                addFrame(resId)
            }
            firstAnimation?.isOneShot = false
        }
        // Switching from the second animation to this one replaces the drawable; showing the same
        // one again falls through without touching it.
        if (binding.panel.pointer.drawable != firstAnimation) {
            binding.panel.pointer.setImageDrawable(firstAnimation)
            val animation = firstAnimation
            if (animation == null || !animation.isRunning) {
                // AnimationDrawable.run() advances a frame and schedules the next one; the
                // isRunning check keeps an already cycling drawable from being pushed along.
                firstAnimation?.run()
            }
        }
    }

    /**
     * Same flow as showFirstAnimation but with a second frame range, built once and cached in
     * secondAnimation.
     */
    fun showSecondAnimation() {
        if (binding.panel.pointer.visibility != View.VISIBLE) {
            binding.panel.pointer.visibility = View.VISIBLE
        }
        if (secondAnimation == null) {
            fun addFrame(resId: Int) {
                val drawable = ResourcesCompat.getDrawable(resources, resId, theme)
                if (drawable != null) {
                    secondAnimation!!.addFrame(drawable, 40)
                }
            }
            // Assigned before the loop because addFrame dereferences secondAnimation on each call.
            secondAnimation = AnimationDrawable()
            // the frames are consecutive drawable ids
            for (resId in 2131231510..2131231560) {
                addFrame(resId)
            }
        }
        if (binding.panel.pointer.drawable != secondAnimation) {
            binding.panel.pointer.setImageDrawable(secondAnimation)
            val animation = secondAnimation
            if (animation == null || !animation.isRunning) {
                secondAnimation?.run()
            }
        }
    }

    /**
     * Builds the screen in a fixed order: colours, view lookup into binding, content view, mode
     * from MMKV, string frames, per-mode layout, default selection, listeners, analytics event,
     * then window flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 状态栏
        QuarolioActivity.setStatusBarColor(this, 2131099698)
        // Uses the same colour resource as the status bar call above it.
        window.navigationBarColor = getColor(2131099698)

        // Builds the exception for a missing required view, naming the resource so a layout
        // mismatch shows which id failed.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Inflated with no parent and attached later through setContentView(layout), so root's
        // layout params come from that call.
        val root = LayoutInflater.from(this).inflate(2131492966, null, false)
        val switchView = ViewBindings.findChildViewById<View>(root, 2131296368) as SwitchCompat?
            ?: throw missingView(root, 2131296368)
        val recordButton = ViewBindings.findChildViewById<View>(root, 2131296377) as AppCompatImageView?
            ?: throw missingView(root, 2131296377)
        val layout = root as ConstraintLayout
        val dialView = ViewBindings.findChildViewById<View>(root, 2131296551) as TunerDialView?
            ?: throw missingView(root, 2131296551)
        val titleView = ViewBindings.findChildViewById<View>(root, 2131297384) as TextView?
            ?: throw missingView(root, 2131297384)
        ViewBindings.findChildViewById<View>(root, 2131297434) as TextView?
        val dialPanel = ViewBindings.findChildViewById<View>(root, 2131297435)
            ?: throw missingView(root, 2131297435)
        val pointerView = ViewBindings.findChildViewById<View>(dialPanel, 2131296890) as AppCompatImageView?
            ?: throw missingView(dialPanel, 2131296890)
        val instrumentImage = ViewBindings.findChildViewById<View>(dialPanel, 2131297440) as ImageFilterView?
            ?: throw missingView(dialPanel, 2131297440)
        // The panel's pointer and instrument image are read later through binding.panel by
        // highlightString and updateDialImage.
        val dialBinding = MainBinding(dialPanel as ConstraintLayout, pointerView, instrumentImage, 29)
        val noteView = ViewBindings.findChildViewById<View>(root, 2131297436) as TextView?
            ?: throw missingView(root, 2131297436)
        // The only lookup with no throw, so a layout without this view still builds. That is why
        // every use goes through binding.lottie?.
        val lottieView = ViewBindings.findChildViewById<View>(root, 2131297448) as LottieAnimationView?
        val maskView = ViewBindings.findChildViewById<View>(root, 2131297484)
            ?: throw missingView(root, 2131297484)
        ViewBindings.findChildViewById<View>(root, 2131297492) as TextView?
            ?: throw missingView(root, 2131297492)
        // Argument order decides which BindingHolder property each view is reached through; the
        // private extensions at the end of the document depend on that order.
        binding = BindingHolder(
            layout, switchView, recordButton, dialView, titleView, dialBinding, noteView, lottieView, maskView
        )

        // Must follow the lookups because setContentView takes the inflated layout that the
        // bindings point into.
        setContentView(layout)

        // 状态栏
        QuarolioActivity.setStatusBarColor(this, 2131099698)

        if (intent != null) {
            val instrumentCode = intent.getStringExtra("instrument_code")
            // When the intent carries instrument_code, the stored type is overwritten with 1
            // before it is read back at the next step, so that launch always opens mode 1.
            if (instrumentCode != null) {
                MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putInt("key_tuner_instrument_type", 1)
            }
        }
        // Keeps the display on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Read with default 1, so a fresh install without the key also starts in mode 1.
        viewModel.mode =
            MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getInt("key_tuner_instrument_type", 1)

        val stringCount: Int
        val title: String
        // Sets the title and number of string frames. Mode -1 and any unlisted value take the else
        // branch with six strings.
        when (viewModel.mode) {
            0 -> {
                title = getString(2131886158)
                stringCount = 4
            }

            1 -> {
                title = getString(2131886113)
                stringCount = 6
            }

            4 -> {
                title = getString(2131887131)
                stringCount = 4
            }

            5 -> {
                title = getString(2131887109)
                stringCount = 3
            }

            else -> {
                title = getString(2131886358)
                stringCount = 6
            }
        }
        (binding.title as TextView).text = title

        // Detaches frames from any earlier build before the map is cleared, so the map and the
        // panel's children stay in step and no frame is added twice.
        for (frame in stringViews.values) {
            (binding.panel.root as ViewGroup).removeView(frame)
        }
        stringViews.clear()
        // Frame side is 45dp in landscape and 33dp in portrait; the label inside is 3dp smaller
        // and centred, which leaves a small border.
        val containerSize = DensityUtils.dpToPx(if (isLandscape()) 45 else 33)
        for (i in 0 until stringCount) {
            val frame = FrameLayout(this)
            frame.layoutParams = ConstraintLayout.LayoutParams(containerSize, containerSize)
            // Fixed ids let the per-mode layout below, and highlightString's anchors, find frames
            // and refer to them in constraints. A seventh index would get id 0.
            frame.id = when (i) {
                0 -> 2131297442
                1 -> 2131297443
                2 -> 2131297444
                3 -> 2131297445
                4 -> 2131297446
                5 -> 2131297447
                else -> 0
            }
            val tvTone = TextView(this)
            frame.addView(tvTone)
            // Unselected style; highlightString uses these same resources to restore a frame.
            tvTone.setBackgroundResource(if (isLandscape()) 2131230978 else 2131230979)
            tvTone.gravity = Gravity.CENTER
            tvTone.setTextColor(getColor(if (isLandscape()) 2131100503 else 2131100504))
            tvTone.textSize = 18F
            tvTone.layoutParams = FrameLayout.LayoutParams(
                containerSize - DensityUtils.dpToPx(3), containerSize - DensityUtils.dpToPx(3)
            ).apply {
                gravity = Gravity.CENTER
            }
            // The label depends on both index and mode. Modes -1 and 1 give E B G D A E, mode 0
            // gives G D A E, mode 4 gives A E C G, and mode 5 gives E B G; any other pair gives an
            // empty label.
            tvTone.text = when (i) {
                0 -> when (viewModel.mode) {
                    -1, 1, 5 -> "E"
                    0 -> "G"
                    4 -> "A"
                    else -> ""
                }

                1 -> when (viewModel.mode) {
                    -1, 1, 5 -> "B"
                    0 -> "D"
                    4 -> "E"
                    else -> ""
                }

                2 -> when (viewModel.mode) {
                    -1, 1, 5 -> "G"
                    0 -> "A"
                    4 -> "C"
                    else -> ""
                }

                3 -> when (viewModel.mode) {
                    -1, 1 -> "D"
                    0 -> "E"
                    4 -> "G"
                    else -> ""
                }

                4 -> when (viewModel.mode) {
                    -1, 1 -> "A"
                    else -> ""
                }

                5 -> when (viewModel.mode) {
                    -1, 1 -> "E"
                    else -> ""
                }

                else -> ""
            }
            // Passes the frame's index, so a click can be mapped back to the key used in
            // stringViews.
            frame.setOnClickListener(ActivityClickListener(i, 1, this))
            stringViews[i] = frame
        }
        // Frames are added only after all are built, in map iteration order; constraints below
        // place them, so order matters only for drawing.
        for (frame in stringViews.values) {
            (binding.panel.root as ViewGroup).addView(frame)
        }
        // Uses pitchIndex as the view model holds it, which keeps the selection across rotation
        // before highlightString(-1) resets it.
        updateDialImage()

        // Frames were added to this panel root, so findViewById on it resolves the fixed frame
        // ids.
        val container: View = binding.panel.root
        // Constraint target 0 is the parent. Each mode chains frames from the first one it places,
        // so that frame must be constrained to the parent.
        when (viewModel.mode) {
            -1 -> {
                // Example: on a 1080 px wide screen, scale = 2.88, giving startMargin 259,
                // sideMargin 37 and topMargin 123 px (toInt truncates).
                val scale = AppConfig.screenWidth() / 375f
                val startMargin = (90f * scale).toInt()
                val sideMargin = (13f * scale).toInt()
                val topMargin = (scale * 43f).toInt()

                val tone1 = container.findViewById<View>(2131297442)
                (tone1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.startToStart = 0
                    it.topToTop = 0
                    it.leftMargin = startMargin
                    tone1.layoutParams = it
                }
                // Each later frame aligns its end to the previous frame's end minus sideMargin and
                // its top to that frame's top plus topMargin. This forms a staircase that steps
                // left and down.
                val tone2 = container.findViewById<View>(2131297443)
                (tone2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.endToEnd = 2131297442
                    it.topToTop = 2131297442
                    it.rightMargin = sideMargin
                    it.topMargin = topMargin
                    tone2.layoutParams = it
                }
                val tone3 = container.findViewById<View>(2131297444)
                (tone3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.endToEnd = 2131297443
                    it.topToTop = 2131297443
                    it.rightMargin = sideMargin
                    it.topMargin = topMargin
                    tone3.layoutParams = it
                }
                val tone4 = container.findViewById<View>(2131297445)
                (tone4.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.endToEnd = 2131297444
                    it.topToTop = 2131297444
                    it.rightMargin = sideMargin
                    it.topMargin = topMargin
                    tone4.layoutParams = it
                }
                val tone5 = container.findViewById<View>(2131297446)
                (tone5.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.endToEnd = 2131297445
                    it.topToTop = 2131297445
                    it.rightMargin = sideMargin
                    it.topMargin = topMargin
                    tone5.layoutParams = it
                }
                val tone6 = container.findViewById<View>(2131297447)
                (tone6.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.endToEnd = 2131297446
                    it.topToTop = 2131297446
                    it.rightMargin = sideMargin
                    it.topMargin = topMargin
                    tone6.layoutParams = it
                }
            }

            // Frames stack with topToBottom, so each one sits fully below the previous one plus
            // topMargin and shifts left by sideMargin.
            0 -> {
                val scale = AppConfig.screenWidth() / 375f
                val topMargin = (12f * scale).toInt()
                val startMargin = (72f * scale).toInt()
                val sideMargin = (scale * 15f).toInt()

                val tone1 = container.findViewById<View>(2131297442)
                (tone1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.topToTop = 0
                    it.startToStart = 0
                    it.topMargin = topMargin
                    it.leftMargin = startMargin
                    tone1.layoutParams = it
                }
                // Looked up as nullable and null-checked, which also covers a panel holding fewer
                // frames than this layout expects.
                val tone2: View? = container.findViewById(2131297443)
                if (tone2 != null) {
                    (tone2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        clearConstraints(it)
                        it.endToEnd = 2131297442
                        it.topToBottom = 2131297442
                        it.rightMargin = sideMargin
                        it.topMargin = topMargin
                        tone2.layoutParams = it
                    }
                }
                val tone3: View? = container.findViewById(2131297444)
                if (tone3 != null) {
                    (tone3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        clearConstraints(it)
                        it.endToEnd = 2131297443
                        it.topToBottom = 2131297443
                        it.rightMargin = sideMargin
                        it.topMargin = topMargin
                        tone3.layoutParams = it
                    }
                }
                val tone4: View? = container.findViewById(2131297445)
                if (tone4 != null) {
                    (tone4.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        clearConstraints(it)
                        it.endToEnd = 2131297444
                        it.topToBottom = 2131297444
                        it.rightMargin = sideMargin
                        it.topMargin = topMargin
                        tone4.layoutParams = it
                    }
                }
            }

            // Two columns of three: tones 3, 2, 1 run down the parent's end side starting from
            // tone3, and tones 4, 5, 6 run down the start side, with tone4 centred vertically on
            // tone3.
            1 -> {
                // Unlike the other modes, portrait divides by 875 here, matching the pointer scale
                // in highlightString.
                val scale = AppConfig.screenWidth() / (if (!isLandscape()) 875f else 375f)
                isLandscape()
                val topMargin = ((if (isLandscape()) 53f else 35f) * scale).toInt()
                // Gap in dp before scaling: landscape uses 24 for widths from 1300 to 10000 px and
                // 17 otherwise; portrait uses 12 in that range and 10 outside it. For example, at
                // 1080 px portrait the gap is 10 × 1080 / 875 ≈ 12 px.
                var gapDp = 12f
                if (isLandscape()) {
                    val width = AppConfig.screenWidth()
                    gapDp = if (width in 1300..10000) 24f else 17f
                } else {
                    val width = AppConfig.screenWidth()
                    if (width !in 1300..10000) {
                        gapDp = 10f
                    }
                }
                val gap = (gapDp * scale).toInt()
                val sideMargin = (scale * 18f).toInt()

                // Placed first because tone2, tone1 and tone4 constrain to this frame's id.
                val tone3 = container.findViewById<View>(2131297444)
                (tone3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.topToTop = 0
                    it.endToEnd = 0
                    it.topMargin = topMargin
                    it.rightMargin = sideMargin
                    tone3.layoutParams = it
                }
                val tone2 = container.findViewById<View>(2131297443)
                (tone2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    // Constraining both start and end to tone3 centres this frame horizontally
                    // under it.
                    it.startToStart = 2131297444
                    it.endToEnd = 2131297444
                    it.topToBottom = 2131297444
                    it.topMargin = gap
                    tone2.layoutParams = it
                }
                val tone1 = container.findViewById<View>(2131297442)
                (tone1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.startToStart = 2131297444
                    it.endToEnd = 2131297444
                    it.topToBottom = 2131297443
                    it.topMargin = gap
                    tone1.layoutParams = it
                }
                val tone4 = container.findViewById<View>(2131297445)
                (tone4.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.startToStart = 0
                    // Top and bottom both tied to tone3 centres this frame vertically on it, so
                    // the two columns start level.
                    it.bottomToBottom = 2131297444
                    it.topToTop = 2131297444
                    it.leftMargin = sideMargin
                    tone4.layoutParams = it
                }
                val tone5 = container.findViewById<View>(2131297446)
                (tone5.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.startToStart = 2131297445
                    it.endToEnd = 2131297445
                    it.topToBottom = 2131297445
                    it.topMargin = gap
                    tone5.layoutParams = it
                }
                val tone6 = container.findViewById<View>(2131297447)
                (tone6.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.startToStart = 2131297446
                    it.endToEnd = 2131297446
                    it.topToBottom = 2131297446
                    it.topMargin = gap
                    tone6.layoutParams = it
                }
            }

            // Two columns of two: tone2, then tone1 below it, on the end side; tone3, then tone4
            // below it, on the start side. For example, at 1440 px: gapDp 46, scale 3.84, gap 176,
            // topMargin 253 and sideMargin 69 px.
            4 -> {
                val width = AppConfig.screenWidth()
                val gapDp = if (width in 1300..10000) 46f else 37f
                val scale = AppConfig.screenWidth() / 375f
                val topMargin = (66f * scale).toInt()
                val gap = (gapDp * scale).toInt()
                val sideMargin = (scale * 18f).toInt()

                val tone2 = container.findViewById<View>(2131297443)
                (tone2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.topToTop = 0
                    it.endToEnd = 0
                    it.topMargin = topMargin
                    it.rightMargin = sideMargin
                    tone2.layoutParams = it
                }
                val tone1 = container.findViewById<View>(2131297442)
                (tone1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.startToStart = 2131297443
                    it.endToEnd = 2131297443
                    it.topToBottom = 2131297443
                    it.topMargin = gap
                    tone1.layoutParams = it
                }
                val tone3 = container.findViewById<View>(2131297444)
                (tone3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.startToStart = 0
                    it.bottomToBottom = 2131297443
                    it.topToTop = 2131297443
                    it.leftMargin = sideMargin
                    tone3.layoutParams = it
                }
                val tone4 = container.findViewById<View>(2131297445)
                (tone4.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.startToStart = 2131297444
                    it.endToEnd = 2131297444
                    it.topToBottom = 2131297444
                    it.topMargin = gap
                    tone4.layoutParams = it
                }
            }

            // Same staircase as mode -1 with three frames and larger steps.
            5 -> {
                val scale = AppConfig.screenWidth() / 375f
                val startMargin = (80f * scale).toInt()
                val sideMargin = (22f * scale).toInt()
                val topMargin = (scale * 57f).toInt()

                val tone1 = container.findViewById<View>(2131297442)
                (tone1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.startToStart = 0
                    it.topToTop = 0
                    it.leftMargin = startMargin
                    tone1.layoutParams = it
                }
                val tone2 = container.findViewById<View>(2131297443)
                (tone2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.endToEnd = 2131297442
                    it.topToTop = 2131297442
                    it.rightMargin = sideMargin
                    it.topMargin = topMargin
                    tone2.layoutParams = it
                }
                val tone3 = container.findViewById<View>(2131297444)
                (tone3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    clearConstraints(it)
                    it.endToEnd = 2131297443
                    it.topToTop = 2131297443
                    it.rightMargin = sideMargin
                    it.topMargin = topMargin
                    tone3.layoutParams = it
                }
            }
        }

        // 刷新默认布局
        highlightString(-1)

        (binding.container as SwitchCompat).isChecked = viewModel.running
        (binding.image as View).setOnClickListener(ClickDispatcher(12, this))
        (binding.title as TextView).setOnClickListener(
            ClickRouter(
                5
            )
        )
        (binding.container as SwitchCompat).setOnCheckedChangeListener(ToggleCheckListener(this, 0))

        // Missing intent extras are sent as empty strings; instrument_name reuses the title text
        // chosen from the mode above.
        EventParamCollector.logEvent(Bundle().apply {
            putString(
                "entrance_name", intent.getStringExtra("entrance_name") ?: ""
            )
            putString("course_name", intent.getStringExtra("course_name") ?: "")
            putString("lesson_name", intent.getStringExtra("lesson_name") ?: "")
            putString("instrument_name", (binding.title as TextView).text.toString() ?: "")
        }, "Tools_tuner_show")

        // Only when this view exists does the window change: landscape gets a different status bar
        // colour, while portrait goes fullscreen with hidden system UI and a light status bar.
        val app: ViewGroup? = findViewById(2131296404)
        if (app != null) {
            if (isLandscape()) {
                QuarolioActivity.setStatusBarColor(this, 2131100501)
            } else {
                AppUtils.getActivityWindow(this)?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                AppUtils.hideSystemUi(this)
                AppUtils.setLightStatusBar(this, true)
            }
        }
    }

    /**
     * Drops every pending message and callback before the handler reference is cleared, so no
     * queued 10 or 20 reaches handleMessage after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null
        // Stops and releases the player, then clears the field so nothing uses a released
        // MediaPlayer.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * When this is the only activity in SharedState's list, MainActivity is started before
     * finishing, so the task does not close empty.
     */
    override fun finish() {
        if (SharedState.store.activities.size == 1) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which pairs with onPause releasing the tracker each time.
        PermissionHelper.requestPermissions(this, arrayOf("android.permission.RECORD_AUDIO"), TunerPitchAction(this, 1))
    }

    /**
     * A zero lastUpdateTime (the tracker handle) means no tracker is open, so this block runs at
     * most once per open. The recorder is stopped and its listener detached before ptRelease, so
     * no late callback reaches a freed handle. Resetting to 0 keeps a second pause from releasing
     * it again.
     */
    override fun onPause() {
        super.onPause()
        val model = viewModel
        if (model.lastUpdateTime != 0L) {
            val recorder = model.engine
            recorder.stopped = true
            recorder.listener = null
            JNIPitchTrack.ptRelease(model.lastUpdateTime)
            model.lastUpdateTime = 0L
        }
    }

    /**
     * Reads the current configuration on each call, so the result follows rotation without
     * caching.
     */
    fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        // drops every constraint and margin so a new position can be set
        @JvmStatic
        fun clearConstraints(params: ConstraintLayout.LayoutParams) {
            // -1 is ConstraintLayout's unset value; resetting all twelve anchors and four margins
            // keeps anchors from an earlier placement from combining with the new ones.
            params.startToStart = -1
            params.startToEnd = -1
            params.leftToLeft = -1
            params.leftToRight = -1
            params.rightToLeft = -1
            params.rightToRight = -1
            params.endToStart = -1
            params.endToEnd = -1
            params.topToTop = -1
            params.topToBottom = -1
            params.bottomToBottom = -1
            params.bottomToTop = -1
            params.topMargin = 0
            params.leftMargin = 0
            params.rightMargin = 0
            params.bottomMargin = 0
        }
    }
}

// the tuner's views as BindingHolder (kind 3) and the panel's MainBinding (kind 29) hold them
private val BindingHolder.dial get() = icon as TunerDialView
/**
 * Nullable because the view behind it may be missing from the layout, so callers use safe calls.
 */
private val BindingHolder.noteText get() = footer as TextView
private val BindingHolder.lottie get() = extra as LottieAnimationView?
private val BindingHolder.panel get() = subtitle as MainBinding
