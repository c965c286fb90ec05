/*
 * Builds a JSON body with type BENEFITS and runs a CommunityBannersCall on the view model's
 * repository on the IO dispatcher. The result is then assigned to loadingState back on the
 * launching coroutine's dispatcher, not on IO. The second constructor ignores its continuation.
 */
package app.gardano.viewmodel

import app.remote.CommunityBannersCall
import com.garlavio.gardano.viewmodels.GardaNoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FetchBenefitsCoroutine(private val viewModel: GardaNoViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: GardaNoViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val liveData = viewModel.loadingState
        val json = JSONObject().apply {
            put("type", "BENEFITS")
        }
        liveData.value = withContext(Dispatchers.IO) { CommunityBannersCall(viewModel.repository, json)() }
    }
}
