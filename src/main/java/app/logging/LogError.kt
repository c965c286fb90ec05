package app.logging

import logs.LogBuffer

/**
 * Logs a failed remote call as an error: the throwable and a note of which call it was.
 */
fun logError(throwable: Throwable, message: String) {
    LogBuffer.log(throwable, message)
}

/** The same, called on the throwable. */
@JvmName("logThrowable")
fun Throwable.logError(message: String) = logError(this, message)
