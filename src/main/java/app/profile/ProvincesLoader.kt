/*
 * Wraps a province fetch as a suspend function of a CoroutineScope, so a coroutine launcher can
 * run it; the scope is ignored and load does the work.
 */
package app.profile

import app.remote.ProvinceListTask
import com.garlavio.user.viewmodels.ProvincesViewModel
import org.json.JSONObject

class ProvincesLoader(
    private val model: ProvincesViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For launching from Java; completion is unused. */
    constructor(model: ProvincesViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(model)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // Whatever execute returns replaces the model's provinces value, which is assigned only
        // after execute has finished.
        model.provinces.value = ProvinceListTask(model.repository, JSONObject()).execute()
    }
}
