/*
 * Runs a paged goods search and hands the result to the view model. SearchGoods captures the
 * arguments up front as a suspend (CoroutineScope) -> Unit and ignores its Continuation argument.
 */
package app.goods.viewmodel

import android.text.TextUtils
import com.garlavio.data.GoodsListResult
import com.garlavio.goods.viewmodels.GoodsViewModel
import app.remote.getGoodsList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun GoodsViewModel.searchGoods(append: Boolean, searchContent: String?, classifyCode: String?) {
    val dataJson = JSONObject()
    addPageParams(dataJson, append)
    // TextUtils.isEmpty is true for both null and "", so a blank filter leaves its key out of the
    // request entirely.
    if (!TextUtils.isEmpty(searchContent))
        dataJson.put("searchContent", searchContent)
    if (!TextUtils.isEmpty(classifyCode))
        dataJson.put("classifyCode", classifyCode)


    // The result goes to handleGoodsList before it is published on goodsDetail, and loading is
    // cleared only after the request has returned.
    val result: GoodsListResult = repository.getGoodsList(dataJson)
    handleGoodsList(result)

    goodsDetail.value = result
    loading = false
}

class SearchGoods(
    private val viewModel: GoodsViewModel,
    private val append: Boolean,
    private val searchContent: String?,
    private val classifyCode: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.searchGoods(append, searchContent, classifyCode)
}
