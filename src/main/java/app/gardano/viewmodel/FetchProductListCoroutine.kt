/*
 * Sends the view model's category code, or an empty string when that code is null, as categoryCode
 * to productListCall on the IO dispatcher. The result is cast to ProductListResult, so any other
 * type throws ClassCastException. The result is then stored in errorState on the caller's
 * dispatcher.
 */
package app.gardano.viewmodel

import app.remote.productListCall as ProductListCall
import app.remote.QuizRepository as Repository
import com.garlavio.data.ProductListResult
import com.garlavio.gardano.viewmodels.GardaNoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FetchProductListCoroutine(private val viewModel: GardaNoViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: GardaNoViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val repository: Repository = viewModel.repository
        val json = JSONObject().apply {
            put("categoryCode", viewModel.category.code?:"")
        }
        val productListResult:ProductListResult = withContext(Dispatchers.IO) { ProductListCall(repository, json) } as ProductListResult
        viewModel.errorState.value = productListResult
    }
}
