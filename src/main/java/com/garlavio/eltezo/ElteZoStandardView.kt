package com.garlavio.eltezo

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.garlavio.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import playerui.PlayerBinding

/**
 * The standard player: an [ElteZoView] with a cover, a loading indicator, a status line, a start
 * button and a full-screen toggle that turns the hosting screen to landscape and back.
 */
class ElteZoStandardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField val binding: PlayerBinding

    @JvmField
    var fullScreen = false

    @JvmField
    var autoPlay = false

    @JvmField
    var isReady = false

    /** Whether the video is wider than high; full screen then turns the screen to landscape. */
    var videoIsLandscape = true

    private var resumeOnStart = false

    private val playerListeners = ArrayList<Player.Listener>()

    /** The listeners the lists hosting this player added (addPlayerListener); they hear its play state. */
    @JvmField
    val listeners: ArrayList<*> = playerListeners

    /** The same listeners under the name the post page clears before it attaches its own. */
    @JvmField
    val videoListeners: ArrayList<Player.Listener> = playerListeners

    init {
        LayoutInflater.from(context).inflate(R.layout.eltezo_standard_view, this, true)
        binding = PlayerBinding(this)
        binding.startButton.setOnClickListener { togglePlayPause() }
        binding.fullScreenIcon.setOnClickListener { if (fullScreen) exitFullScreen() else enterFullScreen() }
        binding.player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                binding.loadingView.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                if (playbackState == Player.STATE_READY) {
                    isReady = true
                    binding.coverImage.visibility = View.GONE
                    binding.statusView.visibility = View.GONE
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                binding.startButton.visibility = if (isPlaying) View.GONE else View.VISIBLE
                ArrayList(playerListeners).forEach { it.onIsPlayingChanged(isPlaying) }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                ArrayList(playerListeners).forEach { it.onVideoSizeChanged(videoSize) }
            }

            override fun onPlayerError(error: PlaybackException) {
                binding.loadingView.visibility = View.GONE
                binding.statusView.setText(R.string.eltezo_play_failed)
                binding.statusView.visibility = View.VISIBLE
            }
        })
    }

    /** The player's views, as the Java screens read them (one dispatcher reads the field). */
    fun getBinding(): PlayerBinding = binding

    fun getPlayer(): ExoPlayer = binding.player.getPlayer()

    fun addPlayerListener(listener: Player.Listener) {
        playerListeners.add(listener)
    }

    /** Attaches a host's play-state listener (the post page's PlayerListener). */
    fun setActions(actions: Player.Listener) = addPlayerListener(actions)

    /** This player plays a single definition and shows no quality switch, so there is none to hide. */
    fun hideDefinitionFun() {}

    fun isPlaying(): Boolean = binding.player.isPlaying

    fun togglePlayPause() {
        if (isPlaying()) binding.player.pause() else binding.player.play()
    }

    fun pause() {
        binding.player.pause()
    }

    /** Pauses for the screen going away; [resumePlayback] restarts only what was playing then. */
    fun pausePlayback() {
        resumeOnStart = isPlaying()
        binding.player.pause()
    }

    fun resumePlayback() {
        if (resumeOnStart) binding.player.play()
        resumeOnStart = false
    }

    fun release() {
        binding.player.release()
    }

    /** The video's size as the player reports it, else as its cover's URL gave it (setVideoSizeFromUrl). */
    val videoWidth: Int
        get() = getPlayer().videoSize.width.takeIf { it > 0 } ?: urlVideoWidth

    val videoHeight: Int
        get() = getPlayer().videoSize.height.takeIf { it > 0 } ?: urlVideoHeight

    private var urlVideoWidth = 0

    private var urlVideoHeight = 0

    var coverImageUrl: String? = null
        set(url) {
            field = url
            binding.coverImage.visibility = View.VISIBLE
            Glide.with(this).load(url).into(binding.coverImage)
        }

    var mute: Boolean
        get() = getPlayer().volume == 0f
        set(mute) {
            getPlayer().volume = if (mute) 0f else 1f
        }

    /** Whether the video starts over at its end (the feeds' inline players loop). */
    var loop: Boolean
        get() = getPlayer().repeatMode == Player.REPEAT_MODE_ALL
        set(value) {
            getPlayer().repeatMode = if (value) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        }

    /** Whether a host list shows its mute badge over this player. */
    var showMute = false

    /** Where the video is, in milliseconds (the feeds report it when they pause the video). */
    val playTime: Long
        get() = getPlayer().currentPosition

    /** The control bars and the playback start as the feeds reach them. */
    val standardBinding: StandardControls by lazy {
        StandardControls(binding.topBar, binding.bottomBar, PlaybackTracker(this))
    }

    /** Sets the media (the video's URL and its subtitles) once, without playing it yet. */
    fun setUp(url: String, subtitles: List<Pair<String?, String?>>?) {
        binding.player.startPlay(url, subtitles, 0L)
        binding.player.pause()
    }

    fun addListener(listener: Player.Listener) {
        addPlayerListener(listener)
    }

    /** With controls off the start and full-screen buttons take no taps (a list row plays it). */
    fun setIsEnableCtrl(enabled: Boolean) {
        binding.startButton.isEnabled = enabled
        binding.fullScreenIcon.isEnabled = enabled
    }

    fun hideAllControls() {
        binding.topBar.visibility = View.GONE
        binding.bottomBar.visibility = View.GONE
        binding.startButton.visibility = View.GONE
    }

    companion object {
        /** The stability marker the Java back-button listener reads (SwitchClickListener, kind 6). */
        const val `$stable` = 0

        private val SIZE_IN_URL = Regex("(\\d{2,5})[xX*](\\d{2,5})")

        /**
         * Takes the video's size from its cover's URL, as width/height query values ("w"/"h" or
         * "width"/"height") or as "WIDTHxHEIGHT" in the path, until the player knows the real size.
         * A URL without a size leaves it unknown (0).
         */
        @JvmStatic
        fun setVideoSizeFromUrl(view: ElteZoStandardView, url: String?) {
            if (url.isNullOrEmpty()) return
            val uri = android.net.Uri.parse(url)
            val width = (uri.getQueryParameter("width") ?: uri.getQueryParameter("w"))?.toIntOrNull()
            val height = (uri.getQueryParameter("height") ?: uri.getQueryParameter("h"))?.toIntOrNull()
            if (width != null && height != null) {
                view.urlVideoWidth = width
                view.urlVideoHeight = height
                return
            }
            val match = SIZE_IN_URL.find(uri.path ?: return) ?: return
            view.urlVideoWidth = match.groupValues[1].toInt()
            view.urlVideoHeight = match.groupValues[2].toInt()
        }
    }

    /** Shows the loading indicator until the video is ready to play. */
    fun showLoadingState() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /** A host screen's own listener of the player's events. */
    fun setEventHelper(listener: Player.Listener) {
        binding.player.addListener(listener)
    }

    fun setDontNeedFullScreenButtonTemp(hide: Boolean) {
        binding.fullScreenIcon.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun enterFullScreen() {
        fullScreen = true
        (context as? Activity)?.requestedOrientation = if (videoIsLandscape)
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun exitFullScreen() {
        fullScreen = false
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
