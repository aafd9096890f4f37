/*
 * Drives the home list screen by wiring a paged house list, a header with a robot card, a
 * three-page filter bar and several activity launchers to HomeViewModel and to the shared
 * GlobalEvents streams. onViewCreated registers the result launchers before setupViews, because
 * the subdistrict launcher is handed to the adapter and the search launcher is used by a click
 * listener. observeViewModel keeps one collecting job for the latest paging flow and turns city,
 * demand and IM group events into reloads or label updates. applyFilterState writes one label list
 * to both the header tab row and the filter view's tab row, so the two stay in step.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.chat.quicktext.FilterPage
import app.chat.quicktext.FilterTabItem
import app.filter.areasubway.AreaSubwayFilterFragment
import app.repository.Repository
import app.selvilin.SelviLinFragment
import app.store.GlobalEvents
import app.util.PhoneDialer.dialPhone
import app.util.createLoadingDialog
import app.binding.ItemHomeRobotcardLabelBinding
import app.chat.quicktext.BindingViewHolder
import app.util.observeDialog
import city.model.Area
import city.model.Subway
import com.lanmetor.dto.AgentUsersByLocation
import com.lanmetor.dto.HotSubdistrictListReq
import com.lanmetor.dto.HouseListReq
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.RecHouseResp
import com.lanmetor.dto.SearchResp
import com.lanmetor.dto.SubdistrictListResp
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.ui.home.ChoiceCityActivity
import com.lanmetor.ui.home.HomeViewModel
import com.lanmetor.ui.demand.FennoToActivity
import com.lanmetor.ui.home.SearchActivity
import com.lanmetor.ui.home.SubdistrictAgentListDialog
import com.lanmetor.ui.main.MainViewModel
import com.lanmetor.ui.nearby.NearbyAgentActivity
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.lanmetor.ui.subdistrict.SubdistrictSearchActivity
import com.lanmetor.ui.video.VideoListPlayerActivity
import com.lanmetor.widget.BaseBindingAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.solrolia.app.R
import commute.filter.CommuteFilterFragment
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * 找小区：首页房源/小区列表，带区域地铁、租金、通勤筛选和搜索，
 * 列表里插着热门转租、话题 PK 和小区查询卡片。
 */
@SensorsDataFragmentTitle(title = "找小区")
class HomeFragment : BaseHiltFragment<app.binding.FragmentHomeBinding>(InflateHomeBinding) {

    /**
     * Set by FragmentModelSetter when the fragment component injects this fragment.
     */
    lateinit var repository: Repository

    /**
     * Fragment-scoped view model holding the current list request in homeListReq and every result
     * this screen observes.
     */
    val homeViewModel: HomeViewModel by viewModels()
    /**
     * Public because EmitCollector, a nested class that only holds a fragment reference, pushes
     * paging data into it.
     */
    val houseAdapter = HomeHouseAdapter()
    private val robotLabelAdapter = RobotCardLabelAdapter()

    /**
     * Assigned in onViewCreated; a click that launches it earlier would fail on the uninitialized
     * lateinit.
     */
    private lateinit var searchLauncher: ActivityResultLauncher<Unit>
    /**
     * Kept so the previous collection can be cancelled when the view model publishes a new paging
     * flow.
     */
    private var homeListJob: Job? = null

    /**
     * 筛选栏的三页：区域地铁、租金、通勤；标签文字由 applyFilterState 按当前请求改写。
     */
    private val filterPages = mutableListOf(
        FilterPage("区域", AreaSubwayFilterFragment::class.java),
        FilterPage("租金", SelviLinFragment::class.java),
        FilterPage("通勤", CommuteFilterFragment::class.java)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // registerForActivityResult must run before the fragment is started, and onViewCreated
        // comes before onStart; when the search returns no item, the let drops it.
        searchLauncher = registerForActivityResult(SearchContract()) { item -> item?.let(::onSearchItem) }
        houseAdapter.setSubdistrictSearchLauncher(registerForActivityResult(SubdistrictSearchContract()) {
            // The chosen subdistrict goes back to the adapter, which owns the launcher that asked
            // for it.
            if (it != null) houseAdapter.setSelectedSubdistrict(it)
        })
        setupViews()
        observeViewModel()
        // 首次进入：按当前城市拉取列表和热门小区
        homeViewModel.refreshHomeList(HouseListReq())
        homeViewModel.getHotSubdistrictList(HotSubdistrictListReq(), null)
    }

