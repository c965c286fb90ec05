/*
 * Reverses MentorFavoriteTask by sending the stored mentorFavoriteId to disfavorCall on the IO
 * dispatcher. On success it overwrites that id and posts the same Instructor on the shared
 * "instructor_favorite" key, so observers of that key see both kinds of change.
 */
package instructor.coroutines

import com.garlavio.data.Instructor
import com.garlavio.instructor.viewmodels.InstructorViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.remote.disfavorCall
import com.garlavio.data.BaseResult

class MentorUnfavoriteTask(
    private val instructor: Instructor,
    private val viewModel: InstructorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val call: suspend CoroutineScope.() -> BaseResult = {
            disfavorCall(
            viewModel.courseRepository,
            JSONObject().apply {
                // This is the id MentorFavoriteTask saved, sent exactly as it is stored.
                put("favoriteId", instructor.mentorFavoriteId)
            }
        ) }

        val result = withContext(Dispatchers.IO, call)

        // Only these two outcomes act; any other result leaves the Instructor and the view model
        // untouched.
        when {
            result.isSucceed() -> {
                instructor.mentorFavoriteId = ""
                LiveEventBus.get<Instructor>("instructor_favorite").post(instructor)
            }
            // Let observers know the access token is missing
            result.isAccessTokenMissing() -> viewModel.courseList.value = true
        }
    }
}
