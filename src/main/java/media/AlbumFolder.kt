package media

/**
 * A bucket of media under its display name; isAll marks the folder holding every item.
 */
class AlbumFolder {
    var name: String = ""
    var isAll: Boolean = false
    val items: MutableList<MediaItem> = ArrayList()

    fun addItem(item: MediaItem) {
        items.add(item)
    }
}
