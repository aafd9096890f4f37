/*
 * Shows one image, fetched from a url with Coil, in a transparent dialog that closes on any tap.
 * Build it through create(), because onCreate reads url once to start the request. The Target
 * callbacks then size the image view to 80% of the screen width, keeping the image's aspect ratio.
 * On success they hide the progress bar; on error they show a toast and dismiss.
 */
package com.lanmetor.ui.infocard

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.solrolia.app.R
import com.lanmetor.base.BaseViewBindingDialog
import app.binding.InfoCardDialogBinding
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import app.util.ScreenUtils
import kotlin.math.roundToInt
import toast.ToastUtils

/**
 * 信息卡弹框
 */
class InfoCardDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : BaseViewBindingDialog<InfoCardDialogBinding>(
    context, lifecycleOwner, InfoCardDialogBinding::inflate, R.style.Theme_Dialog_Transparent
) {
    /**
     * Stays null until create() sets it, and it must be set before the dialog is shown, since only
     * onCreate reads it.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click listener sits on the root view, so tapping the image also dismisses.
        views.root.setOnClickListener { dismiss() }
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    // 屏幕宽度的百分比
                    val maxWidth = (ScreenUtils.screenWidth * 0.8f).roundToInt()
                    // 保持图片的宽高比，计算高度
                    val maxHeight = (maxWidth.toFloat() * result.intrinsicHeight / result.intrinsicWidth).roundToInt()
                    // 将宽高设置给 ImageView 的 LayoutParams
                    val params = views.infoCard.layoutParams
                    // Example: a screen 1080 wide gives width 864, and a 600×400 image gives
                    // height 864*400/600 = 576.
                    params.width = maxWidth
                    params.height = maxHeight
                    // The bar is hidden only once loading ends, on success here and on error
                    // below.
                    views.progressBar.visibility = View.GONE
                    views.infoCard.setImageDrawable(result)
                }

                override fun onError(error: Drawable?) {
                    views.progressBar.visibility = View.GONE
                    ToastUtils.show("信息卡加载失败...")
                    dismiss()
                }

                override fun onStart(placeholder: Drawable?) {
                }
            })
            .build()
        // The request runs asynchronously, so onCreate returns before the image arrives; Coil then
        // calls the target back on the main thread.
        Coil.imageLoader(context).enqueue(request)
    }

    companion object {
        fun create(context: Context, lifecycleOwner: LifecycleOwner, url: String): InfoCardDialog {
            val popup = InfoCardDialog(context, lifecycleOwner)
            popup.url = url
            return popup
        }
    }
}
