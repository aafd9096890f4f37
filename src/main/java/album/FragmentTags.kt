/*
 * Tag under which `AlbumResultFragment` is looked up and added, keeping one instance per activity.
 */
package album

val albumFragmentTag = "AlbumListenerFragment"
