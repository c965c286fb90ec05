package app.remote

import app.logging.CodecAdapterFactory
import com.garlavio.data.User
import org.json.JSONObject

// Stores the fetched user in the repository; returns an empty user when the request fails.
suspend fun fetchUserInfo(repository: UserRepository, params: JSONObject): User =
    try {
        val user = repository.service.getUserInfo(params)
        // If saving throws, the fetched user is dropped and an empty User is returned.
        repository.saveUser(user)
        user
    } catch (e: Throwable) {
        CodecAdapterFactory.logError(e, "boltbolt...getUserInfo error")
        User()
    }
