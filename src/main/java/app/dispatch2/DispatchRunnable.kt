package app.dispatch2

import android.view.inputmethod.InputMethodManager
import app.topic.TopicPostFragment
import com.garlavio.splash.pages.SplashActivity
import com.garlavio.ui.views.YYEditLayout

// Runs one of several unrelated tasks on the given target, chosen by kind.
class DispatchRunnable(val kind: Int, val target: Any?) : Runnable {
    /**
     * Each kind casts target to a fixed type, so a null or mismatched target throws. Any kind not
     * listed does nothing.
     */
    override fun run() {
        when (kind) {
            0 -> (target as SplashActivity).navigateToNextScreen()
            16 -> TopicPostFragment.updateVisibleRange(target as TopicPostFragment)
            21 -> {
                val editLayout = target as YYEditLayout
                editLayout.editTextView.requestFocus()
                editLayout.editTextView.requestFocusFromTouch()
                // When no InputMethodManager is returned, no keyboard request is made.
                val systemService = editLayout.editTextView.context.getSystemService("input_method") as InputMethodManager?
                systemService?.toggleSoftInput(2, 0)
            }

            27 -> {
                (target as Function0<*>).invoke()
            }

        }
    }
}
