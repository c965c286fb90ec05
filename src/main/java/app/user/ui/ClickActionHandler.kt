package app.user.ui

import com.garlavio.user.pages.InternalActions

/** Receives the action of a tapped sign-in text (see extensions.setupClickable). */
fun interface ClickActionHandler {
    fun onAction(action: InternalActions)
}
