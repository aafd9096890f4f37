/*
 * Runs a form for publishing or editing a sublet listing, shown as a single item inside a
 * RecyclerView. Text fields and choice dialogs push each change into PublishSubletViewModel
 * setters. The view model's request LiveData is observed, and every emission is written back into
 * the form by fillForm. Submit copies the grid photos into that request, validates it, and opens
 * the detail screen with it; a RESULT_OK from that screen finishes this one with RESULT_OK. Once
 * the edit watchers are attached, any text change sets isEditing, which makes back navigation ask
 * for confirmation.
 */
package com.lanmetor.ui.sublet.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import app.agent.CityData
import app.chat.quicktext.SingleBindingAdapter
import toast.ToastUtils
import app.util.applyStyle
import androidx.core.content.ContextCompat.getColor
import app.util.setTextIfChanged
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.model.PhotoItem
import com.elvalio.baseui.widget.PhotoGridView
import com.solrolia.app.R
import app.binding.ActivityPublishSubletBinding
import app.binding.PublishSubletBinding
import com.lanmetor.dto.PublishSubletReq
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.photo.PhotoPreviewActivity
import com.lanmetor.ui.subdistrict.SubdistrictSearchActivity
import com.lanmetor.ui.sublet.detail.SubletDetailActivity
import agent.vo.HireWayVO
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PublishSubletActivity :
    Hilt_PublishSubletActivity<ActivityPublishSubletBinding>(ActivityPublishSubletBinding::inflate) {
    private val viewModel by viewModels<PublishSubletViewModel>()
    /**
     * Lazy because layoutInflater and views are not ready when fields initialise. The content is
     * inflated once against rvContainer without attaching, and the adapter displays it as its only
     * row.
     */
    private val bindingHolder by lazy {
        SingleBindingAdapter(
            PublishSubletBinding.inflate(layoutInflater, views.rvContainer, false)
        )
    }
    /**
     * Delayed photo-fill job from fillForm. It is kept so that a later fill can cancel it before
     * scheduling a new one, and it resets itself to null when it runs.
     */
    private var pendingPhotoRunnable: Runnable? = null

    /**
     * Sends the request under the "req" extra. The result is true only for RESULT_OK, and any
     * returned intent data is ignored.
     */
    class SubletDetailContract :
        ActivityResultContract<PublishSubletReq, Boolean>() {
        override fun createIntent(context: Context, input: PublishSubletReq): Intent {
            val intent = Intent(context, SubletDetailActivity::class.java)
            intent.putExtra("req", input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    /**
     * Registered as a field initialiser, because registration has to happen before the activity is
     * started. createIntent reads the view model at launch time, so the search opens with the
     * current areaId and subdistrict name.
     */
    private val subdistrictSearchLauncher = registerForActivityResult(
        object : ActivityResultContract<Unit, String>() {
            override fun createIntent(context: Context, input: Unit): Intent {
                val intent = Intent(context, SubdistrictSearchActivity::class.java)
                intent.putExtra("areaId", viewModel.request.value?.areaId)
                intent.putExtra("subdistrict", viewModel.request.value?.subdistrictName)
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): String {
                // A cancel or a missing intent yields an empty string, which onSubdistrictResult
                // ignores, so the current subdistrict stays.
                return if (resultCode == Activity.RESULT_OK && intent != null) {
                    intent.getStringExtra("subdistrict").orEmpty()
                } else {
                    ""
                }
            }
        }
    ) {
        onSubdistrictResult(it)
    }

    private val detailLauncher = registerForActivityResult(
        SubletDetailContract()
    ) {
        onPublishResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = views

        initRecycler(binding)

        binding.submitView.setOnClickListener {
            submit()
        }

        val contentBinding = bindingHolder.binding
        // Listeners are wired before the observer is added, so they are already in place when the
        // first request arrives and is filled in.
        bindContent(contentBinding)
        viewModel.request.observe(this) {
            onRequestLoaded(it)
        }
    }

    fun bindContent(c: PublishSubletBinding) {
        // The edit watchers are attached in a posted runnable, so text set before that runnable
        // runs does not mark the form as edited.
        c.root.post {
            collectFieldViews(c)
        }
        // 房源类型
        c.tvHireWay.setOnClickListener {
            showHireWayDialog()
        }

        // 小区名称
        c.tvSubdistrictName.setOnClickListener {
            // This opens the subdistrict search, which onPublishClick allows only after an area is
            // chosen.
            onPublishClick()
        }

        // 城市
        c.tvCity.setOnClickListener {
            showCityDialog()
        }

        // 区域
        c.tvArea.setOnClickListener {
            onAreaClick(c)
        }

        c.tvTypeSublet.setOnClickListener {
            onWholeRentClick(c)
        }
        c.tvTypeFindMate.setOnClickListener {
            onSharedRentClick(c)
        }

        // 房源照片
        val adapter = c.photoGridViewHousePhotos.photoAdapter
        c.photoGridViewHousePhotos.apply {
            operatorHandler = object : PhotoGridView.SimpleOperatorHandler(this@PublishSubletActivity, photoAdapter) {
                init {
                    // The grid accepts at most 6 photos.
                    maxCount = 6
                }

                override fun onPhotoRemove(position: Int) {
                }

                override fun onPhotoPreview(position: Int) {
                    val intent = Intent(this@PublishSubletActivity, PhotoPreviewActivity::class.java)
                    intent.putParcelableArrayListExtra(
                        "photos",
                        ArrayList(adapter.getPhotos().map { it.uri }))
                    // The preview index is the grid position minus one, so position 1 opens the
                    // first photo. The grid's first cell is not a photo, since showCamera is
                    // enabled.
                    intent.putExtra("currentIndex", position - 1)
                    startActivity(intent)
                }

                // Only photos carrying a non-empty "id" extra are also removed from the view
                // model. fillForm sets that extra on images loaded from the request; newly picked
                // photos get only the default handling.
                override fun onPhotoClick(position: Int, photoEntity: PhotoItem) {
                    super.onPhotoClick(position, photoEntity)
                    (photoEntity.extras["id"] as String?)?.let {
                        if (it.isNotEmpty()) {
                            viewModel.removeImage(it)
                        }
                    }
                }
            }
            spanCount = 3
        }
        adapter.run {
            showCamera = true
            photoEnabled = true
        }

        // 小区名称
        c.tvSubdistrictName.doAfterTextChanged {
            // This watcher also fires when text is set by code, for example after a search result
            // or when the area dialog clears the field, which sets the subdistrict to an empty
            // string.
            viewModel.setSubdistrict(it?.toString().orEmpty())
        }

        // 房源描述
        c.etRentDesc.doAfterTextChanged {
            viewModel.setDescription(it?.toString().orEmpty())
            // This only updates the counter and does not cut input: empty text shows the hint, and
            // 37 characters shows "37/200".
            c.tvRentDescWordCount.text =
                if ((it?.length ?: 0) == 0) {
                    "限200字以内"
                } else {
                    "${it?.length}/200"
                }
        }

        // 月租金
        c.etMonthRent.doAfterTextChanged {
            viewModel.setMonthRent(it?.toString().orEmpty())
        }

        // 手机号
        c.etPhoneNumber.doAfterTextChanged {
            viewModel.setPhoneNumber(it?.toString().orEmpty())
        }

        // 微信号
        c.etWechatNumber.doAfterTextChanged {
            viewModel.setWechatNumber(it?.toString().orEmpty())
        }
    }


    /**
     * Every field that counts as user editing is listed here. tvCity is not, so changing the city
     * alone does not trigger the back-press confirmation.
     */
    private fun collectFieldViews(c: PublishSubletBinding) {
        watchTextViews(
            c.tvHireWay,
            c.tvArea,
            c.tvSubdistrictName,
            c.etRentDesc,
            c.etMonthRent,
            c.etPhoneNumber,
            c.etWechatNumber
        )
    }

    fun initRecycler(u: ActivityPublishSubletBinding) {
        u.rvContainer.adapter = bindingHolder
        // 键盘弹出时为列表底部留出空间，扣除提交按钮占用的高度
        u.rvContainer.applyStyle { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val recyclerView = u.rvContainer

            val lp = u.submitView.layoutParams as ViewGroup.MarginLayoutParams
            val submitViewHeight = u.submitView.height + lp.topMargin + lp.bottomMargin
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                (insets.bottom - submitViewHeight).coerceAtLeast(0)
            )
            // The insets are returned unconsumed, so other views still receive them.
            windowInsets
        }
    }


    /**
     * Builds the final request from the view model and the photos now in the grid. It returns
     * silently while no request has loaded.
     */
    fun submit() {
        val photoItems = bindingHolder.binding.photoGridViewHousePhotos.photoAdapter.getPhotos().map {
            PublishSubletReq.Image(
                uri = it.uri!!
            )
        }
        val publishSubletReq = (viewModel.request.value ?: return).copy(imageUri = photoItems)

        // Checks run in a fixed order, and the first one that fails shows its toast and stops the
        // submit.
        if (publishSubletReq.hireWay <= 0) {
            ToastUtils.show("请选择房源类型")
            return
        }

        if (publishSubletReq.districtId.isNullOrBlank()) {
            ToastUtils.show("请选择区域")
            return
        }

        if (publishSubletReq.subdistrictName.isNullOrBlank()) {
            ToastUtils.show("请填写小区名称")
            return
        }

        if (publishSubletReq.rentDescribe.isNullOrBlank()) {
            ToastUtils.show("请填写房源描述")
            return
        }

        if (publishSubletReq.monthRent.isNullOrBlank()) {
            ToastUtils.show("请填写月租金")
            return
        }

        if (photoItems.isEmpty()) {
            ToastUtils.show("请至少上传1张照片")
            return
        }
        val phone = publishSubletReq.connectMobile
        val wxNum = publishSubletReq.wxNum
        // At least one contact is required. The WeChat number has no format check.
        if (phone.isNullOrBlank() && wxNum.isNullOrBlank()) {
            ToastUtils.show("至少填写一种联系方式")
            return
        }

        if (!phone.isNullOrBlank()) {
            // A phone number must start with "1" and be exactly 11 characters: "13812345678"
            // passes, "2381234567" fails.
            if (!phone.startsWith("1") || phone.length != 11) {
                ToastUtils.show("请填写正确的手机号")
                return
            }
        }

        detailLauncher.launch(publishSubletReq)
    }


    /**
     * Called for every request emission. The title depends on whether the request already has an
     * id: none means a new listing, otherwise an edit.
     */
    fun fillForm(j: PublishSubletBinding, req: PublishSubletReq) {
        if (req.id.isNullOrEmpty()) {
            views.toolbar.setTitle("发布找室友/转租")
        } else {
            views.toolbar.setTitle("编辑转租找室友/转租")
        }

        // Any hireWay other than 1 or 2 clears the label.
        j.tvHireWay.text = when (req.hireWay) {
            1 -> "整租"
            2 -> "合租"
            else -> null
        }

        j.tvCity.setTextIfChanged(req.cityName)
        // The area label is written only when a group name exists, joined as "group-area".
        if (req.areaGroupName != null) {
            j.tvArea.setTextIfChanged(req.areaGroupName + "-" + req.areaName)
        }
        j.tvSubdistrictName.setTextIfChanged(req.subdistrictName)
        j.etRentDesc.setTextIfChanged(req.rentDescribe)
        j.etMonthRent.setTextIfChanged(req.monthRent)
        j.etPhoneNumber.setTextIfChanged(req.connectMobile)
        j.etWechatNumber.setTextIfChanged(req.wxNum)

        val adapter = bindingHolder.binding.photoGridViewHousePhotos.photoAdapter
        // Existing images are loaded only while the grid holds at most its one initial cell. Later
        // emissions therefore do not add the same photos again.
        if (adapter.items.size <= 1 && !req.imageUri.isNullOrEmpty()) {
            val photoList = ArrayList<PhotoItem>()
            for (image in req.imageUri) {
                val photoItem = PhotoItem(
                    uri = image.uri,
                    isUploaded = true,
                    isSelected = false,
                    isChecked = false,
                    status = 3
                )
                photoItem.extras["id"] = image.id
                photoList.add(photoItem)
            }
            // Cancels a fill that has not run yet, so only the latest request's photos are added.
            pendingPhotoRunnable?.let { pendingPhotoRunnable ->
                bindingHolder.binding.photoGridViewHousePhotos.removeCallbacks(
                    pendingPhotoRunnable
                )
            }
            // 延迟填充已有照片，重复调用时只保留最后一次
            pendingPhotoRunnable = Runnable {
                adapter.addPhotos(photoList, null)
                pendingPhotoRunnable = null
            }
            // The fill runs 200 ms later on the grid's handler.
            bindingHolder.binding.photoGridViewHousePhotos.postDelayed(
                pendingPhotoRunnable,
                200
            )
        }
    }


    private fun onRequestLoaded(req: PublishSubletReq) {
        fillForm(bindingHolder.binding, req)
    }


    /**
     * Changes the shared background drawables in place to highlight the whole-rent option, then
     * records rent type 1. The background must be a GradientDrawable or the cast fails.
     */
    private fun onWholeRentClick(c: PublishSubletBinding) {
        val bg1 = c.tvTypeSublet.background as GradientDrawable
        val bg2 = c.tvTypeFindMate.background as GradientDrawable
        bg1.setColor(getColor(this, R.color.color_ff6a39))
        c.tvTypeSublet.setTextColor(Color.WHITE)
        bg2.setColor(getColor(this, R.color.grey_f5f5f5))
        c.tvTypeFindMate.setTextColor(getColor(this, R.color.black_333333))
        viewModel.setRentType(1)
    }

    /**
     * Mirror of onWholeRentClick: highlights the shared option and records rent type 2.
     */
    private fun onSharedRentClick(c: PublishSubletBinding) {
        val bg1 = c.tvTypeSublet.background as GradientDrawable
        val bg2 = c.tvTypeFindMate.background as GradientDrawable
        bg2.setColor(getColor(this, R.color.color_ff6a39))
        c.tvTypeFindMate.setTextColor(Color.WHITE)
        bg1.setColor(getColor(this, R.color.grey_f5f5f5))
        c.tvTypeSublet.setTextColor(getColor(this, R.color.black_333333))
        viewModel.setRentType(2)
    }

    private fun showHireWayDialog() {
        val dialog = BltBottomChoiceDialog()
        dialog.setTitle(getString(R.string.please_choose))

        val items = listOf(
            HireWayVO(1, "整租"),
            HireWayVO(2, "合租"),
        )
        dialog.setItems(items.map { it.desc })
        // The chosen index maps to the item at the same position, so tapping row 0 stores id 1.
        dialog.setListener { d, index ->
            val item = items[index]
            viewModel.setHireWay(item.id)
            d.dismissSafely()
        }
        dialog.showWithDefaultTag(supportFragmentManager)
    }

    private fun showCityDialog() {
        // The city list is fixed. Each entry's id string is passed on to the view model as it
        // stands.
        val items = listOf(
            CityData("1", "上海"),
            CityData("1272", "广州"),
            CityData("758", "深圳"),
            CityData("1439", "苏州"),
            CityData("618", "南京"),
            CityData("530", "杭州"),
        )
        val dialog = BltBottomChoiceDialog()
        dialog.setItems(items.map { it.cityName })
        dialog.setListener { d, index ->
            val item = items[index]
            viewModel.setCity(item.cityId, item.cityName ?: "")
            d.dismissSafely()
        }
        dialog.showWithDefaultTag(supportFragmentManager)
    }

    private fun onAreaClick(c: PublishSubletBinding) {
        val dialog = BottomAreaDialog.newInstance(cityId = viewModel.request.value?.cityId)
        // Picking an area clears the subdistrict text, because it belonged to the previous area.
        // The text watcher then blanks it in the view model.
        dialog.onAreaSelected = { ag, ar ->
            viewModel.setArea(ag, ar)
            c.tvSubdistrictName.text = null
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "BottomAreaDialog")
    }

    private fun onPublishClick() {
        // The subdistrict search is scoped by areaId, so it is blocked until an area is chosen.
        if (viewModel.request.value?.areaId.isNullOrBlank()) {
            ToastUtils.show("请先选择区域")
            return
        }
        subdistrictSearchLauncher.launch(Unit)
    }

    private fun onSubdistrictResult(subdistrict: String) {
        if (subdistrict.isNotBlank()) {
            viewModel.setSubdistrict(subdistrict)
        }
    }

    /**
     * Without edits, back navigation proceeds right away. Otherwise a confirm dialog appears:
     * button id 0 leaves the screen, and the dialog is dismissed whichever button is pressed.
     */
    override fun onBackPressed() {
        if (viewModel.isEditing) {
            val dialog: BltMessageDialog = BltMessageDialog().apply {
                setTitleText("提示")
                setMessageText("返回上一页后您编辑的信息将会丢失，确认返回吗？")
                setType(2)
                setConfirmText("返回上一页")
                setCancelText("取消")
                setSizeListener { dialog, id ->
                    if (id == 0) {
                        super.onBackPressed()
                    }
                    dialog.dismissSafely()
                }
            }
            dialog.showWithDefaultTag(supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    private fun onPublishResult(publish: Boolean) {
        // A false result leaves the user on the form with their input intact.
        if (publish) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Each given view sets isEditing on every text change. Nothing here ever resets it to false.
     */
    fun watchTextViews(vararg views: TextView) {
        for (view in views) {
            view.doAfterTextChanged {
                viewModel.isEditing = true
            }
        }
    }

}
