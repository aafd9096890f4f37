/*
 * Lets the user edit avatar, nickname, gender, birthday and WeChat ID: the form is filled from the
 * view model's userInfo and submitted through editUserInfo. An avatar picked in AlbumActivity is
 * copied into a cache file and sent with FileUploader, and the uploaded name goes into the next
 * save request. A successful save updates UserStore and raises GlobalEvents.refreshing.
 */
package com.lanmetor.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.error.UploadResponse
import app.error.WrappedException
import media.MediaItem
import app.store.GlobalEvents
import toast.ToastUtils
import app.upload.FileUploader
import app.upload.UploadCallback
import app.upload.UploadFileBean
import app.util.UserStore
import app.util.getFileName
import app.util.observeDialog
import coil.load
import coil.transform.CircleCropTransformation
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.tencent.bugly.crashreport.CrashReport
import com.solrolia.app.R
import app.binding.ActivitySetPersonalInfoBinding
import com.lanmetor.dto.SubmitUserInfoReq
import com.lanmetor.ui.albumPic.AlbumActivity
import com.lanmetor.util.datepicker.date.DateUtils
import com.lanmetor.util.datepicker.date.DatePickerDialogFragment
import com.lanmetor.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SetPersonalInfoActivity :
    Hilt_SetPersonalInfoActivity<ActivitySetPersonalInfoBinding>(ActivitySetPersonalInfoBinding::inflate) {

    private val viewModel: SetPersonalInfoViewModel by viewModels()

    /**
     * Stays null until onStatusChanged sets it, so a save without a new upload sends null here.
     */
    private var headPortraitUrl: String? = null

    /**
     * Called once from onCreate to wire the click handlers and both view-model observers.
     */
    private fun initView() {
        views.tvSave.setOnClickListener {
            //保存
            val nickName = views.etNickname.text.toString().trim()
            // Any state other than the male button being checked, including neither button
            // checked, gives "2".
            val gender = if (views.rbMale.isChecked) "1" else "2"
            val birthday = views.tvBirthday.text.toString().trim()
            val wechatNum = views.etWechatNum.text.toString().trim()
            // Both checks run on trimmed text, so whitespace-only input is rejected; the WeChat ID
            // may stay empty.
            if (nickName.isEmpty()) {
                ToastUtils.showWarning("请输入昵称")
                return@setOnClickListener
            }
            if (birthday.isEmpty()) {
                ToastUtils.showWarning("请选择生日")
                return@setOnClickListener
            }
            val reqeust = SubmitUserInfoReq(
                headPortraitUrl,
                nickName,
                gender,
                birthday,
                wechatNum
            )
            viewModel.editUserInfo(reqeust)
        }
        views.ivHeadPortrait.setOnClickListener {
            //头像
            showPhotoChoiceDialog()
        }
        views.tvBirthday.setOnClickListener {
            //生日
            showDatePicker(views.tvBirthday)
        }

        // Shared by the load and save observers.
        val loadingDialog = LoadingDialog(this)

        // Null avatar, gender or birthday leaves those views untouched. Filling the birthday sets
        // only the text, not the tag, so the picker opens without a preset date until one is
        // picked.
        viewModel.userInfo.observeDialog(this, loadingDialog) { userInfo, _ ->
            //填充用户信息
            //头像
            userInfo?.headPortrait?.let { headPortrait ->
                if (headPortrait.isNotEmpty()) {
                    views.ivHeadPortrait.load(headPortrait) {
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.ic_logo)
                        error(R.drawable.ic_logo)
                    }
                }
            }
            //昵称
            views.etNickname.setText(userInfo?.nickname)
            //性别
            userInfo?.useGender?.let { gender ->
                if (gender.isNotEmpty()) {
                    // Any non-empty value other than "1" checks the female button.
                    if ("1" == gender) views.rbMale.isChecked = true else views.rbFemale.isChecked =
                        true
                }
            }
            //生日
            userInfo?.userBirthday?.let { birthday ->
                views.tvBirthday.text = birthday
            }
            //微信号
            views.etWechatNum.setText(userInfo?.weixinNo)
        }

        // The stored nickname is read from the field, while the avatar comes from the response.
        viewModel.saveResult.observeDialog(this, loadingDialog) { saveResp, _ ->

            UserStore.nickname = views.etNickname.text.toString().trim()
            UserStore.avatar = saveResp?.headPortrait
            GlobalEvents.refreshing.value = true
            ToastUtils.showSuccess("保存成功！")
        }


    }

    fun showPhotoChoiceDialog() {
        val items = listOf("去相册选择")
        BltBottomChoiceDialog().apply {
            setItems(items)
            setListener { _, _ ->
                val intent = Intent()
                intent.setClass(this@SetPersonalInfoActivity, AlbumActivity::class.java)
                // onActivityResult reacts to any returned Intent carrying a "selected" list,
                // whatever the request code.
                intent.putExtra("max_size", 1)
                intent.putExtra("choose_type", 1)
                this@SetPersonalInfoActivity.startActivityForResult(intent, 111)
                dismiss()
            }
        }.showWithDefaultTag(supportFragmentManager)
    }

    /**
     * Uploads the first picked item; it returns without uploading when there is no data, no list
     * or no Uri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //获取第一张图片对应的uri
        val selected = data?.getSerializableExtra("selected")
            ?.let { it as java.util.ArrayList<MediaItem> }?.first()
            ?: return
        val uri = selected.uri ?: return
        uploadPic(uri)
    }

    /**
     * Early exits and the catch block dismiss the loading dialog shown here.
     */
    private fun uploadPic(uri: Uri) {
        showLoading()
        lifecycleScope.launch {

            try {
                val fileName = uri.getFileName(this@SetPersonalInfoActivity) ?: run {
                    dismissLoading()
                    return@launch
                }
                val file = File(cacheDir, "/temp_picture/$fileName")
                withContext(Dispatchers.IO) {

                    // Clears earlier picks so only the latest file remains; on first use the
                    // folder is missing, listFiles returns null and this is skipped.
                    file.parentFile?.listFiles()?.onEach {
                        it.delete()
                    }
                    file.parentFile?.mkdirs()

                    if (file.exists()) {
                        file.delete()
                    }

                    // For example, picking photo.jpg gives cacheDir/temp_picture/photo.jpg, which
                    // copyTo then fills.
                    file.createNewFile()

                    val inputStream = contentResolver.openInputStream(uri) ?: run {
                        // Dismissing touches the UI, so this switches to the main dispatcher
                        // before leaving the IO block.
                        withContext(Dispatchers.Main) { dismissLoading() }
                        return@withContext
                    }
                    // use closes both streams even if copying throws; the exception then reaches
                    // the catch below.
                    inputStream.use { input ->
                        file.outputStream().use { fos ->
                            input.copyTo(fos)
                        }
                    }

                    if (file.exists()) {

                        uploadFile(file)
                    }
                }
            } catch (t: Throwable) {
                // Failures in the name lookup, file work or copying are logged, reported to Bugly
                // and shown as an upload error.
                t.printStackTrace()
                CrashReport.postCatchedException(t)
                dismissLoading()
                ToastUtils.showError("图片上传失败")
            }
        }
    }

    private fun uploadFile(file: File) {
        FileUploader.uploadFile(file, null, object : UploadCallback {
            // Reports the exception, or else the response if present, to Bugly, then shows the
            // network error and ends loading.
            override fun onComplete(
                uploadFileBean: UploadFileBean,
                wrappedException: WrappedException?,
                uploadResponse: UploadResponse?,
            ) {
                //上传失败，上报异常信息
                if (wrappedException != null) {
                    CrashReport.postCatchedException(wrappedException)
                } else if (uploadResponse != null) {
                    CrashReport.postCatchedException(uploadResponse)
                }
                ToastUtils.showError("图片上传失败，请检查网络")
                dismissLoading()
            }

            // Shows the local copy in the avatar view and keeps the uploaded name for the next
            // save.
            override fun onStatusChanged(uploadFileBean: UploadFileBean, uploading: Boolean) {
                ToastUtils.showSuccess("上传成功")
                views.ivHeadPortrait.load(file) {
                    transformations(CircleCropTransformation())
                }
                headPortraitUrl = uploadFileBean.name
                dismissLoading()

            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }


    private fun showDatePicker(textView: TextView) {
        //获取日期变化
        DatePickerDialogFragment().run {
            // A tag that is not a Date gives null.
            date = textView.tag as? Date
            setOnDateSetListener { view, year, month, day ->
                updateBirthdayText(textView, view, year, month, day)
            }
            show(supportFragmentManager, "1")
        }
    }

    private fun updateBirthdayText(
        tv: TextView,
        view: DatePickerDialogFragment,
        year: Int,
        month: Int,
        day: Int,
    ) {
        // Pads month and day to two digits: year 1995, month 3, day 7 gives "1995-03-07". The
        // month is printed as the listener passes it.
        val str = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day)
        tv.text = str
        view.dismiss()
        try {
            // Storing the Date as the tag lets the next showDatePicker start from it. If parsing
            // fails, the text is still updated and the tag keeps its old value.
            val date = DateUtils.getInstance().parse(str, "yyyy-MM-dd")
            tv.tag = date
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
