/*
 * Shows one sublet listing in either of two modes on the same layout: a preview built from a
 * pending publish request held by the view model, or a detail loaded from the server when the view
 * model has a non-blank sublet id. In preview, the publish button copies newly picked photos into
 * a cache folder and uploads them. It then sends the request as a new publish when the request has
 * no id, or as an edit when it has one. Either success sets RESULT_OK and shows a dialog whose
 * dismissal finishes the screen. In detail mode, pull-to-refresh and the retry view reload the
 * data, and the share icon sends a capture of the page to a WeChat mini program.
 */
package com.lanmetor.ui.sublet.detail

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.chat.quicktext.BindingViewHolder
import coil.load
import coil.transform.CircleCropTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltMessageDialog
import com.tencent.bugly.crashreport.CrashReport
import com.solrolia.app.R
import com.lanmetor.dto.PublishSubletReq
import com.lanmetor.dto.SubletDetailResp
import com.lanmetor.widget.BaseBindingAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivitySubletDetailBinding
import app.binding.ViewPager2ItemSubletDetailPhotoBinding
import density.DensityUtil
import app.error.UploadResponse
import app.error.WrappedException
import toast.ToastUtils
import app.upload.FileUploader
import app.upload.UploadCallback
import app.upload.UploadFileBean
import app.util.ScreenUtils
import app.util.SpanHelper
import app.util.UserStore
import app.util.captureViewBitmap
import app.util.createLoadingDialog
import app.util.getFileName
import app.util.observeDialog
import app.util.observeListState
import app.util.shareWeChatMiniProgram
import app.util.toThumbData
import app.view.roundCorners
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 转租 - 发布转租 - 入口
 * 写转租-预览
 * 转租-详情
 */
