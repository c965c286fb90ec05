package app.album.data

/**
 * Equality needs the same selected flag and an equal item, and MediaItem equality compares only
 * ids.
 */
class AlbumItem(val item: MediaItem?, val selected: Boolean) {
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
