/*
 * Loads goods categories through the practice service. The extension builds a one-off task for
 * each call. Any thrown error is logged and replaced by a default-constructed result, so the
 * caller never sees an exception.
 */
package app.remote

import com.garlavio.data.GoodsClassifyResult
import org.json.JSONObject
import logging.Bolt

suspend fun PracticeRepository.getGoodsClassify(json: JSONObject): GoodsClassifyResult = GoodsClassifyTask(this, json).execute()

class GoodsClassifyTask(
    private val repository: PracticeRepository,
    private val json: JSONObject
) {
    suspend fun execute(): GoodsClassifyResult = try {
        repository.service.getGoodsClassify(json)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...getGoodsClassify error")
        GoodsClassifyResult()

    }
}
