/*
 * Runs a metronome screen on top of a shared native engine. onCreate inflates the binding and
 * wires numbered click listeners. It configures the engine from values stored in MMKV and
 * MetronomeConfig: tempo, beats per bar, note value, sound folder, volume and vibration. It then
 * registers a beat listener and LiveEventBus observers and builds the beat dots from the
 * time-signature text. Public fields such as isMenuOpen, isSliding and progress hold the state
 * that the slide animation and the helper listeners are given through this activity. getEngine
 * fetches the engine or recreates it when it is missing, and onDestroy stops and destroys it.
 */
package com.garlavio.metronome.pages

import app.analytics.EventParamCollector
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.click.ClickRouter
import com.garlavio.R
import com.garlavio.main.pages.MainActivity
import com.garlavio.ui.activity.QuarolioActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quarolio.nativelib.engine.EngineManager
import com.quarolio.nativelib.metronome.IMetronomeEngine
import com.tencent.mmkv.MMKV
import app.common2.SharedState
import config.MetronomeConfig
import dagger.hilt.android.AndroidEntryPoint
import binding.MetronomeBinding
import app.dispatch.CallbackDispatcher
import kotlin.jvm.internal.Ref
import listener.DialTouchListener
import app.metronome.MetronomeLiveObserver
import app.metronome.MetronomeMenuClickListener
import listener.SlideUpdateListener
import app.metronome.TouchGestureListener
import sync.BeatListener
import app.util.DensityUtils
import vibration.VibrationHelper

@AndroidEntryPoint
class MetronomeActivity : Hilt_MetronomeActivity() {

    /**
     * Assigned in onCreate; every method that reads binding must run after that point.
     */
    lateinit var binding: MetronomeBinding
    // 菜单滑动动画
    var animator: ValueAnimator? = null
    @JvmField
    var isSliding = false
    @JvmField
    var isReady = false
    @JvmField
    var isMenuOpen = false
    @JvmField
    var progress = 0f
    /**
     * Read from MMKV in onCreate; vibrate returns at once while it is false.
     */
    @JvmField
    var isShockEnabled = false
    /**
     * Fetched lazily on the first vibrate call that passes the enabled check.
     */
    var vibrator: Vibrator? = null
    @JvmField
    val beatViews = ArrayList<Any>()
    @JvmField
    var gestureDetector: GestureDetector? = null

    /**
     * 获取全局metronome引擎实例
     */
    @Synchronized
    fun getEngine(): IMetronomeEngine {
        // Any exception from the lookup is swallowed and treated as a missing engine. In that case
        // any leftover engine is destroyed, ignoring errors, a new one is created with this
        // activity and 0, and then it is fetched again. The method is synchronized on the activity
        // instance.
        var engine: IMetronomeEngine? = null
        try {
            engine = EngineManager.getMetronomeEngine()
        } catch (e: Throwable) {
        }
        // 代表engine尚未被创建，创建引擎
        if (engine == null) {
            try {
                EngineManager.destroyEngine()
            } catch (e: Throwable) {
            }
            EngineManager.createEngine(this, 0)
            engine = EngineManager.getMetronomeEngine()!!
        }
        return engine
    }

    fun trackMenuOpen(isTouch: Boolean) {
        // Logs only while the menu is open; the open_type value depends on whether a touch or a
        // click opened it.
        if (isMenuOpen) {
            Bundle().apply {
                val clickType = if (isTouch) {
                    "Slidedownoperation"
                } else {
                    "Clickoperation"
                }
                putString("open_type", clickType)
                EventParamCollector.logEvent(this, "Metronome_menu_show")
            }
        }
    }

