/*
 * Shows a share card for one sublet listing and lets the user save a picture of that card to the
 * gallery. newInstance puts the item in the fragment arguments, and the view model reads it back
 * from saved state. onViewCreated fills the card fields and loads the cover image. The cover's
 * height follows the image's aspect ratio once the view has a measured width. Saving captures
 * clContent as a bitmap while a loading dialog is shown, writes it to the gallery in a coroutine,
 * then closes both dialogs.
 */
package com.lanmetor.ui.sublet.list

import android.Manifest
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.RoundedCornersTransformation
import com.permissionx.guolindev.PermissionX
import com.solrolia.app.R
import app.binding.DialogSubletShareBinding
import com.lanmetor.dto.MySubletListItemResp
import app.view.roundCorners
import dagger.hilt.android.AndroidEntryPoint
import density.dpToPx
import kotlinx.coroutines.launch
import toast.ToastUtils
import app.util.SpanHelper
import app.util.captureViewBitmap
import app.util.createLoadingDialog
import app.util.saveBitmap2Gallery
import kotlin.math.roundToInt

@AndroidEntryPoint
class SubletShareDialog : Hilt_SubletShareDialog<DialogSubletShareBinding>(
    DialogSubletShareBinding::inflate
) {

    companion object {

        /**
         * The "data" key must match the key SubletShareViewModel reads from its SavedStateHandle,
         * or the dialog finds no item.
         */
        fun newInstance(item: MySubletListItemResp): SubletShareDialog {
            return SubletShareDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("data", item)
                }
            }
        }

    }

    private val viewModel: SubletShareViewModel by viewModels()
    private val permissionHelper by lazy { PermissionX.init(this) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turning off decor fitting lets the transparent-themed content draw behind the system
        // bars instead of being inset by them.
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent).apply {
            window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.run {

            tvSave.setOnClickListener {
                // Only below API 29 is the write-storage permission requested before saving; from
                // 29 up the save starts at once.
                if (Build.VERSION.SDK_INT >= 29) {
                    saveShareImage()
                } else {
                    permissionHelper.permissions(
                        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ).request { isAllGranted, _, _ ->
                        if (isAllGranted) {
                            saveShareImage()
                        } else {
                            ToastUtils.showError("")
                        }
                    }
                }
            }

            clContent.roundCorners(dpToPx(10))
            ivCover.roundCorners(dpToPx(4))

            // With no item the save listener stays attached, but none of the card fields or images
            // are bound.
            val item = viewModel.item ?: return
            val request = ImageRequest.Builder(requireActivity())
                .data(item.imgUrl ?: "")
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        bindCoverImage(result)
                    }

                    override fun onError(error: Drawable?) {
                        ivCover.setImageResource(R.drawable.ic_pic_fail_default)
                    }

                    override fun onStart(placeholder: Drawable?) {}
                })
                .build()
            context?.imageLoader?.enqueue(request)
            ivCover.load(item.imgUrl ?: "") {
                RoundedCornersTransformation(dpToPx(4))
            }
            tvHireWay.text = if (item.hireWay == "1") "" else ""
            tvSubdistrictName.text = item.subdistrictName

            SpanHelper
                .SpanSession(root.context, "${item.monthRent}")
                .createItem("")
                .setSize(15)
                .applyTo(tvMonthRent)

            ivQrcode.load(item.qrCodeUrl ?: "")
        }
    }

    private fun DialogSubletShareBinding.bindCoverImage(drawable: Drawable) {
        // Before layout the width is 0, so the height cannot be worked out yet.
        val imageWidth = ivCover.width
        if (imageWidth <= 0) {//未测量时等待有宽度后再计算实际高度
            // The posted retry runs after the pending layout pass and repeats until a positive
            // width is seen.
            ivCover.post {
                bindCoverImage(drawable)
            }
            return
        }

        ivCover.updateLayoutParams {
            height = run {
                // The height keeps the image's aspect ratio but is capped at 0.8 of the width: for
                // a 500 px view, a 1000x1500 image gives 750, cut to 400, while a 1000x500 image
                // gives 250, kept.
                val maxHeight = (imageWidth * 0.8).toInt()
                val height = (imageWidth.toFloat() * drawable.intrinsicHeight / drawable.intrinsicWidth).roundToInt()
                height.coerceAtMost(maxHeight)
            }
        }

        ivCover.setImageDrawable(drawable)
    }

    private fun DialogSubletShareBinding.saveShareImage() {
        // The loading dialog stays up from before the capture until the gallery write has
        // finished.
        val loadingDialog = createLoadingDialog()
        loadingDialog.show()

        //开始截图
        clContent.captureViewBitmap(window = loadingDialog.window) { bitmap ->
            lifecycleScope.launch {
                // The write runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed first.
                requireActivity().saveBitmap2Gallery(bitmap)
                ToastUtils.showSuccess("图片已成功保存！")
                loadingDialog.dismiss()
                // Closes the share dialog itself once the image has been saved.
                dismiss()
            }
        }
    }

}
