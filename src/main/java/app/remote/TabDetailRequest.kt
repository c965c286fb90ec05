package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.TabDetailResult
import org.json.JSONObject

class TabDetailRequest(val api: ClassRepository, val params: JSONObject) {
    suspend operator fun invoke(): TabDetailResult {
        return try {
            api.netService.getTabDetail(params)
        } catch (e: Throwable) {
            CodecAdapterFactory.logError(e, "boltbolt...getTabDetail error")
            // A failure is logged, then a default-constructed result is returned instead of being
            // rethrown.
            TabDetailResult()
        }
    }
}
