package app.upload

/** The screen that hears about the post editor's video upload (target: the editor). */
class VideoUploadCallback(@JvmField val target: Any?)
