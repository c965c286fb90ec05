package app.dispatch2

import A9.J_2
import A9.x_2
import E.m_2
import E.n_2
import E.q_2
import F6.F_2
import F6.G0_2
import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.k_2
import androidx.activity.l_2
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.U_2
import androidx.compose.ui.platform.k0_2
import androidx.compose.ui.platform.l0_2
import androidx.compose.ui.platform.r_2
import androidx.compose.ui.platform.t_2
import androidx.core.app.ActivityCompat
import app.exposure.ExposureReporter
import app.sync.SyncTask
import app.tasks.TaskQueue
import app.user.ui.TaskRunnable
import com.garlavio.splash.pages.SplashActivity
import com.garlavio.ui.views.YYEditLayout
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.sidesheet.SideSheetBehavior
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import u.h0_2
import w.L_2
import y0.p_2
import y0.s

// Runs one of several unrelated tasks on the given target, chosen by kind.
class DispatchRunnable(val kind: Int, val target: Any?) : Runnable {
    /**
     * Each kind casts target to a fixed type, so a null or mismatched target throws. Any kind not
     * listed, including negatives, falls to the accessibility branch.
     */
    override fun run() {
        when (kind) {
            0 -> (target as SplashActivity).navigateToNextScreen()
            1 -> {
                // The task is not run here. A TaskRunnable of kind 4 is posted to the task's own
                // queue instead.
                val task = target as SyncTask
                (task.executor as TaskQueue).post(TaskRunnable(4, task))
            }

            2 -> {
                val surfaceView = target as SphericalGLSurfaceView
                val surface = surfaceView.h
                // Listeners are told about a null surface only when one existed, and before it is
                // released.
                if (surface != null) {
                    for (listener in surfaceView.a as CopyOnWriteArrayList<F_2>) {
                        listener.a.O(null)
                    }
                }
                surfaceView.g?.release()
                surface?.release()
                // The fields are nulled after release, so running again finds nothing to release.
                surfaceView.g = null
                surfaceView.h = null
            }

            3 -> {
                val preferences = target as x_2
                // The deque is locked while it is read and written out, so the saved string
                // reflects a single state of it.
                synchronized(preferences.d as ArrayDeque<*>) {
                    (preferences.a_4 as SharedPreferences).edit().putString(preferences.b_3 as String, buildString {
                        for (str in preferences.d as ArrayDeque<String>) {
                            append(str)
                            append(preferences.c as String)
                        }
                    }).commit()
                }
            }

            4 -> {
                val binder = target as J_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + binder.a.action + " Releasing WakeLock.")
                binder.b.d(null)
            }

            5 -> (target as n_2).close()
            6 -> {
                val pending = target as E.e_2
                pending.j = true
                pending.d()
            }

            7 -> (target as h0_2).a()
            8 -> (target as L_2).b()
            9 -> {
                // A null map means nothing is notified. Otherwise b() is called on every value.
                val subscriptions = (target as A9.g_2).d as q_2?
                if (subscriptions != null) {
                    for (subscription in subscriptions.values as Collection<m_2>) {
                        subscription.b()
                    }
                }
            }

            10 -> {
                val pending = target as F.e_2
                pending.f = true
                pending.d()
            }

            11 -> {
                val subscriptions = (target as x_2).d as q_2?
                if (subscriptions != null) {
                    for (subscription in subscriptions.values as Collection<m_2>) {
                        subscription.b()
                    }
                }
            }

            12 -> (target as G0_2).b()
            13 -> {
                val collector = target as G6.f_2
                collector.O(collector.d(), 1028, G6.c_2(6))
                val listeners = collector.f
                val entries = listeners.d
                // Each entry is marked d. Only entries with c set are delivered, once each, with
                // flags from b. Then the set is emptied and g is set.
                for (entry in entries as CopyOnWriteArraySet<y7.i_2>) {
                    entry.d = true
                    if (entry.c) {
                        entry.c = false
                        val flags = entry.b.b()
                        val listener = entry.a
                        listeners.c.c(listener, flags)
                    }
                }
                entries.clear()
                listeners.g = true
            }

            14 -> {
                val settleTask = target as H8.c_2
                settleTask.c = false
                val behavior = settleTask.e as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper's g() returns true, settling continues through f.
                // Otherwise s is applied only when h is 2.
                if (dragHelper != null && dragHelper.g()) {
                    settleTask.f(settleTask.b_3)
                } else if (behavior.h == 2) {
                    behavior.s(settleTask.b_3)
                }
            }

            15 -> (target as A9.o_2).a()
            16 -> (target as ExposureReporter).reportExposure()
            17 -> (target as com.google.android.material.textfield.b).t(true)
            18 -> {
                val endIconDelegate = target as com.google.android.material.textfield.d_2
                val isPopupShowing = endIconDelegate.h.isPopupShowing
                // A single read of isPopupShowing feeds both t and m, so the two always agree.
                endIconDelegate.t(isPopupShowing)
                endIconDelegate.m = isPopupShowing
            }

            19 -> RippleHostView.a(target as RippleHostView)
            20 -> {
                val countDownHolder = target as W6.e_2
                val lock = countDownHolder.a
                synchronized(lock) {
                    // While l is set, the count is left untouched.
                    if (!countDownHolder.l) {
                        countDownHolder.k -= 1L
                        val count = countDownHolder.k
                        // Reaching exactly zero calls a(). Going below zero records an
                        // IllegalStateException in m instead. The nested synchronized on the same
                        // lock is reentrant on the JVM.
                        if (count <= 0L) {
                            if (count < 0L) {
                                val exc = IllegalStateException()
                                synchronized(countDownHolder.a) { countDownHolder.m = exc }
                            } else {
                                countDownHolder.a()
                            }
                        }
                    }
                }
            }

            21 -> {
                val editLayout = target as YYEditLayout
                editLayout.editTextView.requestFocus()
                editLayout.editTextView.requestFocusFromTouch()
                // When no InputMethodManager is returned, no keyboard request is made.
                val systemService = editLayout.editTextView.context.getSystemService("input_method") as InputMethodManager?
                systemService?.toggleSoftInput(2, 0)
            }

            22 -> ActivityCompat.a(target as Activity)
            23 -> (target as l_2).invalidateOptionsMenu()
            24 -> {
                val callback = target as k_2
                val runnable = callback.b
                if (runnable != null) {
                    // The stored runnable runs once and is then cleared. If it throws, b stays
                    // set.
                    runnable.run()
                    callback.b = null
                }
            }

            25 -> androidx.activity.n_2.a(target as androidx.activity.n_2)
            26 -> {
                val composeView = target as AndroidComposeView
                // W0 is cleared before the checks, so it stays false even when this throws.
                composeView.W0 = false
                val motionEvent = composeView.Q0!!
                // The stored event must be ACTION_HOVER_EXIT (action 10). A null Q0 or any other
                // action throws.
                if (motionEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.v(motionEvent)
            }

            27 -> {
                (target as Function0<*>).invoke()
            }

            else -> {
                // Compares the current semantics nodes with the previous snapshot and sends accessibility events for the changes.
                val u = target as t_2
                val view = u.d
                view.l(true)
                u.z(view.semanticsOwner.a(), u.u)
                val newNodes = u.p()
                val scrollObservers = u.x_3
                // Old observers are copied before clearing so an existing observer for a node is
                // reused. A node with none gets a new one, and scrollStarted then forces an event
                // even if the value is unchanged.
                val previousScrollObservers = ArrayList(scrollObservers)
                scrollObservers.clear()
                val previousNodes = u.t
                for (key in newNodes.keys) {
                    val id = (key as Number).toInt()
                    // Nodes absent from the previous snapshot are skipped, since there is no old
                    // config to compare with.
                    val oldNode = previousNodes.get(id) as r_2? ?: continue
                    // Every id in newNodes must map to an entry with a non-null node, otherwise
                    // this throws.
                    val newNode = (newNodes.get(id) as l0_2?)?.a!!
                    val newConfig = newNode.f
                    val oldConfig = oldNode.a
                    var changed = false
                    for (item in newConfig) {
                        val entry = item as Map.Entry<*, *>
                        var scrollStarted = false
                        if (entry.key == p_2.m || entry.key == p_2.n) {
                            var observer = U_2.n(id, previousScrollObservers)
                            if (observer == null) {
                                observer = k0_2(id, scrollObservers)
                                scrollStarted = true
                            }
                            scrollObservers.add(observer)
                        }
                        // A property counts as changed when its value differs from the old
                        // config's value for the same key.
                        if (scrollStarted || entry.value != Gb.l_2.v(oldConfig, entry.key as s)) {
                            val propertyKey = entry.key as s
                            if (propertyKey == p_2.d) {
                                val paneTitle = entry.value as String
                                // Only a title change on an existing pane is reported here. Newly
                                // titled panes are reported when the snapshot is rebuilt below.
                                if (oldConfig.a(p_2.d)) {
                                    u.x(id, paneTitle, 8)
                                }
                            } else if (propertyKey == p_2.b || propertyKey == p_2.u) {
                                t_2.w(u, u.t(id), 2048, 64, 8)
                                t_2.w(u, u.t(id), 2048, 0, 8)
                            } else if (propertyKey == p_2.c) {
                                t_2.w(u, u.t(id), 2048, 64, 8)
                                t_2.w(u, u.t(id), 2048, 0, 8)
                            } else if (propertyKey == p_2.t) {
                                val isTab = if ((Gb.l_2.v(newNode.f(), p_2.o) as y0.f_2?) == null) false else y0.f_2.a(4)
                                if (isTab) {
                                    if (Gb.l_2.v(newNode.f(), p_2.t) == true) {
                                        val selectionEvent = u.l(u.t(id), 4)
                                        val mergedNode = y0.m_2(newNode.a, true)
                                        val descriptions = Gb.l_2.v(mergedNode.f(), p_2.a) as List<*>?
                                        val contentDescription = if (descriptions != null) x.d_2.u(descriptions) else null
                                        val stateTexts = Gb.l_2.v(mergedNode.f(), p_2.q) as List<*>?
                                        val stateText = if (stateTexts != null) x.d_2.u(stateTexts) else null
                                        if (contentDescription != null) {
                                            selectionEvent.contentDescription = contentDescription
                                        }
                                        if (stateText != null) {
                                            selectionEvent.text.add(stateText)
                                        }
                                        u.u(selectionEvent)
                                    } else {
                                        t_2.w(u, u.t(id), 2048, 0, 8)
                                    }
                                } else {
                                    t_2.w(u, u.t(id), 2048, 64, 8)
                                    t_2.w(u, u.t(id), 2048, 0, 8)
                                }
                            } else if (propertyKey == p_2.a) {
                                val virtualId = u.t(id)
                                u.v(virtualId, 2048, 4, entry.value as List<*>)
                            } else if (propertyKey == p_2.r) {
                                if (newConfig.a(y0.g_2.g)) {
                                    // A missing text is treated as empty, so adding or clearing
                                    // text still yields a diff starting at index 0.
                                    val oldText: CharSequence = Gb.l_2.v(oldConfig, p_2.r) as A0.c_2? ?: ""
                                    val newText: CharSequence = Gb.l_2.v(newConfig, p_2.r) as A0.c_2? ?: ""
                                    val oldLength = oldText.length
                                    val newLength = newText.length
                                    val commonLength = if (oldLength > newLength) newLength else oldLength
                                    var startCount = 0
                                    // Counts the shared prefix. For "abcd" to "abXd" the prefix is
                                    // "ab", so startCount is 2.
                                    while (startCount < commonLength && oldText[startCount] == newText[startCount]) {
                                        startCount++
                                    }
                                    var endCount = 0
                                    // Counts the shared suffix, bounded by commonLength -
                                    // startCount so prefix and suffix never overlap. "abcd" to
                                    // "abXd" gives endCount 1; "aa" to "aaa" gives startCount 2
                                    // and endCount 0.
                                    while (endCount < commonLength - startCount && oldText[oldLength - 1 - endCount] == newText[newLength - 1 - endCount]) {
                                        endCount++
                                    }
                                    // Only the middle part differs. "abcd" to "abXd" gives
                                    // fromIndex 2, removedCount 1, addedCount 1; "aa" to "aaa"
                                    // gives fromIndex 2, removedCount 0, addedCount 1.
                                    val removedCount = oldLength - endCount - startCount
                                    val addedCount = newLength - endCount - startCount
                                    val textEvent = u.l(u.t(id), 16)
                                    textEvent.fromIndex = startCount
                                    textEvent.removedCount = removedCount
                                    textEvent.addedCount = addedCount
                                    textEvent.beforeText = oldText
                                    textEvent.text.add(t_2.C(newText))
                                    u.u(textEvent)
                                } else {
                                    t_2.w(u, u.t(id), 2048, 2, 8)
                                }
                            } else {
                                val nodeId = newNode.g
                                if (propertyKey == p_2.s) {
                                    var text = ""
                                    val annotatedString = Gb.l_2.v(newConfig, p_2.r) as A0.c_2?
                                    if (annotatedString != null) {
                                        val plainText = annotatedString.a
                                        if (plainText != null) {
                                            text = plainText
                                        }
                                    }
                                    val selection = newConfig.b(p_2.s) as A0.m_2
                                    val virtualId = u.t(id)
                                    val packedRange = selection.a
                                    // The selection is packed into one long: the upper 32 bits are
                                    // passed as start and the lower 32 bits as end. For example,
                                    // 0x0000000300000007 gives 3 and 7.
                                    u.u(u.m(virtualId, (packedRange shr 32).toInt(), (packedRange and 0xffffffffL).toInt(), text.length, t_2.C(text) as String))
                                    u.y(nodeId)
                                } else if (propertyKey == p_2.m || propertyKey == p_2.n) {
                                    u.s(newNode.c)
                                    val observer = U_2.n(id, scrollObservers)!!
                                    if (Gb.l_2.v(newConfig, p_2.m) != null) {
                                        throw ClassCastException()
                                    }
                                    if (Gb.l_2.v(newConfig, p_2.n) != null) {
                                        throw ClassCastException()
                                    }
                                    if (observer.b.contains(observer)) {
                                        val snapshotObserver = view.snapshotObserver
                                        val onScrollChanged = B3.k_2(observer, u)
                                        snapshotObserver.a(observer, u.y, onScrollChanged)
                                    }
                                } else if (propertyKey == p_2.k) {
                                    if (entry.value as Boolean) {
                                        u.u(u.l(u.t(nodeId), 8))
                                    }
                                    t_2.w(u, u.t(nodeId), 2048, 0, 8)
                                } else if (propertyKey == y0.g_2.o) {
                                    val newActions = newConfig.b(y0.g_2.o) as List<*>
                                    val oldActions = Gb.l_2.v(oldConfig, y0.g_2.o) as List<*>?
                                    if (oldActions != null) {
                                        val newLabels = LinkedHashSet<Any?>()
                                        if (newActions.size > 0) {
                                            newActions[0]!!.javaClass
                                            throw ClassCastException()
                                        }
                                        val oldLabels = LinkedHashSet<Any?>()
                                        if (oldActions.size > 0) {
                                            oldActions[0]!!.javaClass
                                            throw ClassCastException()
                                        }
                                        changed = !(newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels))
                                    } else if (!newActions.isEmpty()) {
                                        changed = true
                                    }
                                } else if (entry.value is y0.a_2) {
                                    val newAction = entry.value as y0.a_2
                                    val oldValue = Gb.l_2.v(oldConfig, entry.key as s)
                                    // Two actions match when they are the same object, or when
                                    // they have equal labels a and either both or neither carry a
                                    // function b. Differing function instances still count as
                                    // equal.
                                    val sameAction = if (newAction !== oldValue) {
                                        if (oldValue is y0.a_2) {
                                            if (newAction.a == oldValue.a) {
                                                val oldFunction = oldValue.b
                                                val newFunction = newAction.b
                                                (newFunction != null || oldFunction == null) && (newFunction == null || oldFunction != null)
                                            } else {
                                                false
                                            }
                                        } else {
                                            false
                                        }
                                    } else {
                                        true
                                    }
                                    changed = !sameAction
                                } else {
                                    changed = true
                                }
                            }
                        }
                    }
                    if (!changed) {
                        // A property that was removed from the node also counts as a change.
                        for (oldItem in oldConfig) {
                            if (!newNode.f().a((oldItem as Map.Entry<*, *>).key as s)) {
                                changed = true
                                break
                            }
                        }
                    }
                    if (changed) {
                        t_2.w(u, u.t(id), 2048, 0, 8)
                    }
                }
                // Panes that are gone or have lost their title are dropped from paneIds. They are
                // reported with the title from the previous snapshot, which may be null.
                val paneIds = u.s
                val paneIterator = O.a_2(paneIds)
                while (paneIterator.hasNext()) {
                    val paneId = paneIterator.next() as Int
                    val node = (u.p().get(paneId) as l0_2?)?.a
                    if (node != null && node.f().a(p_2.d)) {
                        continue
                    }
                    paneIds.remove(paneId)
                    val oldNode = previousNodes.get(paneId) as r_2?
                    val oldConfig = oldNode?.a
                    val paneTitle = if (oldConfig != null) Gb.l_2.v(oldConfig, p_2.d) as String? else null
                    u.x(paneId, paneTitle, 32)
                }
                // The snapshot is rebuilt from the current nodes, so the next run compares against
                // this state.
                previousNodes.clear()
                for (entry in u.p().entries) {
                    val nodeInfo = entry.value as l0_2
                    val config = nodeInfo.a.f()
                    // add returns false for ids already tracked, so the appearance event fires
                    // only for newly seen panes.
                    if (config.a(p_2.d) && paneIds.add(entry.key)) {
                        u.x((entry.key as Number).toInt(), nodeInfo.a.f.b(p_2.d) as String, 16)
                    }
                    previousNodes.put(entry.key, r_2(nodeInfo.a, u.p()))
                }
                // The root snapshot is kept for the next comparison, and v is reset to false.
                u.u = r_2(view.semanticsOwner.a(), u.p())
                u.v = false
            }
        }
    }
}
