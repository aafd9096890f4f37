/*
 * Holds the state of the full-screen preview: which list is browsed, which page is shown, and
 * whether chrome is visible. visible and selectedItems are the repository's own LiveData, so
 * changes made here reach every other observer of AlbumRepository. toggleSelection reads the item
 * at currentIndex from sourceItems, then adds or removes it in the shared selection, respecting
 * AlbumRepository.maxCount. The Factory exists because the constructor takes arguments.
 */
package app.album.preview

import album.AlbumRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import media.MediaItem
import toast.ToastUtils

class AlbumPreviewViewModel2(
    val sourceType: Int,
    val mediaType: Int,
    index: Int
) : ViewModel() {

    companion object {
        const val TYPE_TOTAL = 1
    }

    val visible = AlbumRepository.loaded
    val selectedItems = AlbumRepository.appendedPhotos
    val currentIndex = MutableLiveData<Int>().apply {
        value = index
    }

    /**
     * Resolved on first access. TYPE_TOTAL previews currentPhotos; any other sourceType previews
     * a copy of appendedPhotos taken at that time, so it keeps its items when they are unselected.
     */
    private val sourceLazy = lazy {
        if (sourceType == TYPE_TOTAL) {
            AlbumRepository.currentPhotos
        } else {
            MutableLiveData<MutableList<MediaItem>>().apply {
                value = AlbumRepository.appendedPhotos.value?.toMutableList()
            }
        }
    }
    /**
     * The lazy delegate resolves the source only when first read, so a snapshot copy reflects the
     * selection at that moment.
     */
    val sourceItems: MutableLiveData<out MutableList<MediaItem>> by sourceLazy


    fun toggleSelection() {
        // An unset index falls back to page 0. The index must lie inside the source list, or the
        // lookup below throws.
        val index = currentIndex.value ?: 0
        val item = sourceItems.value?.let { it[index] }
        // indexOf compares with equals, while the preview adapter diffs by identity.
        val position = selectedItems.value?.let { it.indexOf(item) } ?: -1
        val selectedPhotos: MutableList<MediaItem> =
            (selectedItems.value) ?: mutableListOf()
        val selectedCount = selectedPhotos.size
        if (position > -1) {
            selectedPhotos.removeAt(position)
        } else {
            // For example, with maxCount 9 and 9 items already selected, adding shows the limit
            // toast and leaves the selection unchanged. Removing is always allowed.
            if (selectedCount >= AlbumRepository.maxCount) {
                // mediaType picks the noun appended to the limit message. Any other value appends
                // nothing.
                val suffix = when (mediaType) {
                    1 -> "张图片"
                    2 -> "个视频"
                    3 -> "个图片/视频"
                    else -> ""
                }
                ToastUtils.show("您最多只能选择${AlbumRepository.maxCount}${suffix}哦")
                return
            }
            selectedPhotos.add(item!!)
        }
        // The list was mutated in place, so it is reassigned to make LiveData notify observers. A
        // missing list is created here and published.
        selectedItems.value = selectedPhotos
    }

    fun toggleVisible() {
        // A null value counts as hidden, so the first toggle shows.
        visible.value = !(visible.value ?: false)
    }

    class ViewModelFactory(
        private val sourceType: Int,
        private val mediaType: Int,
        private val index: Int
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested class is ignored. Callers must ask for AlbumPreviewViewModel2.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AlbumPreviewViewModel2(sourceType, mediaType, index) as T
        }
    }

}
