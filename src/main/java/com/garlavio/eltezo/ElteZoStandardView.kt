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
import playerui.PlayerBinding

/**
 * The standard player: an [ElteZoView] with a cover, a loading indicator, a status line, a start
 * button and a full-screen toggle that turns the hosting screen to landscape and back.
 */
class ElteZoStandardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: PlayerBinding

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

    init {
        LayoutInflater.from(context).inflate(R.layout.eltezo_standard_view_area9, this, true)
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

            override fun onPlayerError(error: PlaybackException) {
                binding.loadingView.visibility = View.GONE
                binding.statusView.setText(R.string.eltezo_play_failed_area9)
                binding.statusView.visibility = View.VISIBLE
            }
        })
    }

    fun getPlayer(): ExoPlayer = binding.player.getPlayer()

    fun addPlayerListener(listener: Player.Listener) {
        playerListeners.add(listener)
    }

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

    fun getVideoWidth(): Int = getPlayer().videoSize.width

    fun getVideoHeight(): Int = getPlayer().videoSize.height

    fun setCoverImageUrl(url: String?) {
        binding.coverImage.visibility = View.VISIBLE
        Glide.with(this).load(url).into(binding.coverImage)
    }

    fun setMute(mute: Boolean) {
        getPlayer().volume = if (mute) 0f else 1f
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
