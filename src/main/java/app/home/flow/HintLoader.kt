package app.home.flow

import app.binding.ApiHandle
import kotlinx.coroutines.CoroutineScope

/** Collects the hints of [mode] from [owner] and passes each one to a [HintCollectAction]. */
@Suppress("unused")
class HintLoader(
    private val mode: ApiRepository,
    private val owner: LoadSnapshot,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val snapshot = owner

        val hints = snapshot.hintSource.hintsFor(mode)

        // Each hint collected from the handle goes to a HintCollectAction bound to the same
        // snapshot.
        val handle = ApiHandle(hints, 10, snapshot)
        jb.K.g(handle, HintCollectAction(snapshot))
    }
}
