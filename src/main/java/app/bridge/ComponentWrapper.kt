package app.bridge

import O0.i_2
import O0.j_2
import Q2.o_2
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import com.garlavio.base.page.DonnerActivity
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.identity.OAuthActivity
import app.settings.t_2
import app.launcher.a_2
import app.bridge.b
import kotlinx.coroutines.flow.Flow
import k0.m_2
import l1.r_2
import l1.y0_2
import app.remote.z0_2
import org.json.JSONException
import org.json.JSONObject
import runnables.IndexedRunnable
import tasks.IndexedTask
import u.O_2
import u.u_2
import w.I_2
import w.Z_2
import w.a0_2
import w.f0_2
import web.BackPressHandler
import web.WebFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds a single target object and implements several unrelated callbacks on it;
 * which members apply depends on how the instance was constructed.
 */
class ComponentWrapper(@JvmField var target: Any?) : Flow<Any?>,
    r_2,
    o0.b,
    BackPressHandler,
    u_2,
    z.c_2<Any?>,
    C8.a_2,
    j_2<Any?> {

    // The boolean parameter is not read; only initType selects the target.
    constructor(initType: Int, flag: Boolean) : this(null) {
        when (initType) {
            10 -> {
                target = q.a_2.a.c(SmallDisplaySizeQuirk::class.java)
            }
            11 -> {
                target = q.a_2.a.c(ExtraCroppingQuirk::class.java)
            }
            12 -> {
                target = a0_2.f()
            }
            14 -> {
                target = AtomicReference<Any>()
            }
            else -> {
                // The branch is chosen by API level: 26 and above take the first type, older
                // releases the second.
                target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) m1.e_2(this) else androidx.compose.ui.platform.p_2(this)
            }
        }
    }

    constructor() : this(null)

    companion object {
        @JvmStatic
        fun attach(config: I_2): ComponentWrapper {
            // Type 12 fills the target in the constructor before the task that receives this
            // wrapper is queued on the config.
            val wrapper = ComponentWrapper(12, false)
            config.d(IndexedTask(wrapper, 23, config))
            return wrapper
        }
    }

    override fun F(typeface: Typeface) {
        val textLayer = target!! as y8.b
        if (textLayer.m(typeface)) {
            textLayer.i(false)
        }
    }

    override fun I(view: View, insets: y0_2): y0_2 {
        val dialog = target!! as l8.e_2
        // The earlier callback is removed before a new one is built, so each insets change leaves
        // at most one of these callbacks registered.
        val oldCallback = dialog.h
        if (oldCallback != null) {
            dialog.a.X.remove(oldCallback)
        }
        val newCallback = l8.d_2(dialog.d, insets)
        dialog.h = newCallback
        newCallback.e(dialog.getWindow())
        val behavior = dialog.a
        val callback = dialog.h
        val callbacks = behavior.X
        // The contains check keeps the same callback from being added twice.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }

    fun authorize(activity: Activity, authHandler: va.b): Boolean {
        val atomicReference: AtomicReference<Any?> = target!! as AtomicReference<Any?>
        var isSsoRequestSuccess: Boolean
        // A non-null value means an earlier authorize call is still waiting for its result, so a
        // second request is refused without starting any activity.
        if (atomicReference.get() != null) {
            isSsoRequestSuccess = false
            Twitter.getLogger().w("Authorize already in progress", null)
        } else {
            isSsoRequestSuccess = when (authHandler.c) {
                0 -> {
                    val intent = Intent(activity, OAuthActivity::class.java)
                    intent.putExtra("auth_config", authHandler.a)
                    // Both paths use request code 140, so the result handler must match on that
                    // one code whatever path was taken.
                    activity.startActivityForResult(intent, 140)
                    true
                }
                else -> {
                    val packageManager: PackageManager = activity.packageManager
                    val twitterPackageName: String? = when {
                        // The package must match both its name and its signing certificate. The
                        // release package is checked before the beta one, and the first match
                        // wins.
                        va.b.a(packageManager, "com.twitter.android", "3082025d308201c6a00302010202044bd76cce300d06092a864886f70d01010505003073310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f31163014060355040a130d547769747465722c20496e632e310f300d060355040b13064d6f62696c65311630140603550403130d4c656c616e6420526563686973301e170d3130303432373233303133345a170d3438303832353233303133345a3073310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f31163014060355040a130d547769747465722c20496e632e310f300d060355040b13064d6f62696c65311630140603550403130d4c656c616e642052656368697330819f300d06092a864886f70d010101050003818d003081890281810086233c2e51c62232d49cc932e470713d63a6a1106b38f9e442e01bc79ca4f95c72b2cb3f1369ef7dea6036bff7c4b2828cb3787e7657ad83986751ced5b131fcc6f413efb7334e32ed9787f9e9a249ae108fa66009ac7a7932c25d37e1e07d4f9f66aa494c270dbac87d261c9668d321c2fba4ef2800e46671a597ff2eac5d7f0203010001300d06092a864886f70d0101050500038181003e1f01cb6ea8be8d2cecef5cd2a64c97ba8728aa5f08f8275d00508d64d139b6a72c5716b40a040df0eeeda04de9361107e123ee8d3dc05e70c8a355f46dbadf1235443b0b214c57211afd4edd147451c443d49498d2a7ff27e45a99c39b9e47429a1dae843ba233bf8ca81296dbe1dc5c5434514d995b0279246809392a219b") -> {
                            "com.twitter.android"
                        }
                        va.b.a(packageManager, "com.twitter.android.beta", "308203523082023aa00302010202044fd0006b300d06092a864886f70d0101050500306b310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130754776974746572310f300d060355040b13064d6f62696c65311430120603550403130b4a6f6e617468616e204c65301e170d3132303630373031313431395a170d3339313032343031313431395a306b310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130754776974746572310f300d060355040b13064d6f62696c65311430120603550403130b4a6f6e617468616e204c6530820122300d06092a864886f70d01010105000382010f003082010a028201010089e6cbdfed4288a9c0a215d33d4fa978a5bdd20be426ef4b497d358a9fd1c6efec9684f059f6955e60e5fda1b5910bb2d097e7421a78f9c81e95cd8ef3bf50add7f8d9f073c0478736a6c7fd38c5871559783a76420d37f3f874f2114ec02532e85587791d24037485b1b95ec8cbc75b52042867988b51c7c3589d5b5972fd20a2e8a7c9ced986873f5008a418b2921daa7cfb78afc174eecdb8a79dc0961bea9740d09c4656ac9b8c86263a788e35af1d4a3f86ce053a1aefb5369def91614a390219f896f378712376baa05934a341798950e229f4f735b86004952b259f23cc9fc3b8c1bc8171984884dc92940e91f2e9a78a84a78f0c2946b7e37bbf3b9b0203010001300d06092a864886f70d010105050003820101001cf15250365e66cc87bb5054de1661266cf87907841016b20dfa1f9f59842020cbc33f9b4d41717db0428d11696a0bade6a4950a48cc4fa8ae56c850647379a5c2d977436b644162c453dd36b7745ccb9ff0b5fc070125024de73dab6dcda5c69372e978a49865f569927199ed0f61d7cbee1839079a7da2e83f8c90f7421a8c81b3f17f1cc05d52aedac9acd6e092ffd9ad572960e779a5b91a78e1aeb2b3c7b24464bd223c745e40abd74fc586310809520d183443fcca3c6ade3be458afedbd3325df9c0e552636e35bb55b240eb8c0ba3973c4fb81213f22363be2d70e85014650c2f4fc679747a7ec31ea7b08da7dd9b9ba279a7fbbc1bd440fbe831bf4") -> {
                            "com.twitter.android.beta"
                        }
                        else -> {
                            Twitter.getLogger().e("SSO app signature check failed", null)
                            null
                        }
                    }
                    twitterPackageName?.run {
                        val intent = Intent().setComponent(ComponentName(this, "com.twitter.android.SingleSignOnActivity"))
                        // Checking that the activity resolves avoids the exception from starting a
                        // missing component. The catch below still covers other launch failures.
                        if (activity.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
                            intent.putExtra("ck", authHandler.a.a).putExtra("cs", authHandler.a.b)
                            try {
                                activity.startActivityForResult(intent, 140)
                                true
                            } catch (e: Exception) {
                                Twitter.getLogger().e("SSO exception occurred", e)
                                false
                            }
                        } else {
                            Twitter.getLogger().e("SSO auth activity not found", null)
                            false
                        }
                    } ?: false
                }
            }

            if (isSsoRequestSuccess) {
                // Start req success, attempt to set the auth handler. If error, log it.
                var handlerSet = false
                // The loop retries only while the slot is still empty. If another caller stores
                // its handler first, this call reports failure even though the sign-in activity
                // has already been started.
                do {
                    if (atomicReference.compareAndSet(null, authHandler)) {
                        handlerSet = true
                        break
                    }
                } while (atomicReference.get() == null)
                if (!handlerSet) {
                    Twitter.getLogger().w("Failed to update authHandler, authorize already in progress.", null)
                }
                // The result is true only when the activity started and this call's handler was
                // stored.
                isSsoRequestSuccess = handlerSet
            }
        }
        return isSsoRequestSuccess
    }

    override fun check(): Boolean {
        val fragment = target!! as WebFragment
        return try {
            // The flag is set before the script handler is called, so a callback from the page
            // already sees a back press in progress.
            fragment.backPressPending = true
            fragment.getWebView().callHandler("onBackPress", null) {
                fragment.fallbackBackPress()
            }
            (fragment.requireActivity() as? DonnerActivity)?.handler?.postDelayed(IndexedRunnable(17, fragment), 50L)
            true
        } catch (e: Exception) {
            // If any step throws, the fallback runs at once and its result becomes the return
            // value.
            fragment.fallbackBackPress()
        }
    }

    override fun d(completer: i_2<Any?>): Any {
        return "FutureChain[${
            (target!! as z.d_2<Any?>).apply {
                u.c_2.p("The result can only set once!", this.b == null)
                this.b = completer
            }
        }]"
    }

    fun resolveLayerAt(index: Int): m1.d_2? {
        return null
    }

    override fun b(): Z_2 {
        throw NullPointerException()
    }

    fun hideKeyboard() {
        // A null target makes this a no-op. The flags value 0 passes no hide options.
        val view = target as View? ?: return
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            .let { it as InputMethodManager }
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun x(e: Throwable) {
        (target!! as O_2).close()
    }

    fun buildInfo(): z0_2 {
        return z0_2(6, f0_2.e(target as a0_2?))
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): b {
        // A missing or non-integer "settings_version" throws JSONException. Only version 3 gets
        // its own transform, and every other version logs and falls back to the default one.
        return when (val jsonVersion: Int = json.getInt("settings_version")) {
            3 -> t_2(10)
            else -> {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version $jsonVersion. Using default settings values.", null)
                a_2(9)
            }
        }.c(target as o_2?, json)
    }

    fun setStyle(style: Int) {
        (target!! as Paint).style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    // Emits every element of the target array in order.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (element in target as Array<Any?>) {
            collector.emit(element)
        }
    }

    override fun g(result: Any?) {
    }

    fun handleResult(i: Int, j: Int, data: Bundle?): Boolean {
        return false
    }

    fun resolveLayer(index: Int): m1.d_2? {
        return null
    }

    fun setColor(color: Long) {
        (target!! as Paint).color = m_2.j(color)
    }

    fun requestFocusIfNeeded() {
        val hostView = target as View? ?: return
        var focusView: View?
        if (!hostView.isInEditMode && !hostView.onCheckIsTextEditor()) {
            focusView = hostView.rootView.findFocus()
        } else {
            hostView.requestFocus()
            focusView = hostView
        }
        // Falls back to the content view when nothing in the window has focus.
        if (focusView == null) {
            focusView = hostView.rootView.findViewById(android.R.id.content)
        }
        // The runnable is posted only when the chosen view's window has focus. With no focused
        // view and no content view, nothing is posted.
        if (focusView != null && focusView.hasWindowFocus()) {
            focusView.post(
                IndexedRunnable(5, focusView)
            )
        }
    }
}
