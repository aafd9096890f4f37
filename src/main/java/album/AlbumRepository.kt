/*
 * Singleton holding the LiveData state of an album screen. `initialize` stores the filters and
 * count, opens a main-thread scope and loads folders on IO through `MediaLoader`. The load posts
 * the folder list, a title and the first folder's items, then keeps the loader. `queryAppendPhoto`
 * reuses that scope and loader, so it must run only after a load has finished. `reset` clears the
 * LiveData and cancels the scope.
 */
package album

import android.content.Context
import androidx.lifecycle.MutableLiveData
import media.AlbumFolder
import media.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import config.AlbumConfig

object AlbumRepository {

    private var scope: CoroutineScope? = null

    var folders = MutableLiveData<List<AlbumFolder>>()
    val appendedPhotos = MutableLiveData<MutableList<MediaItem>>()
    val currentPhotos = MutableLiveData<MutableList<MediaItem>>()
    val currentTitle = MutableLiveData<String>()
    val loaded = MutableLiveData<Boolean>()

    private var imageFilters: List<AlbumConfig>? = null

    private var videoFilters: List<AlbumConfig>? = null

    /**
     * Set only at the end of `loadAlbums`, so reading it before a load completes throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var albumLoader: MediaLoader

    var maxCount = Integer.MAX_VALUE

    // mediaType: 1 = images, 2 = videos, 3 = images and videos merged
    private suspend fun loadAlbums(context: Context, mediaType: Int, imageFilters: List<AlbumConfig>?,
                           videoFilters: List<AlbumConfig>?) =
        withContext(Dispatchers.IO) {
            val loader = MediaLoader(
                context, imageFilters, videoFilters
            )
            // Any other `mediaType` posts nothing, but the loader is still stored.
            when (mediaType) {
                1 -> {
                    loader.getImageAlbums().let {
                        folders.postValue(it)
                        currentTitle.postValue("所有图片")
                        if (it.isNotEmpty())
                            // Posts the first folder's own list object, so later in-place edits to
                            // that folder also change what `currentPhotos` holds.
                            currentPhotos.postValue(it[0].items)
                        else
                            currentPhotos.postValue(ArrayList())
                    }
                }
                2 -> {
                    loader.getVideoAlbums().let {
                        folders.postValue(it)
                        currentTitle.postValue("所有视频")
                        if (it.isNotEmpty())
                            currentPhotos.postValue(it[0].items)
                        else
                            currentPhotos.postValue(ArrayList())
                    }
                }
                3 -> {
                    val images: List<AlbumFolder> = loader.getImageAlbums() ?: ArrayList()
                    val videos: List<AlbumFolder> = loader.getVideoAlbums() ?: ArrayList()
                    val result = ArrayList<AlbumFolder>(images.size + videos.size)
                    // Merge by name. Example: image folders [all-images, A] and video folders
                    // [all-videos, A, B] give [combined, A, B]. The combined folder and A each
                    // have their image items followed by their video items.
                    val tempMap = HashMap<String, AlbumFolder>()
                    images.forEach {
                        if ("所有图片" == it.name) {
                            it.name = "所有图片/视频"
                        }
                        tempMap[it.name] = it
                        result.add(it)
                    }
                    // A live view of the map keys; this is fine because the map is not changed
                    // during the video loop.
                    val keys = tempMap.keys
                    videos.forEach {
                        if ("所有视频" == it.name) {
                            it.name = "所有图片/视频"
                        }
                        if (!keys.contains(it.name)) {
                            result.add(it)
                        } else {
                            // Video items are appended after the image items; if the image
                            // folder's `items` is null, those videos are dropped.
                            tempMap[it.name]?.let {folder ->
                                folder.items?.addAll(it.items)
                            }
                        }
                    }
                    folders.postValue(result)
                    currentTitle.postValue("所有图片/视频")
                    if (result.isNotEmpty())
                        currentPhotos.postValue(result[0].items)
                    else
                        currentPhotos.postValue(ArrayList())
                }
            }
            albumLoader = loader
        }

    fun initialize(
        context: Context, mediaType: Int, imageFilters: List<AlbumConfig>?, videoFilters: List<AlbumConfig>?, maxCount: Int
    ) {
        // Only the application context is captured by the coroutine, so the caller's activity is
        // not held during the load.
        val applicationContext = context.applicationContext
        this.imageFilters = imageFilters
        this.videoFilters = videoFilters
        this.maxCount = maxCount
        MainScope().let {
            it.launch {
                loadAlbums(applicationContext, mediaType, imageFilters, videoFilters)
                // Runs on the main dispatcher after the load returns, which is why it can use
                // `value` rather than `postValue`.
                appendedPhotos.value = ArrayList()
            }
            // Kept so `queryAppendPhoto` and `reset` can use it; a new `initialize` replaces it.
            scope = it
        }
    }

    fun queryAppendPhoto(context: Context, name: String) {
        // Does nothing if `initialize` was never called or `reset` has run.
        scope?.launch {
            val photos = withContext(Dispatchers.IO) {
                albumLoader.queryImagesByName(
                    context, imageFilters, name
                )
            }
            if (photos == null || photos.isEmpty())
                return@launch
            val old = ArrayList<MediaItem>()
            // 先添加到列表
            photos.forEach {
                // Inserts each new photo at index 0 of the first folder, skipping any already
                // present by `equals`. Input [p1, p2] therefore ends up as [p2, p1, ...].
                folders.value?.getOrNull(0)?.items?.run {
                    if (!contains(it)) {
                        add(0, it)
                        old.add(it)
                    }
                }
            }
            if (old.isNotEmpty()) {
                currentPhotos.postValue(folders.value?.getOrNull(0)?.items ?: ArrayList())
                currentTitle.postValue("所有照片")
                // New photos accumulate across calls instead of replacing earlier appends.
                val oldAppends = appendedPhotos.value ?: ArrayList()
                oldAppends.addAll(old)
                appendedPhotos.postValue(oldAppends)
            }
        }
    }

    /**
     * Uses `setValue`, so it must be called on the main thread.
     */
    fun reset() {
        folders.value = null
        appendedPhotos.value = null
        currentPhotos.value = null
        currentTitle.value = null
        imageFilters = null
        scope?.cancel()
        scope = null
    }

}