    private fun setupViews() {
        views.rvHouses.adapter = houseAdapter
        houseAdapter.bindLoadState(views.swiperRefreshLayout, views.loadingLayout)
        // Pull-to-refresh and the loading layout's retry both call houseAdapter.refresh(), which
        // reloads the current paged data without building a new request.
        views.swiperRefreshLayout.setOnRefreshListener { houseAdapter.refresh() }
        views.loadingLayout.onRetryListener = View.OnClickListener { houseAdapter.refresh() }
        views.ivToTop.setOnClickListener { views.rvHouses.scrollToPosition(0) }

        views.zfjFilterView.bindFragment(this, filterPages, FilterViewCallback(this, views.zfjFilterView))
        // A header tab index is passed straight to the filter view as a page index, so the tab
        // order must match filterPages.
        views.header.filterTabView.onTabClickListener = { _, index -> views.zfjFilterView.selectPage(index) }
        // Labels are first set from a fresh HouseListReq before any list data arrives.
        applyFilterState(null, null, HouseListReq())

        views.tvCity.setOnClickListener { startActivity(Intent(requireContext(), ChoiceCityActivity::class.java)) }
        views.tvSearchBox.setOnClickListener { searchLauncher.launch(Unit) }
        views.ivNearby.setOnClickListener { openNearbyAgents() }
        views.ivPublishDemand.setOnClickListener {
            startActivity(Intent(requireContext(), FennoToActivity::class.java).putExtra("show_demand_dialog", true))
        }
        views.header.rvLabels.adapter = robotLabelAdapter
        // 一键生成：按机器人卡片的区域和经纪人提交找房需求
        views.header.tvOneKeyGenerate.setOnClickListener {
            // Reads the hot subdistrict value at click time; if it has not loaded yet, both ids in
            // the request are null.
            val robotCard = homeViewModel.getHotSubdistrict().value?.robotCard
            homeViewModel.submitDemand(SubmitDemandReq(areaId = robotCard?.areaId, agencyUserId = robotCard?.agencyUserId))
        }

        // A null item from getItemAt ends the listener without doing anything.
        houseAdapter.setOnItemClickListener { _, _, position ->
            val house = houseAdapter.getItemAt(position) ?: return@setOnItemClickListener
            lifecycleScope.launch { itemClickJob(this@HomeFragment, house) }
        }
        houseAdapter.setOnItemChildClickListener { _, v, position ->
            val house = houseAdapter.getItemAt(position) ?: return@setOnItemChildClickListener
            onHouseChildClick(v, house)
        }
        // Missing ids become "0" for the operator and empty strings for the rest, the same
        // defaults the call icon uses in onHouseChildClick.
        houseAdapter.setOnOperatorAction { operatorId, areaId, userId ->
            homeViewModel.queryAgentMobile(operatorId ?: "0", areaId ?: "", userId ?: "")
        }
        houseAdapter.setOnSubdistrictAction { subdistrictId, areaId, _ ->
            startActivity(SubdistrictDetailActivity.createIntent(requireContext(), areaId, subdistrictId ?: ""))
        }
        houseAdapter.setOnConfirm { SubmitSearchAction(this, it).invoke() }
        houseAdapter.setTopicCallback { topicId, isAgree ->
            lifecycleScope.launch { voteJob(this@HomeFragment, topicId, isAgree) }
        }
    }

    /**
     * Routes a child view click by its id; chat and ask-price both open a conversation and differ
     * only in the boolean flag, and ids not listed here are ignored.
     */
    private fun onHouseChildClick(v: View, house: HouseListResp.House) {
        when (v.id) {
            R.id.iconChat -> OpenConversationAction(house, true, this).invoke()
            R.id.tvAskPrice -> OpenConversationAction(house, false, this).invoke()
            R.id.iconCall -> homeViewModel.queryAgentMobile(
                house.operator?.operatorId ?: "0", house.areaId ?: "", house.operator?.agencyUserId ?: ""
            )
            R.id.ivVideo, R.id.tvMoreVideo -> startActivity(
                Intent(requireContext(), VideoListPlayerActivity::class.java)
                    .putExtra("areaId", house.areaId)
                    .putExtra("subdistrictId", house.subdistrictId)
            )
            // Shows the agent list dialog in the child fragment manager, passing empty strings
            // when the subdistrict id or name is missing.
            R.id.tvMoreAgents -> SubdistrictAgentListDialog.newInstance(house.subdistrictId ?: "", house.subdistrictName ?: "")
                .show(childFragmentManager, "subdistrictAgents")
            R.id.tvKnowSubdistrict, R.id.llEval -> startActivity(
                SubdistrictDetailActivity.createIntent(requireContext(), house.areaId, house.subdistrictId ?: "")
            )
        }
    }

