package logging

import android.util.Log
import logs.LogBuffer

/**
 * Debug and warning lines of the app, under the tag "garlavio"; debug lines also go to the app's
 * log buffer.
 */
object Logger {
    private const val TAG = "garlavio"

    @JvmStatic
    fun d(message: String) {
        LogBuffer.logDebug(message)
    }

    @JvmStatic
    fun debug(message: String) = d(message)

    @JvmStatic
    fun log(message: String) = d(message)

    @JvmStatic
    fun tracei(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warning(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun warning(message: String, e: Throwable) {
        Log.w(TAG, message, e)
    }
}
