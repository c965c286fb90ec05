/*
 * Fetches the goods classification list with an empty JSON request and stores it in the view
 * model's classifies value. LoadGoodsInfo wraps that call as a suspend function taking a
 * CoroutineScope and ignores its Continuation argument.
 */
package app.goods.viewmodel

import com.garlavio.goods.viewmodels.GoodsViewModel
import app.remote.getGoodsClassify
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun GoodsViewModel.loadGoodsInfo() {
    classifies.value = repository.getGoodsClassify(JSONObject())
}

class LoadGoodsInfo(
    private val viewModel: GoodsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadGoodsInfo()
}
