/*
 * Runs the producer block on a ChannelProducerScope made from the given scope and channel, and
 * returns when the block returns.
 */
package app.home.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

internal class ChannelCollector<T>(
    private val channel: Channel<T>,
    private val block: suspend ChannelProducerScope<T>.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val producer = ChannelProducerScope(scope, channel)
        block(producer)
    }
}
