/*
 * Gets one instructor's information from the goods service with the given JSON parameters,
 * returning an empty InstructorInfoResult if anything throws.
 */
package app.remote

import app.logging.logError
import com.garlavio.data.InstructorInfoResult
import org.json.JSONObject

class InstructorInfoRequest(val api: GoodsRepository, val params: JSONObject) {
    suspend operator fun invoke(): InstructorInfoResult {
        return try {
            api.service.getInstructorInfo(params)
        } catch (e: Throwable) {
            // Logged only; the default object is returned.
            logError(e, "boltbolt...getInstructorInfo error")
            InstructorInfoResult()
        }
    }
}
