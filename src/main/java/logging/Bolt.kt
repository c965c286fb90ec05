package logging

import logs.LogBuffer

/**
 * The remote calls' failure log: the throwable and a note of which call failed go to the app's
 * log buffer; the caller then answers with its own default result.
 */
object Bolt {
    @JvmStatic
    fun e(throwable: Throwable, message: String) {
        LogBuffer.log(throwable, message)
    }
}
