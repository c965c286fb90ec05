package app.handlers

// Left out of the build (see README): the cases of ResultHandlerLambda that were libraries' own
// code, which R8 had merged into that class, kept here as they were decompiled: Compose's font
// resolver and its cache, Navigation's pop-up options and entry navigation, Compose's frame clock,
// latch and recomposer shutdown, a snapshot value recorder and a handler callback remover. The real
// libraries do this work themselves; nothing in the app builds these cases.

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

private class ResultHandlerLambdaLibraryBranches(val receiver: Any?, val caseIndex: Int, val capture: Any?) {
    fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> resolveTypeface()
        1 -> storeTypefaceResult(p1)
        2 -> applyNavOptions(p1)
        3 -> navigateEntry(p1)
        5 -> removeFrameAwaiter()
        6 -> removeLatchAwaiter()
        7 -> onRecomposerShutdown(p1)
        8 -> recordValue(p1)
        15 -> removeHandlerCallback()
        else -> Unit
    }

    private fun resolveTypeface(): Any {
        val resolver = receiver as D0.f_2
        val request = capture as D0.q_2
        val adapter = resolver.d.a as D0.p_2
        val typeface = adapter.e(request.a, request.b)
        return D0.r_2(typeface, true)
    }

    private fun storeTypefaceResult(p1: Any?): Any {
        val result = p1 as D0.r_2
        val cache = receiver as Ab.c_2
        val request = capture as D0.q_2
        // Both branches run under cache.b_3. When result.b is true, the request and result go to
        // f. Otherwise only the request goes to g.
        synchronized(cache.b_3) {
            if (result.b) {
                (cache.c as C0.b).f(request, result)
            } else {
                (cache.c as C0.b).g(request)
            }
        }
        return Unit
    }

    private fun applyNavOptions(p1: Any?): Any {
        val builder = p1 as F1.H_2
        val anim = builder.a
        anim.b = 0
        anim.c = 0
        val destination = receiver as F1.z_2
        if (destination is F1.B_2) {
            val controller = capture as F1.D_2
            // Nothing to pop when the current destination's parent is already in this hierarchy.
            for (item in generateSequence(destination as F1.z_2, F1.b.f as (F1.z_2) -> F1.z_2?)) {
                // The walk stops as soon as the controller's current entry's destination lies in
                // the chain starting at destination. In that case the builder is left with only
                // the two animation fields zeroed.
                if (item == controller.e()?.b) {
                    return Unit
                }
            }
            // The graph must already be set. Otherwise navigation fails here with the message
            // shown.
            val graph = controller.c
                ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
            // The last element of the sequence seeded with graph.g(graph.l, true) becomes the
            // target id, and d is set to true alongside it.
            val startDestination = generateSequence(graph.g(graph.l, true), F1.b.g as (F1.z_2) -> F1.z_2?).last()
            builder.c = startDestination.h_2
            builder.d = true
        }
        return Unit
    }

    private fun navigateEntry(p1: Any?): Any? {
        val entry = p1 as F1.j_2
        // This returns null when the entry has no destination or the navigator yields no target.
        val destination = entry.b ?: return null
        val options = capture as F1.G_2?
        val navigator = receiver as F1.S
        val arguments = entry.c
        val target = navigator.c(destination, arguments, options) ?: return null

        // When the navigator keeps the same destination, the original entry is reused rather than
        // rebuilt.
        if (target == destination) {
            return entry
        }

        val state = navigator.b()
        // For a different target, a new entry is built from the target's bundle of the original
        // arguments.
        val bundle = target.b(arguments)
        val controller = state.h
        return G8.f_2.d(controller.a_4, target, bundle, controller.f(), controller.o)
    }

    private fun removeFrameAwaiter(): Any {
        val clock = receiver as V.e_2
        val awaiter = capture as Ref.ObjectRef<*>
        // Removal runs under clock.b_3, so it is serialized with any other code that locks that
        // object.
        synchronized(clock.b_3) {
            (clock.d as MutableList<Any?>).remove(awaiter.element)
        }
        return Unit
    }

    private fun removeLatchAwaiter(): Any {
        val latch = receiver as A7.c_2
        synchronized(latch.b_3) {
            (latch.c as MutableList<Any?>).remove(capture)
        }
        return Unit
    }

    private fun onRecomposerShutdown(p1: Any?): Any {
        val throwable = p1 as Throwable?
        val recomposer = receiver as V.n0_2
        synchronized(recomposer.d) {
            // The cause stored on recomposer.f is always the captured runner cause. The incoming
            // throwable is only attached as suppressed, and only when both are non-null.
            val runnerCause = capture as Throwable?
            if (runnerCause != null && throwable != null) {
                // Cancellation is expected on shutdown and is not attached to the cause.
                val suppressed = if (throwable is CancellationException) null else throwable
                if (suppressed != null) {
                    runnerCause.addSuppressed(suppressed)
                }
            }
            // The cause is assigned and the state moved to ShutDown inside the same lock, so
            // holders of recomposer.d never see the ShutDown state without the cause.
            recomposer.f = runnerCause
            recomposer.q.g(null, V.h0_2.ShutDown)
        }
        return Unit
    }

    private fun recordValue(p1: Any?): Any {
        (receiver as V.B_2).o(p1)
        (capture as W.b?)?.add(p1)
        return Unit
    }

    private fun removeHandlerCallback(): Any {
        (receiver as hb.c_2).a.removeCallbacks(capture as Runnable)
        return Unit
    }
}
