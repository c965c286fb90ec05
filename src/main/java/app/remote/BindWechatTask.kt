/*
 * Binds a WeChat account through the user service. A thrown error is logged and becomes a
 * default-constructed result instead of propagating.
 */
package app.remote

import com.garlavio.data.BindWechatResult
import org.json.JSONObject
import logging.Bolt

class BindWechatTask(
    private val repository: UserRepository,
    private val json: JSONObject
) {
    suspend fun execute(): BindWechatResult = try {
        repository.service.bindWechat(json)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...bindWechat error")
        BindWechatResult()
    }
}
