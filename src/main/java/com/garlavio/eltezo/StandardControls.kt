package com.garlavio.eltezo

import android.view.View

/** The standard player's control bars and its playback start, as the post feeds hide and start them. */
class StandardControls(
    @JvmField val topControls: View,
    @JvmField val bottomControls: View,
    @JvmField val progressTracker: PlaybackTracker,
)

/** Starts the prepared video of a player whose controls are hidden (a feed row playing inline). */
class PlaybackTracker(private val view: ElteZoStandardView) {
    fun start() {
        view.binding.player.play()
    }
}
