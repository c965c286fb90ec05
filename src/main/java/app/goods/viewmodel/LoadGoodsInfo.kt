package app.goods.viewmodel

import com.garlavio.goods.viewmodels.GoodsViewModel
import org.json.JSONObject

/**
 * Sends an empty JSON body and publishes the result to classifies.
 */
suspend fun GoodsViewModel.loadGoodsInfo() {
    classifies.value = repository.getGoodsClassify(JSONObject())
}
