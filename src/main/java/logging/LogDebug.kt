package logging

/** This text as a debug line in the app's log. */
fun String.logDebug() = app.logging.logDebug(this)
