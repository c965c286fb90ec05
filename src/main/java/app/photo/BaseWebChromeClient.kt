/*
 * Relays WebView chrome events to a host page, which is a BaseWebViewActivity when kind is 0 and a
 * BaseWebViewFragment otherwise. Each callback casts host to the matching type and uses the
 * activity itself, or the fragment's requireContext(), as the Context. Pop-up windows get a fresh
 * WebView handed back through the WebViewTransport, and geolocation requests go through a
 * confirmation dialog. Progress and titles update the host's widgets, while full-screen video and
 * image picking are handed to the host's state and activity results. kind and host must agree or
 * the casts throw ClassCastException, and the fragment must be attached for requireContext().
 */
package app.photo

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import app.logging.DebugLog
import com.garlavio.base.page.BaseWebViewActivity
import com.garlavio.base.page.BaseWebViewFragment
import app.common2.AppUtils2
import com.garlavio.R

// kind: 0 = BaseWebViewActivity (host is Activity), 1 = BaseWebViewFragment (host is Fragment)
class BaseWebChromeClient(val kind: Int, val host: Any) : WebChromeClient() {

    /**
     * Gives WebView an empty FrameLayout that fills its parent, shown while a video loads.
     */
    override fun getVideoLoadingProgressView(): View {
        return when (kind) {
            0 -> FrameLayout((host as BaseWebViewActivity)).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            else -> FrameLayout((host as BaseWebViewFragment).requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * The two branches differ only in the Context and in the kind passed to QuietChromeClient and
     * WebViewBridgeClient.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        when (kind) {
            0 -> {
                DebugLog.log("onCreateWindow")
                val newWebView = WebView((host as BaseWebViewActivity))
                val transport = resultMsg.obj as WebView.WebViewTransport

                newWebView.webChromeClient = QuietChromeClient(0)
                newWebView.webViewClient = WebViewBridgeClient(transport, 0)
                // The new WebView must be set on the transport before sendToTarget() so the page's
                // new window is bound to it. Returning true tells WebView that a window was
                // created.
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }
            else -> {
                DebugLog.log("onCreateWindow")
                val newWebView = WebView((host as BaseWebViewFragment).requireContext())
                val transport = resultMsg.obj as WebView.WebViewTransport

                newWebView.webChromeClient = QuietChromeClient(1)
                newWebView.webViewClient = WebViewBridgeClient(transport, 1)
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }
        }
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        when (kind) {
            0 -> {
                askLocation((host as BaseWebViewActivity), origin, callback)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
            else -> {
                askLocation((host as BaseWebViewFragment).requireContext(), origin, callback)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        }
    }

    /**
     * The callback gets exactly one answer on each way out of the dialog: OK grants, and Cancel or
     * dismissing denies. The last argument, false, means the choice is not retained for later
     * requests from that origin.
     */
    private fun askLocation(context: Context, origin: String?, callback: GeolocationPermissions.Callback) {
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.web_location_prompt, origin))
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
            .setOnCancelListener { callback.invoke(origin, false, false) }
            .show()
    }

    /**
     * Leaving full screen is done entirely by the host.
     */
    override fun onHideCustomView() {
        when (kind) {
            0 -> (host as BaseWebViewActivity).exitFullscreen()
            else -> (host as BaseWebViewFragment).exitFullscreen()
        }
    }

    /**
     * On each update the host's progress bar is made visible and set to the progress WebView
     * reports. This method never hides the bar.
     */
    override fun onProgressChanged(view: WebView?, progress: Int) {
        when (kind) {
            0 -> {
                super.onProgressChanged(view, progress)
                // Only the activity branch also logs the size of the back/forward history.
                DebugLog.log("onProgressChanged:" + progress + "------copyBackForwardList:" + view?.copyBackForwardList()?.size)
                val activity = (host as BaseWebViewActivity)

                if (activity.progressBar == null || activity.progressBar?.visibility != View.VISIBLE) {
                    activity.progressBar?.visibility = View.VISIBLE
                }

                activity.progressBar?.progress = progress
            }
            else -> {
                super.onProgressChanged(view, progress)
                DebugLog.log("onProgressChanged:" + progress)
                val fragment = (host as BaseWebViewFragment)

                if (fragment.progressBar == null || fragment.progressBar?.visibility != View.VISIBLE) {
                    fragment.progressBar?.visibility = View.VISIBLE
                }

                fragment.progressBar?.progress = progress
            }
        }
    }

    /**
     * Only the fragment branch passes the title on, through onTitleChanged.
     */
    override fun onReceivedTitle(view: WebView?, title: String) {
        when (kind) {
            0 -> {
                super.onReceivedTitle(view, title)
                DebugLog.log("onReceivedTitle:${title}")
                val activity = (host as BaseWebViewActivity)
            }
            else -> {
                super.onReceivedTitle(view, title)
                DebugLog.log("onReceivedTitle:${title}")
                val fragment = (host as BaseWebViewFragment)
                fragment.onTitleChanged(title)
            }
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        when (kind) {
            0 -> {
                val activity = (host as BaseWebViewActivity)
                // While a custom view is already shown, a new request is refused by calling
                // onCustomViewHidden at once.
                if (activity.getCustomView() != null) {
                    callback?.onCustomViewHidden()
                } else {
                    // The video view is wrapped in a FullscreenHolder with a background colour
                    // taken from a resource id.
                    val holder = BaseWebViewActivity.FullscreenHolder(activity).apply { this.setBackgroundColor(activity.resources.getColor(2131099699)) }
                    activity.setFullscreenHolder(holder)
                    val layoutParams = activity.getFullscreenLayoutParams()
                    holder.addView(view, layoutParams)

                    val decorView = activity.window.decorView
                    var decor: FrameLayout? = null
                    // The holder is attached to the window only when the decor view is a
                    // FrameLayout; otherwise the view and callback are still stored below.
                    if (decorView is FrameLayout) {
                        decor = decorView
                    }
                    if (decor != null) {
                        decor.addView(activity.getFullscreenHolder(), layoutParams)
                    }
                    activity.setCustomView(view)
                    activity.setCustomViewCallback(callback)
                    // After the view and callback are stored on the activity, the status bar is
                    // hidden. The screen is then locked to landscape, with the sensor choosing
                    // which way round.
                    AppUtils2.setStatusBarVisible(activity, false)
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
            else -> {
                // The fragment branch logs the custom view's children and its focused child. It
                // then hands the view and callback to the fragment's showCustomView.
                var viewGroup = (view as? ViewGroup)
                if (viewGroup != null) {
                    for (i in 0..<viewGroup.childCount) {
                        val child = viewGroup.getChildAt(i) ?: throw IndexOutOfBoundsException()
                        DebugLog.log("onShowCustomView:" + child.javaClass.simpleName)
                    }
                }
                viewGroup = (view as? FrameLayout)
                var fLayout: FrameLayout?
                if (viewGroup != null) {
                    fLayout = (viewGroup)
                } else {
                    fLayout = null
                }
                DebugLog.log("onShowCustomView focusedChild:" + (fLayout
                    ?.focusedChild)?.javaClass?.simpleName)
                val orientation = (host as BaseWebViewFragment).requireContext().resources.configuration.orientation
                (host as BaseWebViewFragment).showCustomView(view, callback)
            }
        }
    }

    /**
     * WebView's callback is stored on the host before a picker starts with request code 10000, so
     * the result delivered to the host can be passed back. Returning true tells WebView the
     * request is handled, so the host must eventually answer the callback, with null if the user
     * cancels.
     */
    override fun onShowFileChooser(webView: WebView?, valueCallback: ValueCallback<Array<Uri?>?>?, fileChooserParams: FileChooserParams?): Boolean {
        when (kind) {
            0 -> {
                val activity = (host as BaseWebViewActivity)
                val filePathCallback = activity
                var intent: Intent?
                filePathCallback.setFilePathCallback(valueCallback)
                // On Android 13 (API 33) and above the system photo picker is used. Earlier
                // versions use ACTION_GET_CONTENT with CATEGORY_OPENABLE, wrapped in a chooser
                // with an empty title. Either way only images are requested, whatever the page's
                // fileChooserParams ask for.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                    intent.setType("image/*")
                    filePathCallback.startActivityForResult(intent, 10000)
                } else {
                    intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.setType("image/*")
                    filePathCallback.startActivityForResult(Intent.createChooser(intent, ""), 10000)
                }
                return true
            }
            else -> {
                // Same flow as the activity branch, with the fragment storing the callback and
                // starting the picker.
                val fragment = (host as BaseWebViewFragment)
                val filePathCallback = fragment
                var intent: Intent?
                filePathCallback.setFilePathCallback(valueCallback)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                    intent.setType("image/*")
                    filePathCallback.startActivityForResult(intent, 10000)
                } else {
                    intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.setType("image/*")
                    filePathCallback.startActivityForResult(Intent.createChooser(intent, ""), 10000)
                }
                return true
            }
        }
    }

    /**
     * With the fragment host, this overload passes the view to showCustomView, logs the requested
     * orientation and then calls super. With the activity host it only calls super.
     */
    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
        when (kind) {
            1 -> {
                (host as BaseWebViewFragment).showCustomView(view, callback)
                DebugLog.log("onShowCustomView requestedOrientation:" + requestedOrientation)
                super.onShowCustomView(view, requestedOrientation, callback)
            }
            else -> {
                super.onShowCustomView(view, requestedOrientation, callback)
            }
        }
    }

}
