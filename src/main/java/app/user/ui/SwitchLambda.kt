/*
 * A single zero-arity function object serves as the body of many lambdas. Most ids call target,
 * either a plain function or another SwitchLambda, and cast the result to ViewModelStoreOwner, so
 * instances can be nested to resolve an owner. Id 12 builds a FragmentMessageHandler on the main
 * looper for a HandlerFragment. Id 16 opens FeedbackActivity from a HelpCenterActivity and logs an
 * event.
 */
package app.user.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.EventParamCollector
import app.photo.FragmentMessageHandler
import app.photo.HandlerFragment
import com.garlavio.help.HelpCenterActivity
import com.garlavio.help.pages.FeedbackActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

// 多个无参 lambda 共用的实现：id 选择分支，target 为捕获的对象
class SwitchLambda(
    val id: Int,
    val target: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Ids 1, 3, 10 and unknown ids return target as is. The others that call target or a nested
     * SwitchLambda cast the result to ViewModelStoreOwner, so any other result throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (id) {
        0 -> (target as () -> Any?)() as ViewModelStoreOwner
        1 -> target
        // Nesting lets one instance resolve its owner through another. For example, id 2 wrapping
        // an id 0 instance calls that instance's function, and the result is cast at both levels.
        2 -> (target as SwitchLambda)() as ViewModelStoreOwner
        3 -> target
        4 -> (target as SwitchLambda)() as ViewModelStoreOwner
        6 -> (target as () -> Any?)() as ViewModelStoreOwner
        7 -> (target as () -> Any?)() as ViewModelStoreOwner
        8 -> {
            // Throws NullPointerException when target is null. Otherwise target goes unused and
            // Unit is returned.
            target!!
            Unit
        }
        9 -> (target as () -> Any?)() as ViewModelStoreOwner
        10 -> target
        11 -> (target as SwitchLambda)() as ViewModelStoreOwner
        12 -> {
            val fragment = target as HandlerFragment
            val handler = FragmentMessageHandler(Looper.getMainLooper())
            // The handler reaches the fragment only through a WeakReference, so it does not keep
            // the fragment reachable.
            handler.fragmentRef = WeakReference(fragment)
            handler
        }
        13 -> (target as () -> Any?)() as ViewModelStoreOwner
        14 -> (target as () -> Any?)() as ViewModelStoreOwner
        15 -> (target as () -> Any?)() as ViewModelStoreOwner
        16 -> {
            val activity = target as HelpCenterActivity
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
            // The event is logged with an empty parameter Bundle after the activity is started.
            EventParamCollector.logEvent(Bundle(), "Helpcenter_feedback_click")
            Unit
        }
        21 -> (target as () -> Any?)() as ViewModelStoreOwner
        else -> target
    }
}