    private fun observeViewModel() {
        homeViewModel.getHomeListObservable().observe(viewLifecycleOwner) { flow ->
            homeListJob?.cancel()
            // Cancelling first means only the newest flow feeds the adapter; otherwise the old
            // collection would keep running alongside the new one.
            homeListJob = viewLifecycleOwner.lifecycleScope.launch { flow.collect(FilterStateCollector(this@HomeFragment)) }
        }
        // Each emission resets the comment card, topics, subdistrict list, robot texts and labels
        // together, and a null value passes null to each of them.
        homeViewModel.getHotSubdistrict().observe(viewLifecycleOwner) {
            houseAdapter.setCommentCard(it?.commentCard)
            houseAdapter.setTopics(it?.topicCard)
            houseAdapter.setSubdistrictList(it?.subdistricts)
            views.header.tvTokerName.text = it?.robotCard?.nickname
            views.header.tvAreaDesc.text = it?.robotCard?.areaDesc
            robotLabelAdapter.replaceData(it?.robotCard?.goodAtField)
        }
        homeViewModel.getSearchSubdistrictResult().observeDialog(viewLifecycleOwner, createLoadingDialog()) { data, _ ->
            houseAdapter.setSearchResult(data)
        }
        // Dials only when the result carries an operatorConnect number.
        homeViewModel.getAgentMobileResult().observeDialog(viewLifecycleOwner, createLoadingDialog()) { data, _ ->
            data?.operatorConnect?.let { requireContext().dialPhone(it) }
        }
        // Opens the joined group's chat with an empty title string.
        homeViewModel.getJoinGroupResult().observeDialog(viewLifecycleOwner, createLoadingDialog()) { groupId, _ ->
            RongIM.getInstance().startConversation(requireActivity(), Conversation.ConversationType.GROUP, groupId, "")
        }
        // 本区域的IM群：群名、介绍，点群名加入并进入群聊
        GlobalEvents.imGroupInfo.observe(viewLifecycleOwner) { group ->
            views.header.tvText2.text = group?.imGroupName
            views.header.tvText4.text = group?.descInfo
            // The listener is replaced on every emission and uses the group captured then; if
            // there is no group id, the click does nothing.
            views.header.tvText2.setOnClickListener { group?.imGroupId?.let(homeViewModel::joinGroup) }
        }
        // 筛选无结果时列表换成推荐房源，告诉用户这些不是筛选结果
        GlobalEvents.recHouseResult.observe(viewLifecycleOwner, ::showRecNotice)
        // Observed only for its loading dialog; no result handler is passed.
        homeViewModel.getFennoToResult().observeDialog(viewLifecycleOwner, createLoadingDialog())

        // 换城市：城市名、列表和热门小区都按新城市重新加载
        GlobalEvents.searchState.observe(viewLifecycleOwner) {
            views.tvCity.text = it?.cityName
            // A city change reloads through refresh() on the current paging source instead of
            // passing a new request to refreshHomeList.
            houseAdapter.refresh()
            homeViewModel.getHotSubdistrictList(HotSubdistrictListReq(), null)
        }
        // The demand is read where HomeTabFragment reads it: GlobalEvents.demandRequest goes to one
        // observer only, and HomeTabFragment takes it to rebuild the pages this fragment is on.
        activityViewModels<MainViewModel>().value.demandReq.observe(viewLifecycleOwner) {
            // Each emitted demand goes to setFilterDefaultValueJob in the view's lifecycle scope,
            // so the work stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { setFilterDefaultValueJob(it, this@HomeFragment) }
        }
    }

    private fun showRecNotice(result: RecHouseResp?) {
        // The toast appears only when isRec is true; a null result or false shows nothing.
        if (result?.isRec == true) ToastUtils.show("没有找到符合条件的房源，为您推荐以下小区")
    }

    /**
     * 按定位查附近经纪人，再打开附近经纪人页。
     */
    private fun openNearbyAgents() {
        // The request is read once before the coroutine starts, so the address sent along belongs
        // to that request even if the list request changes during the lookup.
        val req = homeViewModel.homeListReq
        lifecycleScope.launch {
            // Missing coordinates are sent as empty strings.
            val result = homeViewModel.getAgentUsersByLocation(req.lat ?: "", req.lon ?: "")
            val data: AgentUsersByLocation? = result.result
            // A null result or agent list becomes an empty ArrayList, so the data extra is put in
            // every case.
            startActivity(
                Intent(requireContext(), NearbyAgentActivity::class.java)
                    .putParcelableArrayListExtra("data", ArrayList(data?.agentUserList.orEmpty()))
                    .putExtra("address", req.companyAddress)
                    .putExtra("areaId", data?.areaId)
            )
        }
    }

