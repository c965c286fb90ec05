package app.home.flow

import kotlinx.coroutines.flow.FlowCollector

internal class InitialRefreshEmitter {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // Without an initialize action the emitted value is always false.
        val reason: RefreshReason? = null
        val initialRefresh = reason == RefreshReason.LAUNCH_INITIAL_REFRESH
        // This emits exactly one value and returns.
        collector.emit(initialRefresh)
    }
}
