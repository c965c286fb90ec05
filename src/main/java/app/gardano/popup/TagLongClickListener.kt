package app.gardano.popup

import android.view.MotionEvent
import android.view.View

/**
 * Told by the reaction popup what happens in it: each touch step over the reactions (with the
 * type under the finger, or null), the reaction picked when the finger lifts (its icon and type,
 * both null off every icon) and the popup's dismissal.
 */
interface TagLongClickListener {
    fun onReactionTouch(event: MotionEvent, type: String?)

    fun onReactionClick(view: View?, type: String?)

    fun onDismiss()
}
