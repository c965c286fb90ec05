/*
 * Requests one group's details from the teacher service with a JSON body holding only groupId. Any
 * error silently yields a default result, with nothing logged.
 */
package app.remote

import com.garlavio.data.GroupDetailResult
import org.json.JSONObject

class GroupDetailTask(
    private val groupId: String,
    private val repository: TeacherRepository
) {
    suspend fun execute(): GroupDetailResult = try {
        val json = JSONObject().apply {
            put("groupId", groupId)
        }
        repository.service.getGroupDetail(json)
    } catch (e: Throwable) {
        GroupDetailResult()
    }
}
