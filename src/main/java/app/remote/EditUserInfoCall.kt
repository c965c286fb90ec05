/*
 * Submits params to the user repository's editUserInfo and returns the User it answers with; on
 * any Throwable it calls logError and returns a default User.
 */
package app.remote

import app.logging.logError

import com.garlavio.data.User
import org.json.JSONObject

class EditUserInfoCall(
    private val repository: UserRepository,
    private val params:JSONObject
) {
    suspend operator fun invoke(): User{
        return try {
            repository.service.editUserInfo(params)
        }catch (e:Throwable){
            logError(e,"boltbolt...editUserInfo error")
            User()
        }
    }
}
