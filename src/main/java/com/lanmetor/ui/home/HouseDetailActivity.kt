/*
 * Shows one house's details. Each result delivered by the view model fills the title, the area
 * description, the monthly rent and the picture list. Clicks either share a captured thumbnail as
 * a WeChat mini program or open a CheckHouseDialog in one of two modes. The loaded response is
 * kept in houseDetail, so both dialog buttons do nothing until the first result arrives.
 */
package com.lanmetor.ui.home

import app.home.PictureAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solrolia.app.R
import app.binding.ActivityHouseDetailBinding
import com.lanmetor.dto.HouseDetailResp
import com.lanmetor.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.util.ScreenUtils
import app.util.SpanHelper
import app.util.captureViewBitmap
import app.util.toThumbData
import app.util.observeDialog
import app.util.shareWeChatMiniProgram

@AndroidEntryPoint
class HouseDetailActivity : Hilt_HouseDetailActivity<ActivityHouseDetailBinding>(ActivityHouseDetailBinding::inflate),
    View.OnClickListener {

    /**
     * Created lazily by the viewModels delegate. It supplies houseId to captureAndShare and
     * apiService to both dialogs.
     */
    private val modelClass by viewModels<HouseDetailModel>()
    private val adapter = PictureAdapter()
    /**
     * Null until the first result callback runs; onClick checks it before opening a dialog.
     */
    private var houseDetail: HouseDetailResp? = null

    fun initView() {
        views.shareText.setOnClickListener(this)
        views.seeText.setOnClickListener(this)
        views.exchangeContactText.setOnClickListener(this)
        views.contentList.adapter = adapter
        val houseId = intent.getStringExtra("houseId")
        // The callback stores each delivered response in houseDetail before filling the views from
        // it.
        modelClass.result.observeDialog(this, LoadingDialog(this)) { resp, _ ->
            houseDetail = resp
            views.titleText.text = houseDetail?.subdistrictName
            views.houseDescText.text = houseDetail?.houseAreaDesc
            // Builds text such as "3500元/月" and shrinks only the "元/月" unit to size 12, so the
            // number keeps the view's own size.
            SpanHelper
                .SpanSession(this, "${houseDetail?.monthRent}元/月")
                .createItem("元/月")
                .setSize(12)
                .applyTo(views.priceText)
            adapter.replaceData(houseDetail?.imageList)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvShare -> {
                // Scrolls to the top so the capture starts at the first item. The capture is
                // posted to contentLayout so it runs after the scroll has been laid out.
                views.contentList.scrollToPosition(0)
                views.contentLayout.post {
                    captureAndShare()
                }
            }

            // The boolean passed to CheckHouseDialog is true here and false for the contact
            // button, which selects the dialog's mode.
            R.id.tvSee -> houseDetail?.let {
                CheckHouseDialog(this, true, it, this, modelClass.apiService).show()
            }

            R.id.tvExchangeContact -> houseDetail?.let {
                CheckHouseDialog(this, false, it, this, modelClass.apiService).show()
            }
        }
        // Tracking runs for every click, including unmatched ids and a null view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    // Captures the content (at most half a screen high) as a thumbnail and shares the house page with it.
    private fun captureAndShare() {
        val activity = this
        // The white background keeps the captured bitmap free of transparent areas. It is removed
        // again once the thumbnail bytes exist.
        views.contentLayout.setBackgroundColor(Color.WHITE)
        val contentLayout = views.contentLayout
        // Worked example: with a 2000 px screen and a 1500 px layout, the height is min(1000,
        // 1500) = 1000; with an 800 px layout, it is 800.
        contentLayout.captureViewBitmap(
            height = Math.min(ScreenUtils.screenHeight / 2, contentLayout.height)
        ) { bitmap ->
            lifecycleScope.launch {
                val byteArray = bitmap.toThumbData()
                views.contentLayout.background = null
                // The id falls back to an empty string when the view model has no houseId, and
                // "from" is always 4.
                activity.shareWeChatMiniProgram(
                    "帮忙看看这套房源怎么样",
                    path = "pages/houseDetail/imHouseDetail",
                    thumbData = byteArray,
                    mapOf(
                        "id" to (modelClass.houseId ?: ""),
                        "from" to 4
                    )
                )
            }
        }
    }

}
