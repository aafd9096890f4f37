package model

/**
 * One row of the album grid: type 1 is the take-photo entry (no data), type 2 a media item.
 */
class ListItem<T>(val data: T?, val type: Int)
