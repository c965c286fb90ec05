package utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garlavio.DonnerApplication
import ui.loading.LoadingOverlays
import widgets.LoadingDialog

/**
 * The app's toast and loading helper, one class under the many package names the screens import
 * it from. A host is an activity, a fragment or a view. Toasts take a string or a string resource
 * and fall back to the application context for any other host. Loading either covers the container
 * the host holds under an id with the overlay of LoadingOverlays, or, with no id, shows the host's
 * LoadingDialog; the hide calls take both away.
 */
object ToastUtils {
    /** Background of the loading overlay, the same colour the retry overlay uses. */
    private const val OVERLAY_BACKGROUND = 2131099683

    private fun contextOf(host: Any?): Context? = when (host) {
        is Context -> host
        is Fragment -> host.context
        is View -> host.context
        else -> DonnerApplication.instance
    }

    private fun activityOf(host: Any?): Activity? = when (host) {
        is Activity -> host
        is Fragment -> host.activity
        is View -> host.context as? Activity
        else -> null
    }

    private fun findView(host: Any?, id: Int): View? = when (host) {
        is Activity -> host.findViewById(id)
        is Fragment -> host.view?.findViewById(id)
        is View -> host.findViewById(id)
        else -> null
    }

    /** Durations above two seconds get the long toast; Toast offers no other lengths. */
    @JvmStatic
    @JvmOverloads
    fun showToast(host: Any?, text: String?, duration: Int = 1000) {
        val context = contextOf(host) ?: return
        if (text.isNullOrEmpty()) return
        Toast.makeText(context, text, if (duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(host: Any?, res: Int, duration: Int = 1000) {
        val context = contextOf(host) ?: return
        showToast(host, context.getString(res), duration)
    }

    @JvmStatic @JvmOverloads fun show(host: Any?, text: String?, duration: Int = 1000) = showToast(host, text, duration)
    @JvmStatic @JvmOverloads fun show(host: Any?, res: Int, duration: Int = 1000) = showToast(host, res, duration)
    @JvmStatic @JvmOverloads fun showMessage(host: Any?, text: String?, duration: Int = 1000) = showToast(host, text, duration)
    @JvmStatic @JvmOverloads fun showMessageFor(host: Any?, text: String?, duration: Int = 1000) = showToast(host, text, duration)
    @JvmStatic @JvmOverloads fun showToastText(host: Any?, text: String?, duration: Int = 1000) = showToast(host, text, duration)
    @JvmStatic @JvmOverloads fun showToastMessage(host: Any?, text: String?, duration: Int = 1000) = showToast(host, text, duration)
    @JvmStatic @JvmOverloads fun showErrorToast(host: Any?, text: String?, duration: Int = 1000) = showToast(host, text, duration)
    @JvmStatic @JvmOverloads fun showFragmentToast(host: Any?, text: String?, duration: Int = 1000) = showToast(host, text, duration)
    @JvmStatic fun showToastWithDuration(host: Any?, text: String?, duration: Int) = showToast(host, text, duration)
    @JvmStatic fun showTimedToast(host: Any?, text: String?, duration: Int) = showToast(host, text, duration)
    @JvmStatic @JvmOverloads fun showToastRes(host: Any?, res: Int, duration: Int = 1000) = showToast(host, res, duration)
    @JvmStatic @JvmOverloads fun showResToast(host: Any?, res: Int, duration: Int = 1000) = showToast(host, res, duration)
    @JvmStatic fun showToastFor(host: Any?, res: Int, duration: Int) = showToast(host, res, duration)
    @JvmStatic @JvmOverloads fun showSuccessToast(host: Any?, res: Int, duration: Int = 1000) = showToast(host, res, duration)

    /**
     * Shows the host's loading dialog, made once per host and kept in LoadingOverlays.overlayTags
     * until the host is destroyed (cancelForActivity, cancelForFragment).
     */
    @JvmStatic
    fun showLoading(host: Any?) {
        val activity = activityOf(host) ?: return
        if (activity.isFinishing) return
        val key = host ?: return
        val dialog = LoadingOverlays.overlayTags[key] as? LoadingDialog
            ?: LoadingDialog(activity).also { LoadingOverlays.overlayTags[key] = it }
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Covers the container the host holds under containerId with a loading overlay, replacing any
     * overlay shown before. A host without that container shows nothing.
     */
    @JvmStatic
    fun showLoading(host: Any?, containerId: Int) {
        val key = host ?: return
        removeOverlay(key)
        val group = findView(key, containerId) as? ViewGroup ?: return
        val id = View.generateViewId()
        LoadingOverlays.overlayIds[key] = id
        group.addView(LoadingOverlays.createLoadingLayout(group.context, OVERLAY_BACKGROUND, id))
        group.visibility = View.VISIBLE
    }

    @JvmStatic fun showInActivity(host: Any?) = showLoading(host)
    @JvmStatic fun showInFragment(host: Any?) = showLoading(host)
    @JvmStatic fun showLoadingView(host: Any?, containerId: Int) = showLoading(host, containerId)
    @JvmStatic fun showFragmentLoading(host: Any?, containerId: Int) = showLoading(host, containerId)
    @JvmStatic fun showProgress(host: Any?, containerId: Int) = showLoading(host, containerId)
    @JvmStatic fun attachById(host: Any?, containerId: Int) = showLoading(host, containerId)
    @JvmStatic fun attachLoadingLayout(host: Any?, containerId: Int) = showLoading(host, containerId)
    @JvmStatic fun bindLoadingLayout(host: Any?, containerId: Int) = showLoading(host, containerId)
    @JvmStatic fun bindLoadingView(host: Any?, containerId: Int) = showLoading(host, containerId)

    private fun removeOverlay(key: Any) {
        val id = LoadingOverlays.overlayIds[key] ?: return
        LoadingOverlays.removeLoadingLayout(findView(key, id), key)
    }

    /** Dismisses the loading dialog (kept for the next show) and removes the loading overlay. */
    @JvmStatic
    fun hideLoading(host: Any?) {
        val key = host ?: return
        (LoadingOverlays.overlayTags[key] as? Dialog)?.dismiss()
        removeOverlay(key)
    }

    @JvmStatic fun dismissLoading(host: Any?) = hideLoading(host)
    @JvmStatic fun dismiss(host: Any?) = hideLoading(host)
    @JvmStatic fun hideLoadingView(host: Any?) = hideLoading(host)
    @JvmStatic fun hideFragmentLoading(host: Any?) = hideLoading(host)
    @JvmStatic fun hideProgress(host: Any?) = hideLoading(host)
    @JvmStatic fun dismissProgress(host: Any?) = hideLoading(host)
    @JvmStatic fun resetLoading(host: Any?) = hideLoading(host)
    @JvmStatic fun onLoaded(host: Any?) = hideLoading(host)

    /** A destroyed host's dialog is cancelled and both map entries dropped. */
    @JvmStatic
    fun cancelForActivity(activity: Activity) = cancel(activity)

    @JvmStatic
    fun cancelForFragment(fragment: Fragment) = cancel(fragment)

    private fun cancel(key: Any) {
        (LoadingOverlays.overlayTags.remove(key) as? Dialog)?.cancel()
        LoadingOverlays.overlayIds.remove(key)
    }

    /** Closes the soft keyboard of the host's window. */
    @JvmStatic
    fun hideKeyboard(host: Any?) {
        val activity = activityOf(host) ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
