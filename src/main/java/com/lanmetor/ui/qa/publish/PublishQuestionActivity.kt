/*
 * Collects an area, an optional quick question, free text and up to six photos, then hands them to
 * the view model to publish. The view model supplies the item name, the quick-question list and
 * the selected area as LiveData. On submit, photos are uploaded first with FileUploader. The
 * returned file names go with the text to viewModel.submit, whose status observer closes the
 * screen on success.
 */
package com.lanmetor.ui.qa.publish

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.binding.PublishQuestionBinding
import app.error.UploadResponse
import app.error.WrappedException
import app.question.QuestionTypeAdapter
import app.upload.FileUploader
import app.upload.UploadCallback
import app.upload.UploadFileBean
import app.util.OnItemClickListener
import app.util.createLoadingDialog
import app.util.observeDialog
import com.elvalio.baseui.widget.PhotoGridView
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.photo.PhotoPreviewActivity
import dagger.hilt.android.AndroidEntryPoint
import statusbar.StatusBarController
import toast.ToastUtils
import java.io.File

/**
 * 发布提问：问题类型来自上一页（itemName），选区域、选一条快捷提问或自己写问题、写租房需求、附照片。
 * 照片先上传，上传得到的文件名随提问一起提交；提交成功后关闭页面。
 */
@AndroidEntryPoint
class PublishQuestionActivity : Hilt_PublishQuestionActivity<PublishQuestionBinding>(PublishQuestionBinding::inflate) {
    /**
     * Resolved through the Hilt view model factory of the generated base.
     */
    private val viewModel by viewModels<PublishQuestionViewModel>()

    /**
     * Holds the quick-question list; checkedPosition -1 means none is checked.
     */
    private val quickAskAdapter = QuestionTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark icons are requested on both the status and the navigation bar.
        StatusBarController(window, window.decorView).apply {
            setLightStatusBar(true)
            setLightNavigationBar(true)
        }

        views.tvItemName.text = viewModel.itemName
        views.tvQuickAsk.text = "快捷提问"
        views.tvRentRequirement.text = "租房需求"

        // 区域
        views.tvSelectedArea.text = "请选择区域"
        views.tvSelectedArea.setOnClickListener {
            BottomAreaDialog().apply {
                // The dialog's pick goes to the view model; the observer below renders it as
                // "group-area".
                onAreaSelected = { areaGroup, area ->
                    viewModel.selectArea(areaGroup, area)
                }
            }.show(supportFragmentManager, "area")
        }
        viewModel.selectedArea.observe(this) {
            views.tvSelectedArea.text = "${it.first.name}-${it.second.name}"
        }

        // 快捷提问：点一条选中，再点一次取消
        views.rvRequirement.adapter = quickAskAdapter
        quickAskAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                // Tapping the checked row clears it, and any other tap moves the check: with 2
                // checked, tapping 2 gives -1 and tapping 4 gives 4.
                quickAskAdapter.checkedPosition = if (quickAskAdapter.checkedPosition == position) -1 else position
                // The whole list is redrawn, so both the previously checked row and the newly
                // checked row refresh.
                quickAskAdapter.notifyDataSetChanged()
            }
        })
        viewModel.questionsStatus.observe(this) {
            val questions = it.data?.list
            // The list may be null when the status carries no data.
            quickAskAdapter.replaceData(questions)
            // The quick-ask header shows only when at least one question arrived.
            views.tvQuickAsk.isVisible = !questions.isNullOrEmpty()
        }

        // 租房需求
        views.etContent.doAfterTextChanged {
            // Counts characters against 200 on every edit; null text counts as 0.
            views.tvContentNum.text = "${it?.length ?: 0}/200"
        }

        // 照片
        views.photoGridView.apply {
            operatorHandler = object : PhotoGridView.SimpleOperatorHandler(this@PublishQuestionActivity, photoAdapter) {
                init {
                    // The grid accepts at most six photos.
                    maxCount = 6
                }

                override fun onPhotoRemove(position: Int) {
                }

                override fun onPhotoPreview(position: Int) {
                    val intent = Intent(this@PublishQuestionActivity, PhotoPreviewActivity::class.java)
                    // Passes every photo's uri, in grid order, as the preview list.
                    intent.putParcelableArrayListExtra("photos", ArrayList(photoAdapter.getPhotos().map { it.uri }))
                    // Grid position 0 is the add button, so the preview index is one less.
                    intent.putExtra("currentIndex", position - 1)
                    startActivity(intent)
                }
            }
            // Lays the photos out three per row.
            spanCount = 3
            // The add button leads the grid, as onPhotoPreview's index assumes.
            photoAdapter.showCamera = true
        }

        views.tvSubmit.setOnClickListener { submit() }
        // A loading dialog is shown while submitStatus is running. On success the screen reports
        // RESULT_OK to its caller and closes.
        viewModel.submitStatus.observeDialog(this, createLoadingDialog()) { _, _ ->
            ToastUtils.show("发布成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The checked quick question is the question and the typed text the requirement; with none
     * checked, the typed text is the question.
     */
    private fun submit() {
        // The text is trimmed, so input made only of spaces counts as empty.
        val typed = views.etContent.text?.toString()?.trim().orEmpty()
        // getOrNull turns checkedPosition -1, or a stale index past the list end, into no quick
        // question.
        val quickAsk = quickAskAdapter.data?.getOrNull(quickAskAdapter.checkedPosition)
        // The area is checked before the question, so a missing area is reported first.
        if (viewModel.selectedArea.value == null) {
            ToastUtils.show("请选择区域")
            return
        }
        if (quickAsk == null && typed.isEmpty()) {
            ToastUtils.show("请选择或输入您的问题")
            return
        }
        // With quick question "A" checked and "B" typed, the content is "A" and the requirement is
        // "B". With nothing checked and "B" typed, the content is "B" and the requirement is
        // empty.
        val content = quickAsk ?: typed
        val requirements = if (quickAsk == null) "" else typed
        // Photos without a local path are left out of the upload.
        val files = views.photoGridView.photoAdapter.getPhotos().mapNotNull { it.path }.map(::File)
        if (files.isEmpty()) {
            // Without photos the upload step is skipped and the submit goes out at once.
            viewModel.submit(content, requirements, emptyList())
            return
        }
        // This dialog covers only the upload; it is dismissed before viewModel.submit, whose own
        // dialog takes over.
        val loadingDialog = createLoadingDialog()
        loadingDialog.show()
        // Gathers the names reported by the upload callbacks, in the order they report.
        val fileNames = arrayListOf<String>()
        FileUploader.uploadFiles(files, null, object : UploadCallback {
            override fun onStatusChanged(bean: UploadFileBean, isUploading: Boolean) {
                // One call per uploaded file; the question is sent once the last one is in.
                fileNames.add(bean.name)
                if (isUploading) {
                    loadingDialog.dismiss()
                    viewModel.submit(content, requirements, fileNames)
                }
            }

            override fun onComplete(bean: UploadFileBean, exception: WrappedException?, response: UploadResponse?) {
                ToastUtils.showError("图片上传失败，请检查网络")
                loadingDialog.dismiss()
            }
        })
    }
}
