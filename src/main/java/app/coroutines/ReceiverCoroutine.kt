/*
 * Works as the same two-step state machine as LambdaCoroutine, but is built on
 * RestrictedContinuationImpl, which takes no context. The block gets the receiver and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class ReceiverCoroutine(
    completion: Continuation<Any?>?,
    val receiver: Continuation<Any?>?,
    val block: Function2<Continuation<Any?>?, Continuation<Any?>, Any?>
) : RestrictedContinuationImpl(completion) {

    // 0 = not started, 1 = block running, 2 = finished
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            // If the block suspends, its marker value is returned here. The next resume then
            // arrives while label is 1.
            block.invoke(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
