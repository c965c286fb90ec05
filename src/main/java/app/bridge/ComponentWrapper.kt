package app.bridge

import app.photo.BackPressResultCallback
import app.photo.ConditionCheck
import app.photo.ReviewWebFragment
import app.user.ui.TaskRunnable
import com.garlavio.base.page.DonnerActivity

/**
 * Holds a single target object; for a web page fragment it is the back press that asks the page
 * first. (The other callbacks R8 merged into this class were Twitter Kit's auth state, CameraX
 * quirks, Compose, Material dialog insets, Crashlytics settings and coroutine-flow internals, the
 * libraries' own work, and are not kept here.)
 */
class ComponentWrapper(@JvmField var target: Any?) : ConditionCheck {
    override fun check(): Boolean {
        val fragment = target!! as ReviewWebFragment
        return try {
            // The flag is set before the script handler is called, so a callback from the page
            // already sees a back press in progress.
            fragment.loaded = true
            fragment.getWebView().callHandler("onBackPress", null, BackPressResultCallback(2, fragment))
            (fragment.requireActivity() as? DonnerActivity)?.uiHandler?.postDelayed(TaskRunnable(17, fragment), 50L)
            true
        } catch (e: Exception) {
            // If any step throws, the fragment goes back at once.
            ReviewWebFragment.handleBackPress(fragment)
            true
        }
    }
}
