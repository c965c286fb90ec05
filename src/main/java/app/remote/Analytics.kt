package app.remote

import android.util.Log
import com.garlavio.data.ExceptionBaseResult

/**
 * What the remote calls do with a request that threw: log it under the call's tag and hand the
 * caller an [ExceptionBaseResult] (not succeeded) in place of the server's answer.
 */
object Analytics {
    @JvmStatic
    fun reportError(e: Throwable, message: String): ExceptionBaseResult {
        Log.e("remote", message, e)
        return ExceptionBaseResult()
    }

    @JvmStatic
    fun logFailure(e: Throwable, message: String): ExceptionBaseResult = reportError(e, message)

    @JvmStatic
    fun recordError(e: Throwable, message: String): ExceptionBaseResult = reportError(e, message)

    @JvmStatic
    fun trackError(e: Throwable, message: String): ExceptionBaseResult = reportError(e, message)
}

fun reportError(e: Throwable, message: String): ExceptionBaseResult = Analytics.reportError(e, message)
