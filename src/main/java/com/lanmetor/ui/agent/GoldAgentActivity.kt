/*
 * Shows a ranked list of agents with filter, sort and skill-tag controls, and lets the user open a
 * chat, a video page or a consultation from it. User choices are written into GoldAgentViewModel,
 * and LiveData observers redraw the sort highlight, tags, filter tabs and list. Each list result
 * is merged with one find-house card in a MultiTypeAdapter. The card's adapter loads agents for a
 * chosen area and opens a conversation with the first one. onCreate builds the views, then sets
 * page 1 and the first sort, then attaches observers.
 */
package com.lanmetor.ui.agent

import app.agent.FilterTagAdapter
import app.agent.GoldAgentAdapter
import app.agent.OneKeyFindHouseItem
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import city.model.Area
import city.model.AreaGroup
import city.model.Subway
import city.model.SubwayLine
import agent.vo.AgentVO
import com.drakeet.multitype.MultiTypeAdapter
import com.solrolia.app.R
import app.binding.ActivityGoldAgentBinding
import com.lanmetor.ui.video.VideoListPlayerActivity
import app.util.AgentCardController
import app.util.FindHouseCard
import app.util.getCompatColor
import app.util.observeListState
import dagger.hilt.android.AndroidEntryPoint
import app.chat.ui.ConversationLauncher
import kotlinx.coroutines.launch
import sort.SortItem
import toast.ToastUtils
import density.dpFloat
import app.chat.quicktext.FilterPage
import app.chat.quicktext.FilterViewListener
import app.chat.quicktext.SpacingItemDecoration

@AndroidEntryPoint
class GoldAgentActivity : Hilt_GoldAgentActivity<ActivityGoldAgentBinding>(ActivityGoldAgentBinding::inflate) {

    private val viewModel: GoldAgentViewModel by viewModels()
    private val tagAdapter = createTagAdapter()
    /**
     * Built when the activity is constructed; its click listener reads multiTypeAdapter only when
     * a click happens, so the later lazy declaration is fine.
     */
    private val agentAdapter = createAgentAdapter()

