package config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import media.MediaItem

/**
 * A filter the album picker applies to every item it reads; an item is listed only when all
 * filters accept it. Filters travel to the picker in its intent.
 */
interface AlbumConfig : Parcelable {
    fun accept(item: MediaItem): Boolean
}

/** Leaves out the media the caller has already picked. */
@Parcelize
class SelectedMediaConfig(private val selected: List<MediaItem>) : AlbumConfig {
    override fun accept(item: MediaItem): Boolean = !selected.contains(item)
}

/** Leaves out videos longer than maxDuration seconds. */
@Parcelize
class VideoDurationConfig(private val maxDuration: Int) : AlbumConfig {
    override fun accept(item: MediaItem): Boolean = item.mediaType != 2 || item.duration <= maxDuration * 1000L
}
