/*
 * Connects a producer block to a FlowCollector. The block runs in a launched coroutine, and this
 * coroutine emits each item the block sends until the channel closes.
 */
package app.home.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ChannelFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val block: suspend ChannelProducerScope<T>.() -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A rendezvous channel makes each send suspend until the item is taken here, so the
        // producer and the emitter move in lockstep.
        val channel = Channel<T>(Channel.RENDEZVOUS)
        val producer = scope.launch {
            ProducerCoroutine(channel, block)(this)
        }

        for (item in channel) {
            collector.emit(item)
        }

        producer.cancel()
    }
}
