/*
 * Shows the user's own sublet listings in a refreshable list and handles each card's actions: open
 * the detail page, share as a WeChat mini program card, delete after confirmation, or edit. The
 * publish button and the edit action both open PublishSubletActivity through one activity-result
 * launcher. An OK result from it triggers viewModel.reload(), as do pull-to-refresh, the retry
 * button and a finished delete. Editing takes two steps: tapping edit asks the view model to load
 * the full detail, and the detail observer turns that into a PublishSubletReq and opens the editor
 * with it.
 */
package com.lanmetor.ui.sublet.list

import app.util.ScreenUtils
import app.util.OnItemClickListener
import app.util.captureViewBitmap
import app.util.createLoadingDialog
import app.util.observeDialog
import app.util.observeListState
import app.util.shareWeChatMiniProgram
import app.util.toThumbData
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltMessageDialog
import com.solrolia.app.R
import app.binding.MySubletListBinding
import com.lanmetor.dto.MySubletListItemResp
import com.lanmetor.dto.PublishSubletReq
import com.lanmetor.ui.sublet.detail.SubletDetailActivity
import com.lanmetor.ui.sublet.publish.PublishSubletActivity
import app.chat.quicktext.SpacingItemDecoration
import density.DensityUtil
import adapters.MySubletListAdapter
import kotlinx.coroutines.launch

