package com.garlavio.eltezo

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.MimeTypes

/**
 * The player surface: an ExoPlayer drawn into an [ElteZoRenderView]. The player is created on first
 * use and lives until [release].
 */
class ElteZoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val renderView = ElteZoRenderView(context, null)
    private var exoPlayer: ExoPlayer? = null

    init {
        addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun getPlayer(): ExoPlayer {
        return exoPlayer ?: ExoPlayer.Builder(context).build().also {
            exoPlayer = it
            renderView.setPlayer(it)
        }
    }

    /**
     * Plays [url] from [startMs]; each subtitle is a (url, language) pair, offered as a text track.
     */
    fun startPlay(url: String, subtitles: List<Pair<String?, String?>>?, startMs: Long) {
        val subtitleConfigurations = subtitles.orEmpty().filter { !it.first.isNullOrEmpty() }.map {
            MediaItem.SubtitleConfiguration.Builder(Uri.parse(it.first))
                .setMimeType(if (it.first!!.endsWith(".srt")) MimeTypes.APPLICATION_SUBRIP else MimeTypes.TEXT_VTT)
                .setLanguage(it.second)
                .build()
        }
        val item = MediaItem.Builder().setUri(url).setSubtitleConfigurations(subtitleConfigurations).build()
        val player = getPlayer()
        player.setMediaItem(item, startMs)
        player.prepare()
        player.play()
    }

    /** Prepares [url] and plays it as soon as it is ready. */
    fun setUrl(url: String) {
        val player = getPlayer()
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
    }

    /** With [loop] set, the media starts over when it ends. */
    fun setLoop(loop: Boolean) {
        getPlayer().repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }

    fun play() {
        getPlayer().play()
    }

    /** Starts the media already set up (the post page's cover tap). */
    fun startPlay() = play()

    fun pause() {
        exoPlayer?.pause()
    }

    val isPlaying: Boolean
        get() = exoPlayer?.isPlaying == true

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }

    /** The current media's address, or null before anything was set up. */
    val currentUrl: String?
        get() = exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()

    fun addListener(listener: Player.Listener) {
        getPlayer().addListener(listener)
    }
}
