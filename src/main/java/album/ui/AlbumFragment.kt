/*
 * Runs a media picker screen backed by an activity-scoped AlbumViewModel. It shows the current
 * folder's items in a four-column grid, with a folder switcher, preview and camera entry points,
 * and a submit that returns the selection. LiveData from the view model drives the grid, the
 * title, the original-photo switch and the submit button's count; clicks call back into the view
 * model. For a camera shot, a media-store entry is first created by name and that name is kept in
 * photoName. When the camera returns, the entry is either opened in the album or deleted.
 */
package album.ui

import album.AlbumRepository
import album.createPhotoUri
import album.deletePhotoByName
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.album.preview.AlbumPreviewViewModel2
import app.album.ui.AlbumFragmentBinding
import com.elvalio.baseui.album.preview.AlbumPreviewActivity
import config.AlbumConfig
import kotlinx.coroutines.launch
import media.MediaItem
import toast.ToastUtils

/**
 * 相册选择页：按文件夹列出图片/视频，勾选后带着 "selected" 与 "use_original_photo" 返回。
 * Reads the picker's extras "choose_type", "filters" and "max_size" (see AlbumPicker).
 */
class AlbumFragment : Fragment() {

    private lateinit var binding: AlbumFragmentBinding

    /**
     * Read once from the host activity's intent; 1 when the extra is absent.
     */
    private val chooseType by lazy { requireActivity().intent.getIntExtra("choose_type", 1) }

    /**
     * Scoped to the activity, so the factory runs only when the activity has no instance yet, and
     * later fragments reuse that instance. Without a max_size extra the limit is Int.MAX_VALUE.
     */
    private val viewModel: AlbumViewModel by activityViewModels {
        val intent = requireActivity().intent
        AlbumViewModel.ViewModelFactory(
            requireActivity().application,
            chooseType,
            intent.getParcelableArrayListExtra<AlbumConfig>("filters"),
            intent.getIntExtra("max_size", Int.MAX_VALUE)
        )
    }

    /**
     * Lazy because viewModel needs the attached activity, which properties cannot reach at
     * construction; the adapter starts from the selection held at first use.
     */
    private val adapter by lazy { AlbumAdapter(viewModel.selectedFiles.value) }

    /** 拍照时写入的文件名，拍完按名字查回媒体库 */
    private var photoName: String? = null

    /**
     * Both launchers are registered as properties because registerForActivityResult must be called
     * before the fragment is started.
     */
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // "完成" in the preview finishes the pick with the current selection.
        if (it.resultCode == Activity.RESULT_OK) submit()
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Without a remembered name there is no entry to open or delete, so the result is dropped.
        val name = photoName ?: return@registerForActivityResult
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.openAlbum(requireContext(), name)
        } else {
            // 取消拍照时删除预先插入的空记录
            lifecycleScope.launch { name.deletePhotoByName(requireContext()) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AlbumFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.photos.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.photos.adapter = adapter
        // A plain tap toggles the item's selection; the check control opens the preview instead.
        adapter.itemClickListener = object : AlbumAdapter.OnItemClickListener {
            override fun onClick(adapter: AlbumAdapter, position: Int, item: MediaItem) {
                viewModel.toggleSelect(item)
            }
        }
        adapter.itemCheckListener = object : AlbumAdapter.OnItemCheckListener {
            override fun onCheck(adapter: AlbumAdapter, position: Int, item: MediaItem) {
                // The preview index is the item's place in the folder shown; a missing item or a
                // null list gives -1 and skips the preview.
                val index = AlbumRepository.currentPhotos.value?.indexOf(item) ?: -1
                if (index > -1) preview(index, AlbumPreviewViewModel2.TYPE_TOTAL)
            }
        }
        adapter.takePhotoListener = object : AlbumAdapter.OnTakePhotoListener {
            override fun onTakePhoto(adapter: AlbumAdapter) {
                // Once the selection is full, the camera is not opened.
                if (!viewModel.isMaxReached()) takePhoto()
            }
        }

        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it?.toList()) }
        viewModel.title.observe(viewLifecycleOwner) { binding.folderSelection.text = it }
        viewModel.previewMode.observe(viewLifecycleOwner) { binding.useOriginal.isChecked = it == true }
        viewModel.selectedFiles.observe(viewLifecycleOwner) { selected ->
            adapter.setItems(selected)
            val count = selected?.size ?: 0
            binding.submit.isEnabled = count > 0
            binding.preview.isEnabled = count > 0
            // For example, three selected items give the label "完成(3)" and enable both submit and
            // preview; none disables both.
            binding.submit.text = if (count > 0) "完成($count)" else "完成"
        }

        binding.useOriginal.setOnClickListener { viewModel.togglePreview() }
        // Source 2 pages through the selection, starting at its first item.
        binding.preview.setOnClickListener { preview(0, 2) }
        binding.submit.setOnClickListener { submit() }
        binding.backButton.setOnClickListener { requireActivity().finish() }
        binding.cancel.setOnClickListener { requireActivity().finish() }
        binding.folderSelection.setOnClickListener { chooseFolder() }
    }

    private fun chooseFolder() {
        // Nothing opens until the folders have loaded. Labels read as name plus count, such as
        // "Camera(12)", and which indexes the same list, so a tap maps back to its folder.
        val folders = viewModel.folders.value ?: return
        AlertDialog.Builder(requireContext())
            .setItems(folders.map { "${it.name}(${it.items.size})" }.toTypedArray()) { _, which ->
                viewModel.selectFolder(folders[which])
            }
            .show()
    }

    /** source: TYPE_TOTAL pages through the folder shown, 2 through the selection. */
    private fun preview(index: Int, source: Int) {
        previewLauncher.launch(AlbumPreviewActivity.createIntent(requireActivity(), index, chooseType, source))
    }

    private fun takePhoto() {
        lifecycleScope.launch {
            // The name is the current time in milliseconds plus ".jpeg"; the same string later
            // finds the entry again through openAlbum or deletePhotoByName.
            val name = "${System.currentTimeMillis()}.jpeg"
            // Without a uri nothing is launched and no name is kept.
            val uri = name.createPhotoUri(requireContext()) ?: return@launch
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // With no camera app, the entry made by createPhotoUri is deleted at once, since no
            // result will come back to clean it up.
            if (intent.resolveActivity(requireContext().packageManager) == null) {
                name.deletePhotoByName(requireContext())
                ToastUtils.show("无法打开相机")
                return@launch
            }
            // Set just before launching, so cameraLauncher finds the entry this capture writes
            // into.
            photoName = name
            cameraLauncher.launch(intent)
        }
    }

    private fun submit() {
        // Copied into an ArrayList for the result extra; an unset selection becomes an empty list.
        val selected = ArrayList<MediaItem>(viewModel.selectedFiles.value ?: emptyList())
        val data = Intent()
            .putExtra("selected", selected)
            .putExtra("use_original_photo", viewModel.previewMode.value == true)
        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()
    }

    /**
     * A rotation destroys the fragment without finishing the activity, so the repository state
     * survives it.
     */
    override fun onDestroy() {
        // The picker's state is process-wide; it is cleared once the picker itself closes.
        if (requireActivity().isFinishing) AlbumRepository.reset()
        super.onDestroy()
    }
}