@Route(path = "/SubletModule/subletList")
class MySubletListActivity :
    Hilt_MySubletListActivity<MySubletListBinding>(MySubletListBinding::inflate) {

    private val viewModel by viewModels<MySubletListViewModel>()

    private val adapter = MySubletListAdapter()

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires. Its callback reloads the list only when the editor reports
     * success.
     */
    private val publishLauncher = registerForActivityResult(object :
        ActivityResultContract<PublishSubletReq?, Boolean>() {
        // A null input opens an empty publish form. A non-null request is passed under the "data"
        // key so the editor opens prefilled.
        override fun createIntent(context: Context, data: PublishSubletReq?): Intent =
            Intent(context, PublishSubletActivity::class.java).apply {
                if (data != null) {
                    putExtra("data", data)
                }
            }

        // Only RESULT_OK counts as success. A cancel or any other code returns false, so the list
        // is not reloaded.
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK
    }) { refresh ->
        if (refresh) {
            viewModel.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        views.apply {
            ivPublishSublet.setOnClickListener {
                publishLauncher.launch(null)
            }

            swiperRefreshLayout.setOnRefreshListener {
                viewModel.reload()
            }
            loadingLayout.onRetryListener = View.OnClickListener {
                viewModel.reload()
            }

            // adapter
            rvSubletList.adapter = adapter
            setupItemListeners()
            // Adds a 10dp gap below each card.
            rvSubletList.addItemDecoration(
                SpacingItemDecoration(
                    bottomOffset = DensityUtil.dp(10).toInt()
                )
            )
        }

        // list data
        viewModel.listLive.observeListState(
            owner = this,
            refreshLayout = views.swiperRefreshLayout,
            loadingLayout = views.loadingLayout
        ) { list, _ ->
            views.ivPublishSublet.isVisible = true
            // The publish button is set visible every time a list arrives. Refresh and loading
            // indicators are driven by observeListState.
            adapter.setData(list)
        }

        // 删除对话框
        viewModel.deleteResult.observeDialog(this, dialog = createLoadingDialog()) { _, _ ->
            viewModel.reload()
        }

        // 编辑对话框
        viewModel.detail.observeDialog(this, dialog = createLoadingDialog()) { detail, _ ->
            // 跳转到编辑页
            if (detail == null) {
                // With no detail there is nothing to edit, so the editor is not opened.
                return@observeDialog
            }
            // Nullable detail fields get defaults here: hireWay, bedroom and livingroom become 0,
            // areaName becomes "", and category becomes 1. districtName is sent as areaGroupName.
            val req = PublishSubletReq(
                id = detail.id,
                hireWay = detail.hireWay ?: 0,
                cityId = detail.cityId,
                cityName = detail.cityName,
                districtId = detail.districtId,
                areaId = detail.areaId,
                areaName = detail.areaName ?: "",
                areaGroupName = detail.districtName,
                subdistrictName = detail.subdistrictName,
                bedroom = detail.bedroom ?: 0,
                livingroom = detail.livingroom ?: 0,
                shortDescribe = detail.shortDescribe,
                monthRent = detail.monthRent,
                checkInTime = detail.checkInTime,
                rentDescribe = detail.rentDescribe,
                connectMobile = detail.connectInfo?.mobile,
                wxNum = detail.connectInfo?.wxNum,
                imageUri = detail.imageList?.map {
                    // Each existing image keeps its server id, and its URL is parsed into a Uri
                    // for the editor.
                    PublishSubletReq.Image(it.id, Uri.parse(it.imgUrl))
                } ?: emptyList(),
                category = detail.category ?: 1,
            )
            publishLauncher.launch(req)
        }
    }


    private fun setupItemListeners() {
        adapter.onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(adapter1: RecyclerView.Adapter<*>, view: View, position: Int) {
                // Returns without doing anything if the adapter has no data or the position is out
                // of range.
                val item = adapter.data?.getOrNull(position) ?: return
                // 进入详情页
                val intent = Intent(this@MySubletListActivity, SubletDetailActivity::class.java)
                intent.putExtra("subletId", item.id)
                startActivity(intent)
            }
        }

        adapter.onItemChildClickListener = object : OnItemClickListener {
            override fun onItemClick(adapter1: RecyclerView.Adapter<*>, view: View, position: Int) {
                val item = adapter.data?.getOrNull(position) ?: return
                when (view.id) {
                    R.id.iconViewShare -> shareToWeChat(view, item)
                    R.id.tvDelete -> showDeleteDialog(item)
                    // A listing with no id is sent to the view model as an empty string.
                    R.id.tvEdit -> viewModel.loadSubletDetailBeforeEdit(item.id ?: "")
                    R.id.tvShare -> SubletShareDialog.newInstance(item)
                        .show(supportFragmentManager, "SubletShareDialog")
                }
            }
        }
    }

    private fun shareToWeChat(view: View, item: MySubletListItemResp) {
        var parent: ViewParent? = view.parent
        // Climbs from the tapped view up to the card container clCardItem. It stops at a null
        // parent or at a parent that is not a View, such as the window root.
        while (parent != null && parent is View && parent.id != R.id.clCardItem) {
            parent = parent.parent
        }
        // If no card container was found, nothing is shared.
        if (parent is View) {
            val parentView = parent
            // The capture height is capped at half the screen height. For example, a 1400px card
            // on a 2400px screen is captured at 1200px.
            val height = parentView.height.coerceAtMost(ScreenUtils.readScreenHeight() / 2)
            parentView.captureViewBitmap(height = height) { bitmap ->
                lifecycleScope.launch {
                    // The bitmap is turned into thumbnail data inside lifecycleScope, so this work
                    // is cancelled if the activity is destroyed.
                    val data = bitmap.toThumbData()
                    // The mini program receives the listing id, or "" if it is null, along with
                    // share = 2.
                    this@MySubletListActivity.shareWeChatMiniProgram(
                        description = "我正在发起转租，快来看看吧！",
                        path = "pages/sublet/detail",
                        thumbData = data,
                        params = mapOf(
                            "id" to item.id.orEmpty(),
                            "share" to 2
                        ),
                    )
                }
            }
        }
    }

    private fun showDeleteDialog(item: MySubletListItemResp) {
        BltMessageDialog().apply {
            setTitleText("提示")
            setMessageText("删除后不可恢复，您确认删除吗？")
            setType(2)
            setSizeListener { dialog, which ->
                if (which == 0) {
                    // Only the button reported as 0 deletes the listing. Every button closes the
                    // dialog.
                    viewModel.requestDelete(item)
                }
                dialog.dismiss()
            }
        }.showWithDefaultTag(supportFragmentManager)
    }
}
