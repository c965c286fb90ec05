/*
 * Wraps a region fetch as a suspend function of a CoroutineScope; running it stores the
 * repository's region list in the model.
 */
package app.profile

import app.remote.getRegions
import com.garlavio.data.Region
import com.garlavio.user.viewmodels.RegionsViewModel

class RegionsLoader(
    private val model: RegionsViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(model: RegionsViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(model)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        val result = model.repository.getRegions()
        // A null data or null list becomes an empty ArrayList, so this path never assigns null to
        // regions.
        model.regions.value = result.data?.list ?: ArrayList<Region>()
    }
}
