/*
 * Follows a user: the id string becomes a numeric userId in a JSON body, followUser runs on the IO
 * dispatcher, and its result goes to the FollowResultCallback; FollowUserJob just forwards its
 * stored arguments.
 */
package app.profile

import app.remote.followUser
import app.user.ui.FollowResultCallback
import com.garlavio.user.viewmodels.FollowViewModel
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun followUserJob(
    callback: FollowResultCallback,
    viewModel: FollowViewModel,
    userId: String,
) {
    // toLong throws NumberFormatException for a non-numeric id such as "abc", before any request
    // is made.
    val json = JSONObject().apply { put("userId", userId.toLong()) }
    withContext(Dispatchers.IO) { followUser(viewModel.repository, json) }.let(callback)
}

/** The follow above as a coroutine block for launch; completion is unused. */
class FollowUserJob(
    private val callback: FollowResultCallback,
    private val viewModel: FollowViewModel,
    private val userId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = followUserJob(callback, viewModel, userId)
}
