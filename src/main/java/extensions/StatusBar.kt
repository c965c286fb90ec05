package extensions

import android.app.Activity
import android.view.View
import config.AppConfig

/** Pads the view under viewId by the status bar's height, so a screen drawn behind the bar keeps its content below it. */
fun Activity.fitStatusBar(viewId: Int) {
    val view = findViewById<View>(viewId) ?: return
    view.setPadding(view.paddingLeft, AppConfig.getStatusBarHeight(), view.paddingRight, view.paddingBottom)
}
