/*
 * Marks a mentor as a favorite by sending a MENTOR-type favorite request for instructor.mentorId
 * on the IO dispatcher. On success it saves the returned favorite id on the Instructor and posts
 * it on the "instructor_favorite" key, which MentorUnfavoriteTask also uses.
 */
package instructor.coroutines

import com.garlavio.data.Instructor
import com.garlavio.instructor.viewmodels.InstructorViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.remote.favorCall
import com.garlavio.data.FavorResult

class MentorFavoriteTask(
    private val instructor: Instructor,
    private val viewModel: InstructorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val call: suspend CoroutineScope.() -> FavorResult = {
            favorCall(
            viewModel.courseRepository,
            JSONObject().apply {
                put("operationId", instructor.mentorId)
                put("favoriteType", "MENTOR")
            }
        ) }

        val result = withContext(Dispatchers.IO, call)

        // Success is checked first; any result that is neither successful nor missing a token has
        // no effect.
        when {
            result.isSucceed() -> {
                // A successful result with null data stores null here.
                instructor.mentorFavoriteId = result.data?.favoriteId
                LiveEventBus.get<Instructor>("instructor_favorite").post(instructor)
            }
            // Let observers know the access token is missing
            result.isAccessTokenMissing() -> viewModel.courseList.value = true
        }
    }
}