@Route(path = "/SubletModule/subletDetail")
@AndroidEntryPoint
class SubletDetailActivity :
    Hilt_SubletDetailActivity<ActivitySubletDetailBinding>(ActivitySubletDetailBinding::inflate) {

    private val viewModel by viewModels<SubletDetailViewModel>()
    /**
     * Used only for the preview, where the publish time is today's date formatted as
     * year/month/day in the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    /**
     * One adapter serves both modes; preview and detail each replace its whole data set.
     */
    private val imageAdapter = PhotoAdapter()

    /**
     * Pages Uri items in the ViewPager2. Corner rounding is done once per created holder, so
     * binding a recycled holder only has to load the image.
     */
    private class PhotoAdapter :
        BaseBindingAdapter<Uri, ViewPager2ItemSubletDetailPhotoBinding>(
            ViewPager2ItemSubletDetailPhotoBinding::inflate
        ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<ViewPager2ItemSubletDetailPhotoBinding> =
            super.onCreateViewHolder(parent, viewType).apply {
                binding.photo.roundCorners(DensityUtil.dp(4))
            }

        override fun bindItem(
            holder: BindingViewHolder<ViewPager2ItemSubletDetailPhotoBinding>,
            binding: ViewPager2ItemSubletDetailPhotoBinding,
            item: Uri
        ) {
            // In preview the Uri is a local one picked by the user; in detail it is parsed from
            // the server's image URL.
            binding.photo.load(item)
        }
    }

    /**
     * 用逗号拼接，结尾不带分隔符
     */
    private fun List<String>?.joinWithComma(): String {
        // A null list and an empty list both give an empty string; for example, ["7", "9"] gives
        // "7,9".
        if (isNullOrEmpty()) return ""
        return joinToString(",")
    }

    /**
     * 发布成功提示弹窗
     */
    private fun showPublishSuccessDialog() {
        // The result is set before the dialog appears, so the caller receives RESULT_OK when the
        // dismiss listener finishes the activity.
        setResult(Activity.RESULT_OK)

        BltMessageDialog().apply {
            setTitleText("发布成功")
            setMessageText(SpanHelper.SpanSession(
                this@SubletDetailActivity,
                "您的发布申请已提交，审核通过之后系统将直接发布。\n\n进入【我的】-【我的发布】可以管理您的需求。"
            )
                .createItem("进入【我的】-【我的发布】可以管理您的转租需求。")
                .setColorRes(R.color.red_ff3e33)
                .setSize(12)
                .build())
            setType(1)
            // Back and outside taps cannot close the dialog; only the listener below closes it,
            // which in turn triggers the dismiss listener.
            setCancelable(false)
            setSizeListener { _, _ ->
                dismissSafely()
            }
            setDismissListener {
                finish()
            }
            showWithDefaultTag(supportFragmentManager)
        }
    }

    private fun tryPublishSublet() {
        // In detail mode there is no pending request, so tapping publish does nothing.
        val request = viewModel.publishReq ?: return

        // Photos that already carry an id are stored on the server; only photos without an id are
        // copied and uploaded below.
        val images = request.imageUri.orEmpty()

        lifecycleScope.launch {
            val list = mutableListOf<File>()
            withContext(Dispatchers.IO) {
                // The folder is emptied first so that files from an earlier attempt are not left
                // behind; emptying only happens if it already exists.
                val tempPictureDir = File(cacheDir, "/temp_picture/")
                if (tempPictureDir.exists()) {
                    tempPictureDir.listFiles()?.forEach {
                        it.delete()
                    }
                }

                images.filter { it.id.isNullOrEmpty() }
                    .forEach { image ->
                        val uri = image.uri
                        // A photo whose file name cannot be read is skipped rather than failing
                        // the whole batch.
                        val name = uri.getFileName(this@SubletDetailActivity)
                            ?: return@forEach
                        // Taking the last path segment drops any directories in the reported name;
                        // for example, "a/b.jpg" becomes "b.jpg".
                        val file = File(tempPictureDir, File(name).name)
                        // After path resolution the file must sit directly inside the temp folder.
                        // Names that resolve anywhere else, such as "..", are skipped.
                        if (file.canonicalFile.parentFile != tempPictureDir.canonicalFile) {
                            return@forEach
                        }
                        // Creates the temp folder on first use, because the clearing step above
                        // does nothing when it is missing.
                        file.parentFile?.mkdirs()
                        // A leftover file with the same name is replaced, so each copy starts from
                        // an empty file.
                        if (file.exists()) {
                            file.delete()
                        }
                        file.createNewFile()
                        contentResolver.openInputStream(uri)?.use { input ->
                            file.outputStream().use { output -> input.copyTo(output) }
                        }
                        list.add(file)
                    }
            }

            // With no new photos the upload step is skipped and the request is sent straight
            // away, published when the id is empty and edited otherwise.
            if (list.isNotEmpty()) {
                uploadImages(list, request)
            } else {
                // Deleted image ids go to the server as one comma-separated string.
                val updatedRequest = request.copy(delImgIdsReq = request.delImgIds.joinWithComma())
                if (updatedRequest.id.isNullOrEmpty()) {
                    viewModel.publish(updatedRequest)
                } else {
                    viewModel.editSublet(updatedRequest)
                }
            }
        }
    }

    private fun uploadImages(list: List<File>, request: PublishSubletReq) {
        // The loading dialog stays up until the upload either completes or reports failure through
        // the callbacks below.
        val loadingDialog = createLoadingDialog()
        loadingDialog.show()

        // Filled across callbacks; once the upload is complete, it becomes the request's image
        // list, replacing whatever that field held.
        val imageIds = arrayListOf<String>()
        FileUploader.uploadFiles(list, null, object : UploadCallback {
            override fun onStatusChanged(source: UploadFileBean, isComplete: Boolean) {
                // Each status change appends the source name, including the final call where
                // isComplete is true.
                imageIds.add(source.name)
                // Only the completing call dismisses the dialog and sends the request, choosing
                // publish or edit by the id, as in the no-upload branch.
                if (isComplete) {
                    loadingDialog.dismiss()

                    val delImgIds = request.delImgIds.joinWithComma()
                    val updatedRequest = request.copy(
                        delImgIdsReq = delImgIds,
                        image = imageIds
                    )

                    if (updatedRequest.id.isNullOrEmpty()) {
                        viewModel.publish(updatedRequest)
                    } else {
                        viewModel.editSublet(updatedRequest)
                    }
                }
            }

            override fun onComplete(
                source: UploadFileBean,
                exception: WrappedException?,
                response: UploadResponse?
            ) {
                // Every call to this callback is handled as a failure: any exception and response
                // are reported to Bugly, then a toast is shown and the dialog is closed.
                exception?.let {
                    CrashReport.postCatchedException(it)
                }
                response?.let {
                    CrashReport.postCatchedException(it)
                }

                ToastUtils.showError("图片上传失败，请检查网络")
                loadingDialog.dismiss()
            }
        })
    }

    private fun bindDetail(data: SubletDetailResp) {
        val binding = views
        // The container is made visible here and in the preview, once there is content to show.
        binding.llContainer.isVisible = true

        // 分享按钮
        binding.iconViewShare.isVisible = data.checkStatus == 1

        // 图片
        val images = data.imageList?.map { Uri.parse(it.imgUrl ?: "") }.orEmpty()
        // A missing image URL becomes an empty Uri, so it keeps its page in the pager.
        imageAdapter.replaceData(images)

        // 租金
        SpanHelper.SpanSession(this, "¥${data.monthRent}")
            .createItem("¥")
            .setSize(15)
            .applyTo(binding.tvMonthRent)

        // 出租方式
        val hireWay = if (data.hireWay == 1) "整租" else "合租"
        // A hire way of 1 shows whole rent; any other value, including null, shows shared rent.
        binding.tvHireWay.text = hireWay

        // 所在小区
        binding.tvSubdistrictName.text = data.subdistrictName

        // 发布用户信息-头像
        val avatar = data.headPortrait ?: ""
        binding.ivAvatar.load(avatar) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_logo)
        }

        // 发布用户信息-昵称
        binding.tvName.text = data.userName

        // 发布用户信息-发布时间
        binding.tvPublishTime.text = "发布时间：${data.onCreate.orEmpty()}"

        // 月租金主要配置-租金
        binding.tvMonthRent2.text = data.monthRent

        // 月租金主要配置-出租方式
        binding.tvHireWay2.text = hireWay

        // 房源描述
        binding.tvRentDesc.text = data.rentDescribe
    }

    //  发布预览
    private fun bindPreview(
        binding: ActivitySubletDetailBinding,
        request: PublishSubletReq
    ) {
        // A preview has nothing to reload, so pull-to-refresh is turned off.
        binding.swiperRefreshLayout.isEnabled = false
        binding.llContainer.isVisible = true

        // 分享按钮
        binding.iconViewShare.isVisible = false

        // 标题
        binding.zfjToolbar.setTitle("发布预览")

        // 图片
        val images = request.imageUri?.map { it.uri }
        imageAdapter.replaceData(images)

        // 租金
        SpanHelper.SpanSession(this, "¥${request.monthRent}")
            .createItem("¥")
            .setSize(15)
            .applyTo(binding.tvMonthRent)

        // 返回修改提示
        SpanHelper.SpanSession(this, "信息有误？点我返回修改")
            .createItem("点我返回修改")
            .setColorRes(R.color.blue_2982fc)
            .applyTo(binding.tvBack)

        // 出租方式
        val hireWay = if (request.hireWay == 1) "整租" else "合租"
        binding.tvHireWay.text = hireWay

        // 所在小区
        binding.tvSubdistrictName.text = request.subdistrictName

        // 发布用户信息-头像
        val avatar = UserStore.avatar ?: ""
        binding.ivAvatar.load(avatar) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_logo)
        }

        // 发布用户信息-昵称
        binding.tvName.text = if (UserStore.nickname.isNullOrBlank()) {
            // With no nickname, the mobile number is masked to its first three and last four
            // digits; for example, 12345678901 becomes 123****8901.
            val mobile = UserStore.mobile
            "${mobile?.substring(0, 3).orEmpty()}****${
                mobile?.substring(
                    mobile.length - 4
                ).orEmpty()
            }"
        } else UserStore.nickname

        // 发布用户信息-发布时间
        binding.tvPublishTime.text = "发布时间：${dateFormat.format(Date())}"

        // 月租金主要配置-租金
        binding.tvMonthRent2.text = request.monthRent

        // 月租金主要配置-出租方式
        binding.tvHireWay2.text = hireWay

        // 房源描述
        binding.tvRentDesc.text = request.rentDescribe
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = views
        // The adapter is attached before either mode binds photos into it.
        binding.viewPager2.adapter = imageAdapter

        // In preview, this returns the user to the editing screen; the detail branch below hides
        // it.
        binding.tvBack.setOnClickListener {
            finish()
        }

        binding.tvPublish.setOnClickListener {
            tryPublishSublet()
        }

        binding.iconViewShare.setOnClickListener {
            val nsv = binding.nsvContainer

            // A white background is set so that the captured bitmap is not transparent; it is
            // removed again once the capture returns.
            nsv.setBackgroundColor(Color.WHITE)

            // 截取不超过半屏高度的内容作为分享图
            nsv.captureViewBitmap(height = min(ScreenUtils.readScreenHeight() / 2, nsv.height)) {
                nsv.background = null
                lifecycleScope.launch {
                    // The bitmap is turned into thumbnail bytes inside a coroutine, and the share
                    // then passes the sublet id, or an empty one if there is none.
                    val bytes = it.toThumbData()
                    val publishId = viewModel.subletId ?: ""
                    this@SubletDetailActivity.shareWeChatMiniProgram(
                        "我正在发起转租，快来看看吧！",
                        "pages/sublet/detail",
                        bytes,
                        mapOf(
                            "id" to publishId,
                            "share" to 2,
                        )
                    )
                }
            }
        }

        // A pending request means preview mode. Detail mode is decided separately below by the
        // sublet id.
        val publishReq = viewModel.publishReq
        if (publishReq != null) {
            // 显示预览
            bindPreview(binding, publishReq)
        }

        // Publish and edit results each use their own loading dialog, and either success leads to
        // the same success dialog.
        viewModel.publishResult.observeDialog(this, createLoadingDialog()) { _, _ ->
            showPublishSuccessDialog()
        }

        viewModel.editResult.observeDialog(this, createLoadingDialog()) { _, _ ->
            showPublishSuccessDialog()
        }

        val subletId = viewModel.subletId
        // A non-blank sublet id switches the screen to server detail, with refresh and retry both
        // calling reloadDetail.
        if (!subletId.isNullOrBlank()) {
            views.swiperRefreshLayout.isEnabled = true
            views.swiperRefreshLayout.setOnRefreshListener {
                viewModel.reloadDetail()
            }
            views.loadingLayout.onRetryListener = View.OnClickListener {
                viewModel.reloadDetail()
            }
            // 显示详情
            views.tvBack.isVisible = false
            // The detail is read-only, so the back and publish actions are hidden.
            views.tvPublish.isVisible = false

            // The observer drives the refresh indicator and the loading layout; a null data value
            // leaves the current content unchanged.
            viewModel.detail.observeListState(
                this,
                views.swiperRefreshLayout,
                views.loadingLayout
            ) { data, _ ->
                if (data != null) {
                    bindDetail(data)
                }
            }
        }
    }
}
