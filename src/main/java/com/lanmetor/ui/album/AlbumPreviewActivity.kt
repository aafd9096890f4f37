/*
 * Shows a swipeable pager of community photos passed in through the intent, opening at the given
 * index, and keeps the avatar, nickname and rental counts in step with the visible page. A consult
 * button sends a demand request for the visible photo's operator and area through
 * AlbumPreviewViewModel. When nobody is logged in, the button opens the login screen first and
 * submits only after a successful login. The view model's result LiveData drives a loading dialog
 * and a toast on success.
 */
package com.lanmetor.ui.album

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.UserStore
import app.util.observeDialog
import coil.load
import coil.transform.CircleCropTransformation
import com.solrolia.app.R
import app.binding.ActivityAlbumPreviewBinding
import com.lanmetor.dto.SubdistrictPhotoListResp.ImageInfo
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils

@AndroidEntryPoint
class AlbumPreviewActivity :
    Hilt_AlbumPreviewActivity<ActivityAlbumPreviewBinding>(ActivityAlbumPreviewBinding::inflate) {
    private val viewModel: AlbumPreviewViewModel by viewModels()
    /**
     * Set only when the intent carries a non-empty list. The consult button listener is installed
     * in that same branch, so consult can only read it after it is set.
     */
    private lateinit var photoList: List<ImageInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Both extras are read by key, and a missing position falls back to the first photo. A
        // null or empty list leaves the pager without an adapter and the consult button without a
        // listener.
        val list: List<ImageInfo>? = intent.getParcelableArrayListExtra("subdistrict_photo_list")
        val position = intent.getIntExtra("position", 0)
        if (!list.isNullOrEmpty()) {
            photoList = list
            val adapter = PhotoPagerAdapter(list)
            views.vp.adapter = adapter
            views.vp.currentItem = position
            // The page change listener is attached only after currentItem is set, so the starting
            // page is bound here explicitly.
            bindPhotoInfo(photoList, position)
            views.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    bindPhotoInfo(photoList, position)
                }
            })
            views.tvConsult.setOnClickListener {
                if (UserStore.isLoggedIn) {
                    consult()
                } else {
                    // The login result arrives in loginLauncher, which submits only on RESULT_OK,
                    // so a cancelled login sends nothing.
                    loginLauncher.launch(Intent(this, LoginActivity::class.java))
                }
            }
        }
        views.let { }
        // Registered whatever the intent held. The loading dialog follows the request status, and
        // the toast fires on success.
        viewModel.demandResult.observeDialog(this, LoadingDialog(this)) { _, _ ->
            ToastUtils.show("提交成功，稍后会给您介绍详情")
        }
    }

    /**
     * Each field reads operatorInfo, which may be null. A photo with no operator gets an empty
     * nickname in the provider text and shows 0 for both rental counts.
     */
    private fun bindPhotoInfo(list: List<ImageInfo>, position: Int) {
        views.ivHeadPortrait.load(list[position].operatorInfo?.headImg) {
            transformations(CircleCropTransformation())
        }
        views.tvProviderInfo.text = "图片由${list[position].operatorInfo?.nickname ?: ""}提供"
        views.tvSubdistrictInfo.text =
            "本小区整租${list[position].operatorInfo?.hireWay1Cnt ?: 0}套，合租${list[position].operatorInfo?.hireWay2Cnt ?: 0}套"
    }

    // Submits the consultation once the user has logged in
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            consult()
        }
    }

    private fun consult() {
        // The pager's current index addresses photoList directly because the adapter was built
        // from that same list.
        val subdistrictPhotoInfo = photoList[views.vp.currentItem]
        // The same request as the album list's consult: the photo's operator and area, entrance
        // always the fixed string "19" from this screen.
        viewModel.consult(
            SubmitDemandReq(
                operatorId = subdistrictPhotoInfo.operatorInfo?.operatorId,
                areaId = subdistrictPhotoInfo.areaId,
                entrance = "19"
            )
        )
    }

    /**
     * Pages are inflated on demand, and each page's view is itself the key object the pager
     * tracks, which isViewFromObject compares by equality.
     */
    private inner class PhotoPagerAdapter(private val dataList: List<ImageInfo>) : PagerAdapter() {

        override fun getCount(): Int = dataList.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                LayoutInflater.from(this@AlbumPreviewActivity)
                    .inflate(R.layout.item_album_preview, container, false)
            val imageView = view.findViewById<ImageView>(R.id.ivContent)
            imageView.load(dataList[position].imgUrl)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView(`object` as View?)
        }
    }
}
