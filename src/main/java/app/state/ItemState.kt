package app.state

/** The upload state of one picked media item in the post editor. */
typealias ItemState = upload.UploadState
