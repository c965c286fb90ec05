package app.remote

import com.garlavio.data.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * The user-info request as a coroutine block: fetches the signed-in user and stores it
 * (fetchUserInfo).
 */
class UserInfoRequest(
    private val repository: UserRepository,
    private val params: JSONObject,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> User {
    override suspend fun invoke(scope: CoroutineScope): User = fetchUserInfo(repository, params)
}

/** Fetches and stores the signed-in user on the IO dispatcher. */
suspend fun UserRepository.uploadUserInfo(): User =
    withContext(Dispatchers.IO, UserInfoRequest(this, JSONObject(), null))

/** Stores the user of a sign-in answer as the signed-in user. */
fun UserRepository.saveUser(user: User?) = UserRepository.saveUser(this, user)
