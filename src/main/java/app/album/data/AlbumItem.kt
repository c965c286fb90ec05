package app.album.data

/**
 * Equality needs the same selected flag and an equal item, and MediaItem equality compares only
 * ids.
 */
class AlbumItem(@JvmField val item: MediaItem?, @JvmField val selected: Boolean) {
    /** The same values under the names the album's tap handler reads: the tile's media, and the camera tile (selected). */
    @JvmField
    val media = item

    @JvmField
    val isCamera = selected

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AlbumItem
        if (item != other.item) return false
        if (selected != other.selected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = 31 * result + selected.hashCode()
        return result
    }
}
