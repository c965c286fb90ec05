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
        2 -> (target as SwitchLambda)() as ViewModelStoreOwner
        3 -> target
        4 -> (target as SwitchLambda)() as ViewModelStoreOwner
        6 -> (target as () -> Any?)() as ViewModelStoreOwner
        7 -> (target as () -> Any?)() as ViewModelStoreOwner
        8 -> {
            // Throws NullPointerException when target is null and otherwise does nothing.
            target!!
            Unit
        }
        9 -> (target as () -> Any?)() as ViewModelStoreOwner
        10 -> target
        11 -> (target as SwitchLambda)() as ViewModelStoreOwner
        12 -> {
            val fragment = target as HandlerFragment
            val handler = FragmentMessageHandler(Looper.getMainLooper())
            // A WeakReference means the main-looper handler does not keep the fragment from being
            // collected.
            handler.fragmentRef = WeakReference(fragment)
            handler
        }
        13 -> (target as () -> Any?)() as ViewModelStoreOwner
        14 -> (target as () -> Any?)() as ViewModelStoreOwner
        15 -> (target as () -> Any?)() as ViewModelStoreOwner
        16 -> {
            val activity = target as HelpCenterActivity
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
            EventParamCollector.logEvent(Bundle(), "Helpcenter_feedback_click")
            Unit
        }
        17 -> {
            val manager = target as u0.d_2
            manager.e = false
            // A HashSet means a node queued in several lists still gets k() only once.
            val nodes = HashSet<v0.d_2>()

            val targets = manager.d
            val targetCount = targets.size
            if (targetCount > 0) {
                var i = 0
                do {
                    val pair = targets[i] as Pair<*, *>
                    val node = pair.first as v0.u_2
                    val state = pair.second as u0.g_2
                    // Entries whose node.p() is false are dropped when the list is cleared.
                    if (node.p()) {
                        u0.d_2.b(node.v.h as f0.e_2, state, nodes)
                    }
                } while (++i < targetCount)
            }
            targets.clear()

            val events = manager.b_3
            val eventCount = events.size
            if (eventCount > 0) {
                var i = 0
                do {
                    val pair = events[i] as Pair<*, *>
                    val node = pair.first as v0.d_2
                    val state = pair.second as u0.g_2
                    if (node.g) {
                        u0.d_2.b(node, state, nodes)
                    }
                } while (++i < eventCount)
            }
            events.clear()

            val properties = manager.c
            val propertyCount = properties.size
            if (propertyCount > 0) {
                var i = 0
                do {
                    val pair = properties[i] as Pair<*, *>
                    val node = pair.first as v0.d_2
                    val state = pair.second as u0.g_2
                    if (node.g) {
                        u0.d_2.b(node, state, nodes)
                    }
                } while (++i < propertyCount)
            }
            properties.clear()

            // k() runs only after all three lists are drained.
            for (node in nodes) {
                node.k()
            }
            Unit
        }
        18 -> {
            (target as v0.u_2).w.h.m = true
            Unit
        }
        19 -> {
            val parent = (target as v0.I_2).i
            // A null parent makes this a no-op.
            parent?.a0()
            Unit
        }
        20 -> {
            val value = v0.I_2.y
            (target as (Any?) -> Any?).invoke(value)
            Unit
        }
        21 -> (target as () -> Any?)() as ViewModelStoreOwner
        else -> target
    }
}
