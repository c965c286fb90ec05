/*
 * Fetches the group list through the teacher service. A thrown error is logged and becomes a
 * default-constructed result instead of propagating.
 */
package app.remote

import com.garlavio.data.GroupListResult
import org.json.JSONObject
import logging.Bolt

class GroupListTask(
    private val repository: TeacherRepository,
    private val json: JSONObject
) {
    suspend fun execute(): GroupListResult = try {
        repository.service.getGroupList(json)
    } catch (e: Throwable) {
        Bolt.e(e, "boltbolt...getGroupList error")
        GroupListResult()
    }
}
