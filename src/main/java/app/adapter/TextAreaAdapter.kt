package app.adapter

/** The post editor's upload-state painter under the name its view model gives it. */
typealias TextAreaAdapter = photo.BitmapLoader
