/*
 * Shows a subdistrict's photos in a RecyclerView and its videos in a Compose view, with a radio
 * group switching between them. Data comes from SubdistrictAlbumViewModel through two LiveData
 * streams observed in initView. Tapping an item's child view submits a consult request, and a user
 * who is not logged in is sent to LoginActivity first, with the request resent on a RESULT_OK
 * return.
 */
package com.lanmetor.ui.album

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.solrolia.app.R
import app.binding.SubdistrictAlbumBinding
import com.lanmetor.dto.SubdistrictPhotoListResp
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.get
import app.subdistrict.SubdistrictPhotoAdapter
import toast.ToastUtils
import app.util.OnItemClickListener
import app.util.UserStore
import app.util.observeDialog
import app.subdistrict.VideoListScreen

/**
 * 小区相册页：照片列表与视频两个标签。
 */
@AndroidEntryPoint
class SubdistrictAlbumActivity :
    Hilt_SubdistrictAlbumActivity<SubdistrictAlbumBinding>(SubdistrictAlbumBinding::inflate) {

    val viewModel: SubdistrictAlbumViewModel by viewModels()

    val adapter = SubdistrictPhotoAdapter()
    /**
     * Copy of the last non-empty image list, passed whole to AlbumPreviewActivity and assigned
     * only in the photoList observer.
     */
    private lateinit var dataList: ArrayList<SubdistrictPhotoListResp.ImageInfo>
    /**
     * Image whose child view was tapped last, kept so the request can be rebuilt after login
     * returns.
     */
    private var selectedImage: SubdistrictPhotoListResp.ImageInfo? = null
    /**
     * Lets the video tab call setContent only on its first selection.
     */
    private var videosLoaded = false

    /**
     * Registered during construction, which the Activity Result API requires before the activity
     * starts.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(result) }

    /**
     * Runs after the adapter field above is initialized, and the listeners depend on that order.
     */
    init {
        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                // Sends the whole list and the tapped index, so the preview can start at that
                // photo.
                val intent =
                    Intent(this@SubdistrictAlbumActivity, AlbumPreviewActivity::class.java)
                        .putParcelableArrayListExtra("subdistrict_photo_list", dataList)
                        .putExtra("position", position)
                startActivity(intent)
            }
        })
        adapter.setItemChildClickListener(object : OnItemClickListener {
            // The parameter is named adapter1, so adapter below means the activity's field.
            override fun onItemClick(adapter1: RecyclerView.Adapter<*>, view: View, position: Int) {
                // Stored before the login check so handleActivityResult can send the same request.
                val image = adapter.data?.get(position)
                selectedImage = image
                if (UserStore.isLoggedIn) {
                    viewModel.consult(
                        SubmitDemandReq(
                            operatorId = image?.operatorInfo?.operatorId,
                            areaId = image?.areaId,
                            entrance = "19"
                        )
                    )
                } else {
                    resultLauncher.launch(Intent(this@SubdistrictAlbumActivity,LoginActivity::class.java))
                }
            }
        })
    }

    /**
     * Only RESULT_OK resends the request for selectedImage, so a cancelled login submits nothing.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            viewModel.consult(
                SubmitDemandReq(
                    operatorId = selectedImage?.operatorInfo?.operatorId,
                    areaId = selectedImage?.areaId,
                    entrance = "19"
                )
            )
        }
    }

    fun initView() {
        views.rvAlbum.adapter = adapter

        // One dialog is shared by both observers below.
        val dialog = LoadingDialog(this)

        viewModel.photoList.observeDialog(this, dialog) { data, _ ->
            if (data?.imageList?.isNotEmpty() == true) {
                dataList = ArrayList(data.imageList)
                adapter.replaceData(data.imageList)
            }
        }

        viewModel.demandResult.observeDialog(this, dialog) { _, _ ->
            ToastUtils.show("提交成功，稍后会给您介绍详情")
        }

        // Views are hidden with GONE rather than removed, so Compose content set once stays in
        // place.
        views.zfjRadioGroup.onCheckedChangeListener = { checkedView, _ ->
            if (checkedView != null) {
                when (checkedView.id) {
                    R.id.tvTabPhoto -> {
                        views.rvAlbum.visibility = View.VISIBLE
                        views.composeViewVideos.visibility = View.GONE
                    }

                    else -> {
                        views.rvAlbum.visibility = View.GONE
                        views.composeViewVideos.visibility = View.VISIBLE
                        if (!videosLoaded) {
                            videosLoaded = true
                            views.composeViewVideos.setContent {
                                VideoListScreen()
                            }
                        }
                    }
                }
            }
        }

        // checkVideo is nullable, so only an explicit true opens the video tab, and performClick
        // needs the listener above to be set already.
        if (viewModel.checkVideo == true) {
            views.zfjRadioGroup.get(1).performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