    /**
     * 每小节播节拍点数量
     */
    fun refreshBeatDots() {
        binding.firstBeatRow.removeAllViews()
        binding.secondBeatRow.removeAllViews()
        // The number before "/" sets the dot count. For "7/8", seven dots are built: six in the
        // first row and the seventh in the now-visible second row. For "4/4", four dots are built
        // and the second row is hidden. Empty text leaves both rows empty.
        if (!TextUtils.isEmpty(binding.timeSignatureText.text)) {
            val signature = binding.timeSignatureText.text.split("/")
            val beats = signature[0].toInt()
            when {
                beats <= 6 -> binding.secondBeatRow.visibility = View.GONE
                else -> binding.secondBeatRow.visibility = View.VISIBLE
            }
            val layoutParams = LinearLayout.LayoutParams(DensityUtils.dp(45), ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.CENTER
                }
            repeat(beats) { ix ->
                val defaultParams = FrameLayout.LayoutParams(
                        DensityUtils.dp(18),
                        DensityUtils.dp(18)
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                val beatView = ImageView(this)
                    .apply {
                        // Each dot is an 18dp gray circle with 6dp padding, centred inside a
                        // 45dp-wide holder.
                        setPadding(DensityUtils.dp(6), DensityUtils.dp(6), DensityUtils.dp(6), DensityUtils.dp(6))
                        this.layoutParams = defaultParams
                        setBackgroundResource(R.drawable.bg_circle_gray)
                    }
                val layout = FrameLayout(this).apply {
                    this.layoutParams = layoutParams
                    addView(beatView)
                }
                // The first six dots fill the first row; the rest go to the second.
                if (ix < 6) {
                    binding.firstBeatRow.addView(layout)
                } else {
                    binding.secondBeatRow.addView(layout)
                }
            }
        }
    }

    /**
     * 根据菜单状态更新指示器上边距
     */
    fun updateTopMargin() {
        // If the indicator's params are not ConstraintLayout params, nothing changes.
        val layoutParams = binding.indicatorView.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.let {
            val resetValue = if (isMenuOpen) {
                // The open margin is the same slider height that animateSlide computes, so the
                // indicator sits just below the open menu.
                binding.menuLayout.height + binding.menuBottomImage.height +
                        DensityUtils.dp(10)
            } else {
                0
            }
            it.topMargin = resetValue
            binding.indicatorView.layoutParams = it
        }
    }

    /**
     * 展开或收起菜单
     */
    fun animateSlide(moveTarget: Int) {
        // moveTarget is the current offset in pixels. With a slider height of 300: 0 opens and
        // animates 0→1 over 300ms; 200 opens (400 > 300) and animates 0.67→1 over 100ms. 100
        // closes and animates 0.33→0 over 100ms; 300 closes and animates 1→0 over 300ms.
        isSliding = true
        val sliderHeight = binding.menuLayout.height + binding.menuBottomImage.height +
                DensityUtils.dp(10)
        isMenuOpen = moveTarget == 0 || moveTarget != sliderHeight && 2 * moveTarget > sliderHeight
        val height = sliderHeight.toFloat()
        val time =
            (if (isMenuOpen) sliderHeight.toFloat() - moveTarget else moveTarget.toFloat()) / height * 300L
        // Cancelling the previous animator keeps two slides from driving the same params at once.
        animator?.cancel()
        val layoutParams =
            binding.slideImage.layoutParams as ConstraintLayout.LayoutParams
        binding.arrowImage.setImageResource(
            if (isMenuOpen) R.drawable.ic_metronome_top
            else R.drawable.ic_metronome_bottom
        )
        animator = ValueAnimator.ofFloat(
            moveTarget / height, if (isMenuOpen) 1f else 0f
        ).apply {
            addUpdateListener(SlideUpdateListener(this@MetronomeActivity, layoutParams, time))
            duration = time.toLong()
            start()
        }
        // This runs right after start, so the indicator margin jumps to the final state while the
        // slide is still animating.
        updateTopMargin()
    }

    fun vibrate() {
        if (!isShockEnabled) return
        if (vibrator == null) {
            vibrator = getSystemService(VIBRATOR_SERVICE) as? Vibrator
        }
        if (!vibrator!!.hasVibrator()) return
        // API 26 and up vibrate with the pattern from VibrationHelper; older versions vibrate for
        // 50ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationHelper.oneShotPattern())
        } else {
            vibrator?.vibrate(50L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetronomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(this, R.color.white)
        applyNavigationBarColor(this, R.color.white)
        // The code passed to each MetronomeMenuClickListener, 0 to 6 across this method, selects
        // that view's action.
        binding.backImage.setOnClickListener(
            MetronomeMenuClickListener(
                this,
                2
            )
        )
        binding.titleText.setOnClickListener(ClickRouter(1))
        binding.arrowImage.setOnClickListener(
            MetronomeMenuClickListener(
                this,
                3
            )
        )
        // 初始化引擎
        getEngine().apply {
            // Tempo defaults to 60 when nothing is stored.
            val bpm = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getInt(
                "metronome_beat_count_per_minute_selected",
                60
            )
            setBeatsPerMinute(bpm)
            val timeSignature = MetronomeConfig.currentTimeSignature()
            // Takes the numerator, so "3/4" gives 3; a signature with no "/" gives 4.
            val number = timeSignature.indexOf('/').let { index ->
                if (index == -1) {
                    4
                } else {
                    timeSignature.substring(0, index).toInt()
                }
            }
            setBeatsPerBar(number)
            val noteValue = MetronomeConfig.noteValue(
                MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString(
                    "metronome_note_id_selected",
                    "note1"
                ) ?: "note1"
            )
            setNotePerBeat(noteValue)

            // Only "drums" and "pluck_high" pass through; any other value, including empty,
            // becomes "pluck". For example, "drums" loads drums/1.wav, drums/2.wav and drums/3.wav
            // from assets.
            val tone = when (MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString(
                "metronome_trimbre_selected",
                ""
            ) ?: "") {
                "drums" -> "drums"
                "pluck_high" -> "pluck_high"
                else -> "pluck"
            }
            val audioFiles = listOf(
                "$tone/1.wav",
                "$tone/2.wav",
                "$tone/3.wav"
            )
            loadWavFromAsset(this@MetronomeActivity, audioFiles[0], audioFiles[1], audioFiles[2])

            val volume =
                MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getFloat("metronome_sound_volume", 0.5f)
            setVolume(volume)

            isShockEnabled =
                MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getBoolean("metronome_shock_open", false)
        }
        // 绑定节拍信息监听
        val beatInfo = Ref.IntRef().apply { element = -1 }
        getEngine().setOnBeatListener(
            BeatListener(beatInfo, 11, this)
        )
        // 绑定监听更新
        LiveEventBus.get<Any>("metronome_volume_changed")
            .observe(this, MetronomeLiveObserver(this, 0))
        LiveEventBus.get<Any>("metronome_shock_changed")
            .observe(this, MetronomeLiveObserver(this, 1))
        LiveEventBus.get<Any>("metronome_trimbre_changed")
            .observe(this, MetronomeLiveObserver(this, 2))
        binding.timeSignatureText.setOnClickListener(
            MetronomeMenuClickListener(
                this, 0
            )
        )
        binding.noteImage.setOnClickListener(
            MetronomeMenuClickListener(
                this, 1
            )
        )
        // 初始化节拍和音符选项
        binding.timeSignatureText.text = MetronomeConfig.currentTimeSignature()
        val noteIconRes = MetronomeConfig.noteIconRes(
            MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString(
                "metronome_note_id_selected",
                "note1"
            ) ?: "note1"
        )
        binding.noteImage.setImageResource(noteIconRes)
        // 初始化节拍容器
        refreshBeatDots()
        // 手动调速
        binding.bpmDial.setOnRoundDialViewListener(
            CallbackDispatcher(5, this)
        )
        binding.optionImage.setOnClickListener(
            MetronomeMenuClickListener(
                this, 4
            )
        )
        binding.maskView.setOnClickListener(
            MetronomeMenuClickListener(
                this,
                5
            )
        )
        binding.indicatorView.setOnClickListener(
            MetronomeMenuClickListener(
                this,
                6
            )
        )
        // slide
        binding.indicatorView.setOnTouchListener(DialTouchListener(0, this))
        // gesture
        gestureDetector = GestureDetector(this, TouchGestureListener(0, this))
        // 初始化bpm
        val bpm = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getInt(
            "metronome_beat_count_per_minute_selected",
            60
        )
        // Reads the same stored tempo again to position the dial.
        binding.bpmDial.setValue(bpm)

        Bundle().apply {
            val entranceName = intent.getStringExtra("entrance_name") ?: ""
            putString("entrance_name", entranceName)
            EventParamCollector.logEvent(this, "Tools_metronome_show")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The engine is stopped while running before destroyEngine releases it.
        if (getEngine().isRunning) {
            getEngine().stop()
        }
        // 用于释放所有资源
        EngineManager.destroyEngine()
    }

    override fun finish() {
        // 判断Activity栈，如果当前Acitivty是最后一个，则跳转到MainActivity
        if (SharedState.store.activities.size == 1) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.finish()
    }

    companion object {
        /**
         * 重置拍子容器
         */
        @JvmStatic
        fun resetDots(container: LinearLayout) {
            // Expects the structure refreshBeatDots builds, an ImageView at index 0 of each
            // FrameLayout; other children are skipped by the safe casts.
            for (child in container.children) {
                ((child as? FrameLayout)?.getChildAt(0) as? ImageView)?.let {
                    it.setImageResource(0)
                    updateDotState(it, false)
                }
            }
        }

        /**
         * 未播放和播放时的音符点
         */
        @JvmStatic
        fun updateDotState(view: ImageView, isHighlighted: Boolean) {
            // A highlighted dot is disabled and grows to 24dp; otherwise it is enabled at 18dp.
            // Reassigning the params applies the new size.
            view.isEnabled = !isHighlighted
            val layoutParams = view.layoutParams
            with(
                if (!isHighlighted) 18 to 18
                else 24 to 24
            ) {
                layoutParams.height = DensityUtils.dp(second)
                layoutParams.width = DensityUtils.dp(first)
            }
            view.layoutParams = layoutParams
        }

        const val INITIAL_BEAT = 0
    }
}
