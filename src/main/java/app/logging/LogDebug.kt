package app.logging

import logs.LogBuffer

/** A debug line in the app's log. */
fun logDebug(message: String) {
    LogBuffer.logger.debug(message)
}
