package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.InstructorsResult
import org.json.JSONObject

class InstructorsRequest(val api: GoodsRepository) {
    suspend operator fun invoke(): InstructorsResult {
        return try {
            val params = JSONObject()
            // Paging is fixed at page 1 with size 100, and this class never requests later pages.
            params.put("currentPage", 1)
            params.put("pageSize", 100)
            api.netService.getInstructors(params)
        } catch (e: Throwable) {
            CodecAdapterFactory.logError(e, "boltbolt...getInstructors error")
            InstructorsResult()
        }
    }
}
