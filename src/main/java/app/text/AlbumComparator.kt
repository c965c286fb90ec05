package app.text

import app.album.data.MediaItem

/** Orders of the album's media. */
object AlbumComparator {
    /** Newest first by the date the media were added; media without a date go last. */
    @JvmField
    val DATE_DESC: Comparator<Any> = compareByDescending { (it as MediaItem).dateAdded }
}
