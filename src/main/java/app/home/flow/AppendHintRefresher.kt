package app.home.flow

import androidx.compose.ui.platform.u0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the append updates of the snapshot state while holding its lock,
 * then collects them as append hints.
 */
@Suppress("unused")
class AppendHintRefresher(
    private val owner: LoadSnapshot
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val snapshot = owner

        val holder = snapshot.stateHolder
        val lock = holder.lock

        // The lock covers only reading the state and building the flow. Collection runs after it
        // is released.
        lock.c(null)

        val hintFlow = try {
            val state = holder.state
            val updates = jb.K.i(state.appendUpdates)

            val onStart = AppendStartAction(state)

            u0_2(onStart, updates)
        } finally {
            lock.d(null)
        }

        // Collection happens outside the lock.
        LoadSnapshot.collectHints(snapshot, hintFlow, ApiRepository.APPEND)
    }
}
