/*
 * Fetches instructors from the goods service with a fixed query rather than caller parameters;
 * errors are logged and an empty InstructorsResult returned.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.InstructorsResult
import org.json.JSONObject

class InstructorsRequest(val api: GoodsRepository) {
    suspend operator fun invoke(): InstructorsResult {
        return try {
            // Asks for page 1 with page size 100; nothing here requests later pages.
            val params = JSONObject()
            params.put("currentPage", 1)
            params.put("pageSize", 100)
            api.service.getInstructors(params)
        } catch (e: Throwable) {
            logError(e, "boltbolt...getInstructors error")
            InstructorsResult()
        }
    }
}

/**
 * Shortcut taking no parameters, since the query is built inside the request.
 */
suspend fun GoodsRepository.getInstructors(): InstructorsResult = InstructorsRequest(this)()
