/*
 * Fetches a mentor's info on the IO dispatcher and writes only the response's data field, not the
 * whole response, into the view model's instructorInfo.
 */
package instructor.coroutines

import com.garlavio.instructor.viewmodels.InstructorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.remote.InstructorInfoRequest

class InstructorInfoLoader(
    private val mentorId: String,
    private val viewModel: InstructorViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().apply { put("mentorId", mentorId) }
        val target = viewModel.instructorInfo
        val call = InstructorInfoRequest(viewModel.courseRepository, json)

        // call() runs on an IO thread; .data is read and assigned after resuming in the caller's
        // context.
        target.value = withContext(Dispatchers.IO) { call() }.data
    }
}
