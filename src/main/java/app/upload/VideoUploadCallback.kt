package app.upload

/** The post editor's upload jobs reach the editor through the wrapper it sets (its target). */
typealias VideoUploadCallback = app.dispatch.PlaybackHelper
