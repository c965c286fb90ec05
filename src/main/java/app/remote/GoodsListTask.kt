/*
 * Loads a goods list through the practice service. The extension builds a one-off task for each
 * call. Any thrown error is logged and replaced by a default-constructed result, so the caller
 * never sees an exception.
 */
package app.remote

import com.garlavio.data.GoodsListResult
import org.json.JSONObject
import logging.Bolt

suspend fun PracticeRepository.getGoodsList(json: JSONObject): GoodsListResult = GoodsListTask(this, json).execute()

class GoodsListTask(
    private val repository: PracticeRepository,
    private val json: JSONObject
) {
    suspend fun execute(): GoodsListResult = try {
        repository.service.getGoodsList(json)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...getGoodsList error")
        GoodsListResult()

    }
}
