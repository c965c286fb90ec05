package app.logging

/**
 * Logs a failed remote call as an error: the throwable and a note of which call it was (the Kotlin callers'
 * name for [CodecAdapterFactory.logError]).
 */
fun logError(throwable: Throwable, message: String) {
    CodecAdapterFactory.logError(throwable, message)
}

/** The same, called on the throwable. */
@JvmName("logThrowable")
fun Throwable.logError(message: String) = logError(this, message)