    /**
     * Lazy, and depends on the lazy popupHelper declared below, so the order of declaration here
     * does not matter.
     */
    private val filterDialog: FindHouseCard.FindHouseCardAdapter by lazy {
        popupHelper.createAdapter(supportFragmentManager).apply {
            // 点击"开始咨询"：取该区域的第一个管家发起会话
            clickCallback = { _, areaId ->
                if (areaId.isNullOrEmpty()) {
                    ToastUtils.show("请先选择咨询区域")
                } else {
                    // loadAgentList runs inside a coroutine; the loading dialog is dismissed
                    // before the result is checked, so it closes on success, on an empty agent
                    // list and on failure alike.
                    lifecycleScope.launch {
                        showLoading()
                        viewModel.loadAgentList(areaId).also {
                            dismissLoading()
                            if (it.isSuccessful) {
                                // Only the first agent of the area is used; an empty or null list
                                // gives null and falls through to the toast.
                                val userId = it.result?.agents?.firstOrNull()?.agencyUserId
                                if (userId != null) {
                                    Bundle().apply {
                                        putString("areaId", areaId)
                                    }.also { bundle ->
                                        ConversationLauncher.openConversation(
                                            this@GoldAgentActivity,
                                            userId,
                                            bundle
                                        )
                                    }

                                    // Sent after the conversation is opened, carrying the same
                                    // areaId that was put in the bundle.
                                    viewModel.sendImMessageByScene("24", userId, "", null, areaId, null)
                                } else {
                                    ToastUtils.show("未找到管家")
                                }
                            } else {
                                ToastUtils.show(it.msg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows are routed by class: AgentVO rows go to agentAdapter and the single OneKeyFindHouseItem
     * marker goes to the card adapter.
     */
    private val multiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(AgentVO::class.java, agentAdapter)
            register(OneKeyFindHouseItem::class.java, filterDialog)
        }
    }

    /**
     * Shares viewModel.agentPager, which the filter callback in setupFilterView also updates with
     * the chosen area.
     */
    private val popupHelper by lazy { FindHouseCard(null, this, viewModel.agentPager, this) }
    private val presenter by lazy {
        AgentCardController(null, viewModel.areaSource, this, this, "3")
    }

    /**
     * The click handlers and the initial sort index into this list, and the sort highlight matches
     * each tab's text against these names, so they must stay equal.
     */
    private val sortTabs = listOf(
        SortItem(2, "评分"),
        SortItem(4, "服务人数"),
        SortItem(3, "从业年限")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        viewModel.run {
            // Page and sort are set before observers are attached; presenter.loadAgentData runs at
            // the end of observeViewModel.
            setPageNumber(1)
            updateSortItem(sortTabs[0])
        }
        observeViewModel(viewModel)
    }

    private fun initViews() {
        // Reading the lazy value forces the adapter to be built, and with it filterDialog and
        // popupHelper, before popupHelper.refresh is called.
        multiTypeAdapter
        popupHelper.refresh()
        // The filter view's own tab row is hidden; the outer filterTabView drives it instead
        // through selectPage.
        views.zfjFilterView.filterTabView.visibility = View.GONE
        views.run {
            rvLabels.adapter = multiTypeAdapter
            // 加一个 item 分割线
            rvLabels.addItemDecoration(
                SpacingItemDecoration(
                    rightOffset = 15.dpFloat.toInt(),
                    bottomOffset = 15.dpFloat.toInt(),
                    leftOffset = 15.dpFloat.toInt(),
                    lastBottomPadding = 15.dpFloat.toInt()
                )
            )

            // The retry button and pull-to-refresh both go through the same toggle.
            loadingLayout.onRetryListener = View.OnClickListener { viewModel.toggleRetryFlag() }
            swiperRefreshLayout.setOnRefreshListener { viewModel.toggleRetryFlag() }
            filterTabView.onTabClickListener = { _, index -> zfjFilterView.selectPage(index) }

            // rvAgents holds the skill-tag chips, while rvLabels holds the agent list.
            rvAgents.adapter = tagAdapter
            tagAdapter.setItemClickListener { _, _, position ->
                val tag = tagAdapter.data?.getOrNull(position) ?: ""
                viewModel.updateAgentReq(
                    viewModel.goldAgentReq.copy(goodAtField = tag)
                )
            }
            rvAgents.addItemDecoration(
                SpacingItemDecoration(
                    topOffset = 1,
                    bottomOffset = 10.dpFloat.toInt()
                )
            )

            // 从业年限
            tvFilterDoneYears.setOnClickListener { viewModel.updateSortItem(sortTabs[2]) }
            // 服务人数
            tvServiceCount.setOnClickListener { viewModel.updateSortItem(sortTabs[1]) }
            // 评分
            tvScore.setOnClickListener { viewModel.updateSortItem(sortTabs[0]) }
        }
    }

    private fun createAgentAdapter(): GoldAgentAdapter {
        return GoldAgentAdapter(isRankingEnabled = true).apply {
            // position indexes multiTypeAdapter.items, not this adapter's data, so the find-house
            // card row fails the cast and is ignored.
            setOnItemChildClickListener { _, view, position ->
                val agent = multiTypeAdapter.items[position] as? AgentVO ?: return@setOnItemChildClickListener

                // The video entry uses the request's areaId and returns early, so no IM message or
                // presenter action follows.
                if (view.id == R.id.tvLiving) {
                    Intent(this@GoldAgentActivity, VideoListPlayerActivity::class.java).apply {
                        putExtra("areaId", viewModel.goldAgentReq.areaId)
                        putExtra("agencyUserId", agent.agencyUserId)
                        putExtra("videoEntrance", "16")
                    }.also {
                        startActivity(it)
                    }

                    return@setOnItemChildClickListener
                }

                // 获取当前搜索的地铁和区域，缺省时取请求条件里的
                var searchPlotId = viewModel.agentListResult.value?.data?.searchSubwayId
                var searchAreaId = viewModel.agentListResult.value?.data?.searchAreaId

                if (searchPlotId.isNullOrEmpty()) {
                    searchPlotId = viewModel.goldAgentReq.subwayId
                }

                if (searchAreaId.isNullOrEmpty()) {
                    searchAreaId = viewModel.goldAgentReq.areaId
                }

                // 在线拿房
                if (view.id == R.id.tvGetHousePhotoOnline) {
                    viewModel.sendImMessageByScene("12", agent.agencyUserId, "", null, searchAreaId, searchPlotId)
                } else if (view.id == R.id.iconChat) {
                    // 点击聊天按钮
                    viewModel.sendImMessageByScene("11", agent.agencyUserId, "", null, searchAreaId, searchPlotId)
                }
                // Runs for every child click that reaches this point, including ids that sent no
                // IM message above.
                presenter.handleAction(
                    view.id, agent, searchPlotId, searchAreaId
                )
            }
        }
    }

    private fun createTagAdapter() = FilterTagAdapter().apply {
        replaceData(
            listOf(
                "擅长砍价",
                "0中介费",
                "房源多",
                "带看活跃",
                "讲解到位",
                "经纪达人",
                "随时响应",
                "服务优质",
                "口碑极佳",
                "行业资深"
            )
        )
    }


    private fun observeViewModel(viewModel: GoldAgentViewModel) {
        // Each tab turns orange when its text equals the selected sort name and dark grey
        // otherwise; a null item leaves all three grey.
        val textViews = arrayOf(views.tvScore, views.tvServiceCount, views.tvFilterDoneYears)
        viewModel.sortItemLive.observe(this) { item ->
            textViews.forEach {
                if (it.text != item?.name) {
                    it.setTextColor(getCompatColor(R.color.black_333333))
                } else {
                    it.setTextColor(getCompatColor(R.color.color_ff6a39))
                }
            }
        }

        viewModel.agentListResult.observeListState(
            this,
            views.swiperRefreshLayout,
            views.loadingLayout
        ) { data, _ ->
            val items = data?.agents?.toMutableList<Any>()
                ?: mutableListOf()

            views.tvRankingName.text = data?.title
            views.tvScoreDesc.text = data?.desc

            // The card goes after the third agent: five agents become a0,a1,a2,card,a3,a4, two
            // agents get it appended, and null data leaves only the card.
            if (items.size < 3) {
                items.add(OneKeyFindHouseItem)
            } else {
                items.add(3, OneKeyFindHouseItem)
            }
            multiTypeAdapter.items = items
            multiTypeAdapter.notifyDataSetChanged()
        }
        // A null value clears the chip selection by using an empty label.
        viewModel.goodAtFieldLive.observe(this) { tagAdapter.selectedLabel = it ?: "" }
        viewModel.groupItems.observe(this) {
            // The filter view is bound again on each non-null emission of the page groups.
            if (it != null) {
                setupFilterView(views, it)
            }
        }
        viewModel.selectedItems.observe(this) {
            // Each tab view gets its own mutable copy of the selected items.
            views.filterTabView.setData(it.toMutableList())
            views.zfjFilterView.filterTabView.setData(it.toMutableList())
        }

        // Runs last, once every observer above is registered.
        presenter.loadAgentData()
    }

    private fun setupFilterView(binding: ActivityGoldAgentBinding, pages: List<FilterPage>) {
        val zfjFilterView = binding.zfjFilterView
        zfjFilterView.bindActivity(
            this,
            pages.toMutableList(),
            object : FilterViewListener(zfjFilterView) {
                // An area takes priority over a subway, and when neither is set the selection is
                // cleared; only an area is also pushed to agentPager for the find-house card. The
                // panel is dismissed in every branch.
                override fun onFilterSelected(group: AreaGroup?, area: Area?, subwayLine: SubwayLine?, subway: Subway?) {
                    if (area != null) {
                        viewModel.selectArea(area)
                        viewModel.agentPager.updateFindHouseArea(null, area)
                    } else if (subway != null) {
                        viewModel.selectSubway(subway)
                    } else {
                        viewModel.clearSelection()
                    }
                    onDismiss()
                }
            }
        )
    }
}
