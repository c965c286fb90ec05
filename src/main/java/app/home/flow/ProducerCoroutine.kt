/*
 * Runs a producer block and then closes its channel. On success this happens after all child
 * coroutines finish; on any thrown error, cancellation included, the channel is closed with that
 * error so the consuming loop sees it.
 */
package app.home.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

class ProducerCoroutine<T>(
    private val channel: Channel<T>,
    private val block: suspend ChannelProducerScope<T>.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            coroutineScope {
                val collector = ChannelCollector(channel, block)
                collector(this)
            }
            channel.close()
        } catch (e: Throwable) {
            channel.close(e)
        }
    }
}