    /**
     * 搜索页返回的条目：区域、地铁按 id 筛选，其余按关键字搜索。
     */
    private fun onSearchItem(item: SearchResp.SearchItem) {
        // Shows the title, falling back to the name when the title is null.
        views.tvSearchBox.text = item.title ?: item.name
        val req = homeViewModel.homeListReq
        // Levels "1" and "2" filter by area, "4" filters by subway and any other level searches by
        // name; each branch resets page to 1 and clears the other two fields. For example, level
        // "4" with relationId "12" gives subwayId "12" with areaId and keyword null.
        homeViewModel.refreshHomeList(
            when (item.level) {
                "1", "2" -> req.copy(page = 1, areaId = item.relationId, subwayId = null, keyword = null)
                "4" -> req.copy(page = 1, subwayId = item.relationId, areaId = null, keyword = null)
                else -> req.copy(page = 1, keyword = item.name, areaId = null, subwayId = null)
            }
        )
        // Area and subway are passed as null, so the area tab shows the request's filterStr or its
        // default name.
        applyFilterState(null, null, homeViewModel.homeListReq)
    }

    /**
     * 把当前请求的筛选条件写到两处筛选栏的标签上：选中的区域或地铁、租金区间、通勤地址。
     */
    fun applyFilterState(area: Area?, subway: Subway?, req: HouseListReq) {
        // The area tab prefers the chosen area, then the subway, then the request's filterStr.
        val areaName = area?.name ?: subway?.name ?: req.filterStr
        // startPrice 2000 with no endPrice gives "2000-"; no startPrice with endPrice 3000 gives
        // "0-3000"; with neither set, the tab keeps its page name.
        val price = if (req.startPrice != null || req.endPrice != null) "${req.startPrice ?: 0}-${req.endPrice ?: ""}" else null
        // The commute tab counts as set only when lon is non-empty, and it shows 附近 when there is
        // no company address.
        val commute = if (!req.lon.isNullOrEmpty()) req.companyAddress ?: "附近" else null
        // The order follows filterPages, with index 0 for area, 1 for rent and 2 for commute;
        // unset tabs get the page name without the selected flag.
        val items = mutableListOf(
            if (areaName.isNotEmpty()) FilterTabItem(areaName, true) else FilterTabItem(filterPages[0].name),
            if (price != null) FilterTabItem(price, true) else FilterTabItem(filterPages[1].name),
            if (commute != null) FilterTabItem(commute, true) else FilterTabItem(filterPages[2].name)
        )
        views.header.filterTabView.setData(items)
        views.zfjFilterView.filterTabView.setData(items)
    }

    /**
     * The result code is ignored and the item is read from the search_item extra, so a missing
     * intent or extra yields null.
     */
    inner class SearchContract : ActivityResultContract<Unit, SearchResp.SearchItem?>() {
        override fun createIntent(context: Context, input: Unit): Intent = Intent(context, SearchActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): SearchResp.SearchItem? =
            intent?.getParcelableExtra("search_item")
    }

    /**
     * Same pattern as SearchContract, reading the subdistrict_entry extra and returning null if
     * either the intent or the extra is missing.
     */
    inner class SubdistrictSearchContract : ActivityResultContract<Unit, SubdistrictListResp?>() {
        override fun createIntent(context: Context, input: Unit): Intent = Intent(context, SubdistrictSearchActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): SubdistrictListResp? =
            intent?.getParcelableExtra("subdistrict_entry")
    }

    /**
     * 机器人卡片的擅长标签
     */
    class RobotCardLabelAdapter : BaseBindingAdapter<String, ItemHomeRobotcardLabelBinding>(InflateRobotCardLabelBinding) {
        override fun bindItem(holder: BindingViewHolder<ItemHomeRobotcardLabelBinding>, binding: ItemHomeRobotcardLabelBinding, item: String) {
            binding.textView.text = item
        }
    }

    /**
     * Forwards each emitted PagingData to the fragment's houseAdapter.
     */
    class EmitCollector(private val homeFragment: HomeFragment) : FlowCollector<PagingData<HouseListResp.House>> {
        override suspend fun emit(value: PagingData<HouseListResp.House>) {
            homeFragment.houseAdapter.submitData(value)

        }
    }


}
