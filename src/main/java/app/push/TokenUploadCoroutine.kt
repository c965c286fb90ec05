/*
 * Sends a push token as JSON {"token": token} through the service's message repository on the IO
 * dispatcher, and returns quietly when the service has no repository.
 */
package app.push

import app.remote.uploadPushToken
import com.garlavio.fcm.DonnerFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun uploadToken(service: DonnerFirebaseMessagingService, token: String) {
    val repository = service.messageRepository ?: return
    val jsonObject = JSONObject()
    jsonObject.put("token", token)
    withContext(Dispatchers.IO) {
        repository.uploadPushToken(jsonObject)
    }
}
