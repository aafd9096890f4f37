/*
 * Shows a grid of photo and video thumbnails, optionally split under full-width group headers,
 * with an add tile that opens the camera or an album picker. The view owns a GridLayoutManagerX
 * and a PhotoAdapter. The adapter keeps one mixed list of PhotoItem, GroupHeader and placeholder
 * entries, and every change swaps in a new list and redraws all of it. Taps on tiles go to an
 * OperatorHandler. SimpleOperatorHandler is a ready-made handler: it enforces maxCount, asks for
 * permissions, starts the camera or AlbumPicker, feeds the result back through addPhotos and keeps
 * selectedMedia in step with deletions.
 */
package com.elvalio.baseui.widget

import album.AlbumPicker
import album.AlbumResultFragment
import album.AlbumViewHolder
import album.MediaLoader
import album.createPhotoUri
import album.deletePhotoByName
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.ui.AddPhotoItemBinding
import app.album.ui.PhotoItemBinding
import app.album.ui.ToolbarTitleBinding
import com.solrolia.app.R
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.model.PhotoItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.permissionx.guolindev.PermissionX
import config.AlbumConfig
import config.SelectedMediaConfig
import config.VideoDurationConfig
import density.dp
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import media.GroupHeader
import media.MediaItem
import toast.ToastUtils

class PhotoGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Callbacks the adapter raises from tile taps. The grid changes nothing on its own except
     * deleting a tile, and interceptItemClick can veto that.
     */
    interface OperatorHandler {
        /**
         * Called with the adapter position before a delete-button tap removes the item. Returning
         * true stops the removal and the onPhotoClick call.
         */
        fun interceptItemClick(position: Int): Boolean
        /**
         * Receives the header just above the tapped add tile when the list is grouped, otherwise
         * null. When the handler is a SimpleOperatorHandler, this is only reached while the photo
         * count is below maxCount.
         */
        fun onAddPhotos(group: GroupHeader?)
        /**
         * Raised when the upload-failure marker of a tile in upload state 2 is tapped. The item is
         * not removed here.
         */
        fun onPhotoRemove(position: Int)
        /**
         * Raised after the item has already been removed, with the position it held before
         * removal.
         */
        fun onPhotoClick(position: Int, photo: PhotoItem)
        fun onPhotoPreview(position: Int)
    }

    /**
     * Casts the current adapter, so this only works while the init-assigned PhotoAdapter is still
     * installed.
     */
    val photoAdapter: PhotoAdapter
        get() = adapter as PhotoAdapter

    var operatorHandler: OperatorHandler? = null
    /**
     * Changing the value builds a new layout manager instead of changing the span of the old one.
     * The new manager is handed the current scrollEnable so scrolling stays locked or unlocked as
     * before.
     */
    var spanCount: Int = 4
        set(value) {
            if (value != field) {
                field = value
                layoutManager = createGridLayoutManager(value).also {
                    (it as GridLayoutManagerX).scrollEnabled = scrollEnable
                }
            }
        }

    /**
     * The cast assumes the layout manager was made by createGridLayoutManager. A manager set from
     * outside would throw here.
     */
    var scrollEnable: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                (layoutManager as GridLayoutManagerX).scrollEnabled = field
            }
        }

    companion object {
        /**
         * Rows of this type take the whole grid width; see createGridLayoutManager.
         */
        private const val TYPE_TITLE = 1
        private const val TYPE_ITEM = 2
        /**
         * Any entry that is neither a PhotoItem nor a GroupHeader, such as cameraPlaceholder, is
         * shown with this add-tile type.
         */
        private const val TYPE_ADD = 3
    }

    /**
     * Runs after spanCount and scrollEnable are initialised, so the first layout manager uses 4
     * spans. The spanCount setter is not involved, and GridLayoutManagerX already starts with
     * scrolling enabled, matching scrollEnable.
     */
    init {
        setPadding(15.dp.toInt(), 0, 15.dp.toInt(), 0)
        layoutManager = createGridLayoutManager(spanCount)
        adapter = PhotoAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class PhotoAdapter : Adapter<AlbumViewHolder>() {
        /**
         * A value of 0 or less makes openAlbum skip the VideoDurationConfig filter.
         */
        var maxVideoDuration = 0
        /**
         * Only setItems replaces this list. Mutators build a copy and pass it in, so a list
         * reference obtained earlier is never changed under the caller.
         */
        var items: MutableList<Any> = mutableListOf()
            private set
        var photoEnabled = true
        var videoEnabled = false
        /**
         * The placeholders are inserted or removed before the field changes, while isGrouped still
         * reflects the current list. addPhotos then reads this flag to skip the placeholder slot.
         */
        var showCamera = false
            set(value) {
                if (field != value) {
                    if (value) {
                        addCameraPlaceholders()
                    } else {
                        removeCameraPlaceholders()
                    }
                    field = value
                }
            }
        /**
         * Placeholders are found by identity (===) in removeCameraPlaceholders, so only this exact
         * instance counts, not some other empty string.
         */
        private val cameraPlaceholder = ""
        private val placeholderDrawable = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.grey_e5e5e5))
            cornerRadius = 3.dp
        }
        /**
         * Thumbnails are centre-cropped and then given 3dp rounded corners, with the grey rounded
         * drawable shown until the image loads.
         */
        private val requestOptions =
            RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(3.dp.toInt(), 0)))
                .placeholder(placeholderDrawable)

        override fun getItemCount(): Int = items.size
        override fun getItemViewType(position: Int): Int {
            return when (items[position]) {
                is PhotoItem -> TYPE_ITEM
                is GroupHeader -> TYPE_TITLE
                else -> TYPE_ADD
            }
        }

        /**
         * A grouped list is recognised only by a header at index 0, so grouped data must begin
         * with a GroupHeader.
         */
        val isGrouped: Boolean get() = run { items.run { size > 0 && this[0] is GroupHeader } }

        // Returns the first index at or after position that does not hold a photo
        private fun skipPhotos(position: Int): Int {
            var index = position
            items.run {
                val size = this.size
                // If position is at or past the end, it is returned unchanged. That makes an
                // append possible when inserting at the list end.
                if (index < size) {
                    do {
                        val photo = this[index++]
                        if (photo !is PhotoItem) {
                            // index was already advanced past the non-photo entry, so one is
                            // subtracted. For [P, P, H] starting at 0, this returns 2.
                            return index - 1
                        }
                    } while (index < size)
                }
            }
            return index
        }

        fun addPhotos(data: ArrayList<PhotoItem>, foldTitle: GroupHeader?) {
            // Grouped lists need a target header. The message says data must be added under its
            // group.
            require(foldTitle != null || !isGrouped) { "必须添加数据到对应的分组下" }
            if (data.size > 0) {
                val newItems = ArrayList(items)
                if (foldTitle == null) {
                    // New photos go after the existing run of photos and before the next non-photo
                    // entry. For ["", P1, P2] with showCamera, skipPhotos(1) returns 3, so the
                    // data is appended.
                    newItems.addAll(skipPhotos(if (showCamera) 1 else 0), data)
                } else {
                    // The header is looked up with equals. Adding into a header that is missing
                    // fails the check below.
                    var index = newItems.indexOf(foldTitle)
                    check(index >= 0) { "分组${foldTitle}不存在" }
                    // Skips the header and, when showCamera is on, the placeholder right after it.
                    // For [H1, "", P1, H2], H1 at 0 gives a start of 2, and skipPhotos(2) returns
                    // 3, so the new photos land before H2.
                    index = if (showCamera) index + 2 else index + 1
                    newItems.addAll(skipPhotos(index), data)
                }
                setItems(newItems)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = when (viewType) {
                TYPE_ITEM -> {
                    inflater.inflate(R.layout.baseui_recyle_item_photo, parent, false)
                }
                TYPE_TITLE -> {
                    inflater.inflate(R.layout.baseui_recyle_item_photo_title, parent, false)
                }
                else -> {
                    inflater.inflate(R.layout.baseui_recyle_item_photo_add, parent, false)
                }
            }
            return AlbumViewHolder(view)
        }

        override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
            when (val item = items[position]) {
                is PhotoItem -> {
                    bindPhotoHolder(context, item, holder)
                }
                is GroupHeader -> {
                    val itemView = holder.itemView
                    // The binding is cached in the view tag so that findViewById runs once per
                    // view. The safe cast rebinds if the tag holds another binding type.
                    val binding = itemView.getTag(R.id.viewBinding) as? ToolbarTitleBinding
                        ?: ToolbarTitleBinding.bind(itemView).also { itemView.setTag(R.id.viewBinding, it) }
                    binding.run {
                        title.text = item.title
                    }
                }
                else -> {
                    val itemView = holder.itemView
                    val binding = itemView.getTag(R.id.viewBinding) as? AddPhotoItemBinding
                        ?: AddPhotoItemBinding.bind(itemView).also { itemView.setTag(R.id.viewBinding, it) }
                    binding.run {
                        // Icon choice: both kinds enabled gives the combined icon, photo only
                        // gives the photo icon, and every other case, including both disabled,
                        // gives the video icon.
                        if (photoEnabled && videoEnabled) {
                            add.setImageResource(R.drawable.baseui_ic_upload_photo_or_video)
                        } else if (photoEnabled) {
                            add.setImageResource(R.drawable.baseui_ic_upload_photo)
                        } else {
                            add.setImageResource(R.drawable.baseui_ic_upload_video)
                        }
                        add.setOnClickListener {
                            onAddClick(this@PhotoGridView, this@PhotoAdapter, holder, it)
                        }
                    }
                }
            }
        }

        /**
         * Positions are gathered first and then removed from the highest down, so earlier indices
         * stay valid. If no placeholder is found, setItems is never called and nothing redraws.
         */
        fun removeCameraPlaceholders() {
            val newItems = ArrayList(items)
            val positions = mutableListOf<Int>()
            var index = 0
            newItems.forEach {
                if (it === cameraPlaceholder) {
                    positions.add(index)
                }
                index++
            }
            positions.reversed().forEach {
                newItems.removeAt(it)
                setItems(newItems)
            }
        }

        // Inserts a placeholder right after each group header, or at the start when ungrouped
        fun addCameraPlaceholders() {
            val newItems = ArrayList(items)
            val positions = mutableListOf<Int>()
            if (isGrouped) {
                var index = 0
                newItems.forEach {
                    index++
                    if (it is GroupHeader) {
                        positions.add(index)
                    }
                }
            } else {
                positions.add(0)
            }
            positions.reversed().forEach {
                newItems.add(it, cameraPlaceholder)
                setItems(newItems)
            }
        }

        /**
         * A null argument becomes an empty list. notifyDataSetChanged rebinds every row, which is
         * why the class suppresses that lint warning.
         */
        fun setItems(items: MutableList<Any>?) {
            this.items = items ?: mutableListOf()
            notifyDataSetChanged()
        }

        fun getItem(position: Int): Any = items[position]
        /**
         * Works on a copy, so the list passed to an earlier setItems is left as it was.
         */
        fun removeItem(position: Int) {
            items.toMutableList().run {
                removeAt(position)
                setItems(this)
            }
        }

        /**
         * Collects PhotoItems in list order across all groups, ignoring headers and placeholders.
         */
        fun getPhotos(): ArrayList<PhotoItem> {
            val photos = ArrayList<PhotoItem>()
            items.forEach { item ->
                if (item is PhotoItem) {
                    photos.add(item)
                }
            }
            return photos
        }

        private fun onAddClick(
            photoGridView: PhotoGridView,
            adapter: PhotoAdapter,
            holder: AlbumViewHolder,
            view: View,
        ) {
            photoGridView.run {
                val opHandler = operatorHandler
                // The maxCount check only applies to SimpleOperatorHandler, and here it compares
                // against the photos on screen. A custom handler gets onAddPhotos with no limit.
                if (opHandler is SimpleOperatorHandler) {
                    val size = photoAdapter.getPhotos().size
                    // A unit word chosen by which media kinds are enabled is appended to the limit
                    // message.
                    val str = if (adapter.photoEnabled && adapter.videoEnabled) {
                        "个图片/视频"
                    } else if (adapter.photoEnabled) {
                        "张图片"
                    } else if (adapter.videoEnabled) {
                        "个视频"
                    } else {
                        ""
                    }
                    if (size >= opHandler.maxCount) {
                        ToastUtils.showError("您最多只能选择${opHandler.maxCount}${str}")
                        return
                    }
                }
                // Relies on addCameraPlaceholders putting each add tile directly after its header.
                // The entry before the tapped tile is therefore cast to GroupHeader.
                val foldTitle: GroupHeader? = if (adapter.isGrouped) {
                    (adapter.items[holder.adapterPosition - 1] as GroupHeader)
                } else {
                    null
                }
                opHandler?.onAddPhotos(foldTitle)
            }
        }

        private fun onPreviewClick(
            photoGridView: PhotoGridView,
            holder: AlbumViewHolder,
            view: View,
        ) {
            photoGridView.run {
                operatorHandler?.onPhotoPreview(holder.adapterPosition)
            }
        }

        private fun onRemoveClick(
            photoGridView: PhotoGridView,
            holder: AlbumViewHolder,
            view: View,
        ) {
            photoGridView.run {
                operatorHandler?.onPhotoRemove(holder.adapterPosition)
            }
        }

        private fun onItemClick(
            holder: AlbumViewHolder,
            photoGridView: PhotoGridView,
            adapter: PhotoAdapter,
            view: View,
        ) {
            val position = holder.adapterPosition
            // NO_POSITION is returned when the holder's item is being removed or the data is
            // pending a full rebind, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) return
            if (photoGridView.operatorHandler?.interceptItemClick(
                    position
                ) == true
            ) {
                return
            }
            // The item is read before removal so it can still be reported. onPhotoClick receives
            // the position it held before the list shifted.
            val opHandler = photoGridView.photoAdapter.items[position]
            adapter.removeItem(position)
            if (opHandler is PhotoItem) {
                photoGridView.operatorHandler?.onPhotoClick(position, opHandler)
            }
        }

        private fun bindPhotoHolder(
            context: Context,
            data: PhotoItem,
            holder: AlbumViewHolder,
        ) {
            val itemView = holder.itemView
            val binding = itemView.getTag(R.id.viewBinding) as? PhotoItemBinding
                ?: PhotoItemBinding.bind(itemView).also { itemView.setTag(R.id.viewBinding, it) }
            binding.run {
                // Whether the delete button shows depends only on deletable. A click listener is
                // attached to it only in states 0 and 3.
                delete.visibility = if (data.deletable) View.VISIBLE else View.GONE
                when (data.uploadState) {
                    // Upload state 1 shows the progress bar with the item's progress value. State
                    // 2 shows the failure marker, which is tappable. States 0 and 3 hide both.
                    1 -> {
                        uploadFailure.visibility = View.GONE
                        progress.visibility = View.VISIBLE
                        progress.progress = data.progress
                    }
                    2 -> {
                        progress.visibility = View.GONE
                        uploadFailure.visibility = View.VISIBLE
                        uploadFailure.setOnClickListener {
                            onRemoveClick(this@PhotoGridView, holder, it)
                        }
                    }
                    0, 3 -> {
                        progress.visibility = View.GONE
                        uploadFailure.visibility = View.GONE
                        delete.setOnClickListener {
                            onItemClick(holder, this@PhotoGridView, this@PhotoAdapter, it)
                        }
                    }
                }
                Glide.with(context).load(data.uri).apply(requestOptions).into(photo)
                photo.setOnClickListener {
                    onPreviewClick(this@PhotoGridView, holder, it)
                }
                // A mediaType of 2 shows the play overlay on top of the thumbnail.
                if (data.mediaType == 2) {
                    play.visibility = View.VISIBLE
                } else {
                    play.visibility = View.GONE
                }
            }
        }
    }

    abstract class SimpleOperatorHandler(private val activity: FragmentActivity, private val photoAdapter: PhotoAdapter) :
        OperatorHandler {
        /**
         * Int.MAX_VALUE means no limit. openAlbum passes maxCount minus the selected count as the
         * picker's maximum.
         */
        var maxCount: Int = Int.MAX_VALUE
        var cameraEnabled = true
        var albumEnabled = true

        /**
         * Called after picked or captured photos have been added to the adapter and before they
         * are appended to selectedMedia.
         */
        open fun onPhotosSelected(selectedPhotos: List<PhotoItem>, group: GroupHeader?) {

        }

        /**
         * Holds the file name of the last camera shot. handleTakePhotoResult uses it to look up
         * the result or to delete the file after a cancel.
         */
        var photoPath: String? = null
        /**
         * Remembered before the permission request, because the camera result arrives later with
         * no group attached.
         */
        private var currentGroup: GroupHeader? = null

        override fun onAddPhotos(group: GroupHeader?) {
            val str = if (photoAdapter.photoEnabled && photoAdapter.videoEnabled) {
                "个图片/视频"
            } else if (photoAdapter.photoEnabled) {
                "张图片"
            } else if (photoAdapter.videoEnabled) {
                "个视频"
            } else {
                ""
            }
            // This counts selectedMedia, the media picked or shot through this handler, not the
            // photos on screen that onAddClick counts.
            if (selectedMedia.size >= maxCount) {
                ToastUtils.showInfo("您最多只能选择$maxCount$str")
                return
            }

            // With both sources allowed, a bottom sheet is shown. Choice 0 takes the camera route,
            // through the permission check, and any other choice opens the album.
            if (cameraEnabled && albumEnabled) {
                BltBottomChoiceDialog().apply {
                    setItems(arrayListOf("拍照", "从相册中选择"))
                    setListener { _, index ->
                        if (index == 0) {
                            requestCameraPermission(group)
                        } else {
                            openAlbum(group)
                        }
                        dismissSafely()
                    }
                }.showWithDefaultTag(activity.supportFragmentManager)
            } else if (albumEnabled) {
                openAlbum(group)
            } else if (cameraEnabled) {
                requestCameraPermission(group)
            } else {
                ToastUtils.showError("无法添加照片")
            }
        }

        override fun onPhotoClick(position: Int, photoEntity: PhotoItem) {

        }

        /**
         * Drops the first selectedMedia entry whose uri matches the tapped photo, so the album
         * picker no longer counts it. Returning right after removeAt ends the loop before the list
         * shifts. The method always returns false, so the adapter still deletes the tile. The cast
         * assumes the position holds a PhotoItem.
         */
        override fun interceptItemClick(position: Int): Boolean {
            val photo = photoAdapter.getItem(position) as PhotoItem
            selectedMedia.forEachIndexed { index, mediaItem ->
                if (mediaItem.uri == photo.uri) {
                    selectedMedia.removeAt(index)
                    return false
                }
            }
            return false
        }

        private val coroutineScope: CoroutineScope by lazy { MainScope() }
        val selectedMedia = arrayListOf<MediaItem>()
        private val pickerConfig by lazy { MediaLoader(activity, null, null) }

        /**
         * On success, media under photoPath is queried in the main-scope coroutine, wrapped as
         * PhotoItems and added under currentGroup. Any other result code deletes the photo by that
         * name, because launchCamera obtained a URI for it before the camera ran.
         */
        fun handleTakePhotoResult(resCode: Int) {
            if (resCode == Activity.RESULT_OK) {
                coroutineScope.launch {
                    val items = pickerConfig.queryImagesByName(activity, null, photoPath)
                    val photos = ArrayList<PhotoItem>()
                    items?.forEach { item ->
                        photos.add(
                            PhotoItem(item.uri, item.path, true, false, true, 0, mediaType = item.mediaType)
                        )
                    }
                    photoAdapter.addPhotos(photos, currentGroup)
                    onPhotosSelected(photos, currentGroup)
                    selectedMedia.addAll(items ?: arrayListOf())
                }
            } else {
                coroutineScope.launch {
                    photoPath?.let { it.deletePhotoByName(activity) }
                }
            }
        }

        /**
         * The name is the current time in milliseconds plus ".jpeg". The camera writes to the URI
         * made for it, and read and write grants let the camera app use that URI.
         * AlbumResultFragment delivers the result code to handleTakePhotoResult.
         */
        private fun launchCamera() {
            coroutineScope.launch {
                val requestCode = 100
                val fileName = "${System.currentTimeMillis()}.jpeg"
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val photoUri = fileName.createPhotoUri(activity)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                val resultFragment = AlbumResultFragment.attach(activity)
                resultFragment.requestCode = requestCode
                resultFragment.callback = { resultCode, _ ->
                    handleTakePhotoResult(resultCode)
                }
                resultFragment.startActivityForResult(cameraIntent, requestCode)
                photoPath = fileName
            }
        }

        private fun openAlbum(group: GroupHeader?) {
            // 3: photos and videos, 1: photos only, 2: videos only
            val chooseType = if (photoAdapter.photoEnabled && photoAdapter.videoEnabled) {
                3
            } else if (photoAdapter.photoEnabled) {
                1
            } else {
                2
            }
            // The already selected media are always passed as a filter. A video length limit is
            // added only when maxVideoDuration is positive.
            val albumConfig = if (photoAdapter.maxVideoDuration <= 0) {
                arrayListOf<AlbumConfig>(SelectedMediaConfig(selectedMedia))
            } else {
                arrayListOf<AlbumConfig>(SelectedMediaConfig(selectedMedia), VideoDurationConfig(photoAdapter.maxVideoDuration))
            }
            // Only the remaining slots can be picked. For maxCount 9 with 3 already selected, the
            // picker allows 6.
            AlbumPicker().setMaxSize(maxCount - selectedMedia.size).setFilters(albumConfig)
                .setChooseType(chooseType).startForResult(activity) { items, _ ->
                    if (items == null) {
                        return@startForResult
                    }
                    var photos = ArrayList<PhotoItem>()
                    items.forEach { item ->
                        photos.add(
                            PhotoItem(item.uri, item.path, true, false, true, 0, mediaType = item.mediaType)
                        )
                    }
                    photoAdapter.addPhotos(photos, group)
                    onPhotosSelected(photos, group)
                    selectedMedia.addAll(items)
                }
        }

        private fun requestCameraPermission(group: GroupHeader?) {
            currentGroup = group
            when {
                // Up to Android 10 (Q), write access to storage is requested too. Later versions
                // ask only for read and camera. The camera starts only if every listed permission
                // is granted.
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> {
                    PermissionX.init(activity)
                        .permissions(
                            listOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                            )
                        )
                        .request { granted, _, _ ->
                        onPermissionResult(granted)
                    }
                }

                else -> {
                    PermissionX.init(activity).permissions(
                        listOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                        )
                    ).request { granted, _, _ ->
                        onPermissionResult(granted)
                    }
                }
            }
        }

        private fun onPermissionResult(granted: Boolean) {
            if (granted) {
                launchCamera()
            } else {
                ToastUtils.showInfo("请授予存储和拍照权限后再试")
            }
        }
    }

    /**
     * Header rows span the full row and every other row takes one cell. If no adapter is attached
     * yet, every row takes one cell.
     */
    private fun createGridLayoutManager(spanCount: Int): LayoutManager {
        return GridLayoutManagerX(context, spanCount).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (adapter?.getItemViewType(position)) {
                        TYPE_TITLE -> spanCount
                        else -> 1
                    }
                }
            }
        }
    }

    /**
     * A grid manager whose scrolling can be switched off in both directions. super still decides
     * orientation, so only the grid's own axis ever scrolls.
     */
    class GridLayoutManagerX(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
        var scrollEnabled = true
        override fun canScrollHorizontally(): Boolean {
            return scrollEnabled && super.canScrollHorizontally()
        }

        override fun canScrollVertically(): Boolean {
            return scrollEnabled && super.canScrollVertically()
        }
    }
}
