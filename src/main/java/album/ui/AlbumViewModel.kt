/*
 * Holds the album screen's state as LiveData, most of it shared from AlbumRepository, which the
 * init block configures before anything else runs. The items list joins the current folder's
 * photos with an optional leading take-photo entry and is rebuilt when either source changes.
 * Selection toggling enforces the repository's maximum and reports the limit with a toast.
 */
package album.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import album.AlbumRepository
import media.AlbumFolder
import model.ListItem
import media.MediaItem
import toast.ToastUtils
import config.AlbumConfig

class AlbumViewModel(
    application: Application,
    private val mediaType: Int,
    selectedFiles: List<AlbumConfig>?,
    previewConfigs: List<AlbumConfig>?,
    maxCount: Int
) : AndroidViewModel(application) {
	val folders = AlbumRepository.folders
	val selectedFiles = AlbumRepository.appendedPhotos
	val title = AlbumRepository.currentTitle
	val previewMode = AlbumRepository.loaded
	val items = MediatorLiveData<MutableList<ListItem<Any>>>()
	val showTakePhoto = MutableLiveData<Boolean>()
	/**
	 * Keeps one ListItem per MediaItem, so rebuilding a folder reuses the same wrappers for photos
	 * already seen.
	 */
	private val itemCache = hashMapOf<MediaItem, ListItem<Any>>()
	
	init {
		AlbumRepository.initialize(application, mediaType, selectedFiles, previewConfigs, maxCount)
		// buildItems also treats null as shown, and onShowTakePhotoChanged adds the entry only
		// when it is missing, so the two sources do not insert it twice.
		showTakePhoto.value = true
		items.addSource(AlbumRepository.currentPhotos) {
			buildItems(it)
		}
		items.addSource(showTakePhoto) {
			onShowTakePhotoChanged(it)
		}
	}
	
	private fun buildItems(list: List<MediaItem>?) {
		val items = mutableListOf<ListItem<Any>>()
		// The take-photo entry is shown unless it was explicitly turned off
		if (showTakePhoto.value != false) {
			items.add(ListItem<Any>(null, 1))
		}
		list?.forEach {
			val listItem = itemCache[it] ?: run {
				val listItem = ListItem<Any>(it, 2)
				itemCache[it] = listItem
				listItem
			}
			items.add(listItem)
		}
		this.items.value = items
	}
	
	private fun onShowTakePhotoChanged(b: Boolean) {
		// The entry is recognised only as a type-1 item at index 0, which is where both buildItems
		// and this method place it.
		val hasTakePhoto = (items.value?.size ?: 0) > 0 && items.value!![0].type == 1
		if (b && !hasTakePhoto) {
			val items = items.value ?: mutableListOf()
			items.add(0, ListItem(null, 1))
			this@AlbumViewModel.items.value = items
		}
		if (!b && hasTakePhoto) {
			val items = this@AlbumViewModel.items.value!!
			items.removeAt(0)
			this@AlbumViewModel.items.value = items
		}
	}
	
	fun isMaxReached(): Boolean {
		val current = selectedFiles.value?.size ?: 0
		val maxCount = AlbumRepository.maxCount
		
		// The limit is reached when current >= max. With maxCount 9 and 9 selected, a toast is
		// shown and true is returned.
		if (current >= maxCount) {
			val typeText = when (mediaType) {
				1 -> "张图片"
				2 -> "个视频"
				3 -> "个图片/视频"
				else -> ""
			}
			ToastUtils.show("您最多只能选择${maxCount}${typeText}哦")
			return true
		}
		return false
	}
	
	fun openAlbum(context: Context, name: String) {
		AlbumRepository.queryAppendPhoto(context, name)
	}
	
	fun selectFolder(folder: AlbumFolder?) {
		// A null folder clears both the photo list and the title.
		AlbumRepository.currentPhotos.value = folder?.items
		title.value = folder?.name
	}
	
	fun toggleSelect(albumFile: MediaItem) {
		// The existing list is edited in place and then set back, so observers are notified.
		// Removing is always allowed, while adding stops at the limit.
		val files = selectedFiles.value ?: mutableListOf()
		val indexOf = files.indexOf(albumFile)
		if (indexOf > -1) {
			files.removeAt(indexOf)
		} else {
			if (isMaxReached()) return
			files.add(albumFile)
		}
		selectedFiles.value = files
	}
	
	fun togglePreview() {
		// Null counts as false, so the first toggle sets true.
		previewMode.value = !(previewMode.value ?: false)
	}
	
	class ViewModelFactory(
		private val application: Application,
		private val mediaType: Int,
		private val selectedFiles: List<AlbumConfig>?,
		private val maxCount: Int
	) : ViewModelProvider.NewInstanceFactory() {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			// For type 1, the given files become the selection. For any other type, they are
			// passed as preview configs and null is passed as the selection.
			return if (mediaType == 1) {
				AlbumViewModel(application, mediaType, selectedFiles, null, maxCount) as T
			} else {
				AlbumViewModel(application, mediaType, null, selectedFiles, maxCount) as T
			}
		}
	}
}
