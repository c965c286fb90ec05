/*
 * Runs a two-argument block once as a coroutine on top of the internal ContinuationImpl class,
 * passing the receiver and this object as its continuation. The first resume starts the block, and
 * a later resume returns its result. label records which step comes next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LambdaCoroutine(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    val block: Function2<Continuation<Any?>?, Continuation<Any?>, Any?>,
    val receiver: Continuation<Any?>?
) : ContinuationImpl(completion, context) {

    // 0 = not started, 1 = block running, 2 = finished
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // Any failure passed into the first resume is thrown before the block starts.
            result.getOrThrow()
            block.invoke(receiver, this)
        }
        1 -> {
            label = 2
            // This is the resume after the block suspended: it returns the block's value or throws
            // its exception.
            result.getOrThrow()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
