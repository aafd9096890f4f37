/*
 * Shows a list of agents with city, area and label filters and a search box, and sends every user
 * choice to GoldAgentFragmentViewModel. Observers set up in observeViewModel push the view model's
 * LiveData back into the adapters and views, so the list, filters and area panel follow the view
 * model's state. multiTypeAdapter mixes three row kinds: an operator card, a one-key find-house
 * card and agent rows. The click handlers read operator ids from the latest goldAgentListResult
 * and area ids from goldAgentReq instead of from the clicked row. Agent row clicks need
 * agentHelper, which is assigned in observeViewModel during onViewCreated.
 */
package app.agent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import agent.vo.AgentVO
import app.binding.FragmentGoldAgentBinding
import app.binding.NestedAreaBinding
import app.chat.quicktext.SpacingItemDecoration
import app.chat.ui.openConversation
import density.DensityUtil
import app.ixdevia.AreaAdapter
import app.ixdevia.AreaGroupAdapter
import app.ixdevia.RegionAdapter
import app.store.GlobalEvents
import toast.ToastUtils
import app.util.AgentCardController
import app.util.FindHouseCard
import app.util.UserStore
import app.util.createLoadingDialog
import app.util.ignoreSensors
import app.util.observeDialog
import app.util.observeListState
import app.util.runWithLoadingDialog
import app.util.setExtraInfo
import city.model.Area
import city.model.AreaGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.solrolia.app.R
import com.lanmetor.dto.GoldAgentResp
import com.lanmetor.dto.SearchResp
import com.lanmetor.ui.agent.GoldAgentFragmentViewModel
import com.lanmetor.ui.home.ChoiceCityActivity
import com.lanmetor.ui.home.SearchActivity
import com.lanmetor.ui.video.VideoListPlayerActivity
import app.ixdevia.AgentListPage

/**
 * 找经纪人页面
 */
@SensorsDataFragmentTitle(title = "找经纪人")
class GoldAgentFragment : AgentListPage<FragmentGoldAgentBinding>(
    FragmentGoldAgentBinding::inflate
) {

    /**
     * Scoped to this fragment, so the same instance outlives view recreation and keeps the
     * selected filters.
     */
    private val viewModel: GoldAgentFragmentViewModel by viewModels()
    /**
     * Both helpers capture requireActivity() and viewLifecycleOwner, so they must not be touched
     * before the fragment has a view; the agent helper is built again for each new view.
     */
    private lateinit var agentHelper: AgentCardController
    /**
     * Built on first access, which happens when multiTypeAdapter is created in onCreateView, since
     * filterDialogHelper reads it; after that the same instance is kept for the fragment's
     * lifetime.
     */
    private val demandHelper by lazy {
        FindHouseCard(
            this, requireActivity(), viewModel.videoPager, viewLifecycleOwner
        )
    }

    /**
     * A getter, not a stored value, so it always reads the binding of the current view.
     */
    private val filterAreaGroupViews: NestedAreaBinding get() = views.partFilterQaListAreaGroup
    /**
     * Assigned in onViewCreated; onSearchClick must not run before that.
     */
    private lateinit var searchActivityLauncher: ActivityResultLauncher<Unit>
    /**
     * Serves as the delegate for OneKeyFindHouseItem rows in multiTypeAdapter.
     */
    private val filterDialogHelper by lazy { demandHelper.createAdapter(childFragmentManager) }

    /**
     * Delegate for the operator card at the top of the list; it is only present when the page card
     * has an operatorId.
     */
    private val cardAdapter by lazy {
        GoldAgentCardAdapter().apply {
            setOnItemChildClickListener { itemViewDelegate, view, position ->
                when (view.id) {
                    R.id.tvFindHouse -> {
                        // The submission runs under a loading dialog; a missing card gives a null
                        // operatorId, which is still passed on.
                        runWithLoadingDialog {
                            val operatorId =
                                viewModel.goldAgentListResult.value?.data?.pageCard?.operatorInfo?.operatorId
                            viewModel.submitVideoDemand(operatorId)
                        }

                    }

                    R.id.iconChat -> {
                        val operatorId =
                            viewModel.goldAgentListResult.value?.data?.pageCard?.operatorInfo?.operatorId
                        val agencyUserId =
                            viewModel.goldAgentListResult.value?.data?.pageCard?.operatorInfo?.agencyUserId

                        // The chat request is sent even when agencyUserId is null; only opening
                        // the conversation is skipped in that case.
                        viewModel.submitVideoDemandCardChat(operatorId, agencyUserId)
                        agencyUserId ?: return@setOnItemChildClickListener
                        openConversation(agencyUserId)
                    }

                    R.id.iconCall -> {
                        runWithLoadingDialog {
                            val operatorId =
                                viewModel.goldAgentListResult.value?.data?.pageCard?.operatorInfo?.operatorId
                            val agencyUserId =
                                viewModel.goldAgentListResult.value?.data?.pageCard?.operatorInfo?.agencyUserId
                            viewModel.submitVideoDemandCardCall(operatorId,agencyUserId)
                        }

                    }
                }
            }
        }
    }
    /**
     * Rows are matched to delegates by item class. agentAdapter is declared further down but is
     * not lazy, so it already exists by the time this lazy block first runs.
     */
    private val multiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(GoldAgentResp.PageCard::class.java, cardAdapter)
            register(OneKeyFindHouseItem::class.java, filterDialogHelper)

            register(AgentVO::class.java, agentAdapter)
        }
    }

    /**
     * These adapters are created eagerly with the fragment and are reused across views.
     */
    private val filterTagAdapter = createFilterTagAdapter()
    private val agentAdapter = createAgentAdapter()
    private val areaGroupAdapter = AreaGroupAdapter()
    private val areaAdapter = AreaAdapter()
    private val regionAdapter = RegionAdapter()

    /**
     * Order matters: the list adapter is forced first, then views are wired, then observers attach
     * and may deliver data into the already-attached adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 提前初始化列表适配器
        val adapter = multiTypeAdapter
        setupViews()

        val viewModel = viewModel
        viewModel.setPageIndex(2)
        observeViewModel(viewModel)

        // 获取选中的城市
        GlobalEvents.searchState.observe(viewLifecycleOwner, ::onCityChanged)
        // Each event carries an area group and an area, and either may be null.
        GlobalEvents.mapCameraEvent.observe(viewLifecycleOwner, ::onAreaStateChanged)

        // 注册搜索启动器
        val contract = SearchContract()
        // The same object acts as both contract and callback, so its result goes straight to the
        // view model.
        searchActivityLauncher = registerForActivityResult(contract, contract)
    }

    /**
     * Opens SearchActivity with house numbers hidden and returns the parcelable stored under
     * "search_item". A cancelled search or a missing extra yields null, and a null result is
     * ignored.
     */
    inner class SearchContract : ActivityResultContract<Unit, SearchResp.SearchItem?>(),
        ActivityResultCallback<SearchResp.SearchItem?> {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, SearchActivity::class.java).apply {
                putExtra("isHideHouseNumber", true)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): SearchResp.SearchItem? {
            // resultCode is not checked; any returned intent that carries the extra counts as a
            // result.
            return intent?.getParcelableExtra("search_item")
        }

        override fun onActivityResult(result: SearchResp.SearchItem?) {
            result ?: return
            viewModel.selectSearchItem(result)
        }
    }

    private fun onCityClick(v: View) {
        startActivity(Intent(requireContext(), ChoiceCityActivity::class.java))
    }

    /**
     * Toggles the area panel shown in the first-launch case of onResume.
     */
    private fun onFilterAreaToggle(v: View) {
        filterAreaGroupViews.root.isVisible = !filterAreaGroupViews.root.isVisible
    }

    /**
     * The retry button and pull-to-refresh both flip the same view model flag.
     */
    private fun onRetryClick(v: View) {
        viewModel.toggleRetryFlag()
    }

    private fun onRefresh() {
        viewModel.toggleRetryFlag()
    }

    private fun onSearchClick(v: View) {
        searchActivityLauncher.launch(Unit)
    }

    private fun onCityTextClick(it: View) {
        startActivity(Intent(activity, ChoiceCityActivity::class.java))
    }

    private fun onFilterAreaDismiss(it: View) {
        filterAreaGroupViews.root.isVisible = false
    }

    /**
     * Applies the region picked in the panel only on confirm; with nothing picked, null is passed
     * on, and the name tagged on the view is also null.
     */
    private fun onAreaConfirmClick(v: View) {
        viewModel.selectSubdistrict(regionAdapter.selectedRegion)
        v.setExtraInfo(regionAdapter.selectedRegion?.name)
        filterAreaGroupViews.root.isVisible = false
    }


    /**
     * A null city clears the label.
     */
    private fun onCityChanged(it: CityData?) {
        views.tvCity.text = it?.cityName
    }

    /**
     * Shows the area list, then pushes the group and the area into the view model and hides the
     * panel.
     */
    private fun onAreaStateChanged(it: Pair<AreaGroup?, Area?>) {
        views.rvAreas.isVisible = true

        views.tvAreaGroup.text = it.first?.name
        viewModel.selectSubdistrict(it.first)
        viewModel.setSelectedArea(it.second)
        filterAreaGroupViews.root.isVisible = false
        viewModel.selectArea(it.second)
        filterAreaGroupViews.root.isVisible = false

    }

    /**
     * The same group list feeds both the inline group row and the region grid in the panel.
     */
    private fun onAgentListChanged(it: List<AreaGroup>?) {
        areaGroupAdapter.replaceData(it)
        regionAdapter.replaceData(it)

    }

    /**
     * Scrolls to the start before swapping the data, so a new area list opens at its first item.
     */
    private fun onAreaListChanged(it: List<Area>?) {
        views.rvAreas.scrollToPosition(0)
        areaAdapter.replaceData(it)
    }

    /**
     * With no group, the group row shows and the area filters hide; picking a group reverses this
     * and marks it in the panel too.
     */
    private fun onAreaGroupSelected(it: AreaGroup?) {
        views.rvAreaGroups.isVisible = it == null
        views.llAreasFilters.isVisible = it != null

        views.tvAreaGroup.text = it?.name

        regionAdapter.selectRegion(it)
    }

    private fun onAreaSelected(it: Area?) {
        areaAdapter.selectedArea = it
        // The scroll is posted 300 ms later, after areaAdapter holds the new selection, so
        // getSelectedPosition can find it.
        views.llSearchBox.postDelayed(::scrollAreaListToSelection, 300)
    }

    private fun scrollAreaListToSelection() {
        views.rvAreas.scrollToPosition(areaAdapter.getSelectedPosition())
    }

    private fun onKeywordChanged(it: String?) {
        // A null keyword becomes an empty label.
        filterTagAdapter.selectedLabel = it ?: ""
    }

    private fun onSearchItemChanged(it: SearchResp.SearchItem?) {
        views.tvSearchBox.text = it?.title

    }

    /**
     * Fixed labels; a click sends the label text as goodAtField.
     */
    private fun createFilterTagAdapter(): FilterLabelAdapter {
        return FilterLabelAdapter().apply {
            replaceData(
                listOf(
                    "擅长砍价", "0中介费", "房源多", "带看活跃", "讲解到位", "经纪达人", "随时响应", "服务优质", "口碑极佳", "行业资深"
                )
            )
        }
    }

    /**
     * position is an index into multiTypeAdapter.items because this delegate is registered there;
     * non-agent rows are ignored.
     */
    private fun createAgentAdapter(): FindAgentsAdapter {
        return FindAgentsAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                val item = multiTypeAdapter.items[position] as? AgentVO ?: return@setOnItemChildClickListener
                // The live badge opens the video player for this agent, and its area comes from
                // the current request.
                if (view.id == R.id.tvLiving) {
                    Intent(requireContext(), VideoListPlayerActivity::class.java).apply {
                        putExtra("areaId", viewModel.goldAgentReq.areaId)
                        putExtra("agencyUserId", item.agencyUserId)
                        putExtra("videoEntrance", "20")
                    }.also(::startActivity)
                } else {
                    // A chat click sends an IM message first and then also goes through
                    // agentHelper like every other action.
                    if (view.id == R.id.iconChat) {
                        viewModel.sendImMessageByScene(
                            "9",
                            item.agencyUserId, "", null,
                            item.areaId ?: viewModel.goldAgentReq.areaId
                        )
                    }
                    // The item's own areaId wins, and the request's areaId is the fallback.
                    agentHelper.handleAction(view.id, item,
                        areaId = item.areaId ?: viewModel.goldAgentReq.areaId)
                }
            }
        }
    }

    // 观察页面数据
    private fun observeViewModel(viewModel: GoldAgentFragmentViewModel) {
        viewModel.subdistrictListObservable.observe(viewLifecycleOwner, ::onAgentListChanged)
        viewModel.areaListObservable.observe(viewLifecycleOwner, ::onAreaListChanged)
        viewModel.subdistrictObservable.observe(viewLifecycleOwner, ::onAreaGroupSelected)
        viewModel.areaObservable.observe(viewLifecycleOwner, ::onAreaSelected)

        // observeListState drives the refresh and loading layouts; the block below builds the rows
        // from each result.
        viewModel.goldAgentListResult.observeListState(
            viewLifecycleOwner,
            refreshLayout = views.swiperRefreshLayout,
            loadingLayout = views.loadingLayout
        ) { data, key ->
            views.loadingLayout.showContent()
            // Null data gives an empty list, but the find-house card is still added.
            val items = data?.agents?.toMutableList<Any>() ?: mutableListOf()
            // 一键找房卡片插在第 5 位，不足时放在末尾
            if (items.size > 4) {
                items.add(4, OneKeyFindHouseItem)
            } else {
                items.add(OneKeyFindHouseItem)
            }
            // 有运营人员时在顶部展示卡片
            if (!data?.pageCard?.operatorInfo?.operatorId.isNullOrEmpty()) {
                // Reached only when operatorId is non-empty, which needs a non-null pageCard.
                items.add(0, data?.pageCard!!)
            }
            agentAdapter.marqueeTexts = data?.quickQuestion
            multiTypeAdapter.items = items
            // The whole list is replaced, so every row rebinds.
            multiTypeAdapter.notifyDataSetChanged()
        }
        viewModel.goodAtField.observe(viewLifecycleOwner, ::onKeywordChanged)
        // The same view model as the parameter.
        this.viewModel.selectedSearchItem.observe(viewLifecycleOwner, ::onSearchItemChanged)
        // A successful submission shows a toast while a loading dialog covers the request.
        viewModel.fennoToObservable.observeDialog(viewLifecycleOwner,createLoadingDialog()
        ) { data, key ->
            ToastUtils.show( "您的需求已提交，稍后会有专人联系您~")
        }
        // Without an operatorId nothing is queried; a missing agencyUserId or areaId is sent as an
        // empty string.
        viewModel.fennoToCardObservable.observeDialog(viewLifecycleOwner,createLoadingDialog() ) { data, key ->
            val operatorId = viewModel.goldAgentListResult.value?.data?.pageCard?.operatorInfo?.operatorId
                ?: return@observeDialog
            viewModel.pager.queryAgentMobile(
                operatorId,
                viewModel.goldAgentListResult.value?.data?.pageCard?.operatorInfo?.agencyUserId ?: "",
                viewModel.goldAgentReq.areaId ?: ""
            )
        }

        // Rebuilt on each call, so it holds the current viewLifecycleOwner.
        this.agentHelper = AgentCardController(
            this, viewModel.pager,
            requireActivity(), viewLifecycleOwner,
            "3"
        )
        this.agentHelper.loadAgentData()
        // The lazy demandHelper is the same across views, so only refresh runs again here.
        this.demandHelper.refresh()
    }

    private fun setupViews() {
        val adapter = multiTypeAdapter
        // tvCity gets a second listener further down; a View keeps only the last one set.
        views.tvCity.setOnClickListener(this::onCityClick)
        views.tvAreaGroup.setOnClickListener(this::onFilterAreaToggle)

        views.rvAgents.adapter = adapter
        // Adds 15 dp on the sides and top of each row and below the last row.
        views.rvAgents.addItemDecoration(
            SpacingItemDecoration(
                leftOffset = DensityUtil.dpToPx(15).toInt(),
                rightOffset = DensityUtil.dpToPx(15).toInt(),
                topOffset = DensityUtil.dpToPx(15).toInt(),
                lastBottomPadding = DensityUtil.dpToPx(15).toInt()
            )
        )

        views.loadingLayout.onRetryListener = View.OnClickListener(this::onRetryClick);
        views.swiperRefreshLayout.setOnRefreshListener(this::onRefresh);

        views.tvSearchBox.setOnClickListener(this::onSearchClick)
        views.tvCity.setOnClickListener(this::onCityTextClick)

        views.rvAreaGroups.adapter = areaGroupAdapter
        // Scrolls the agent list to the top before switching group.
        areaGroupAdapter.setItemClickListener { _, _, position ->
            scrollListToTop()
            viewModel.selectSubdistrict(areaGroupAdapter.data?.getOrNull(position))
        }
        views.rvAreaGroups.addItemDecoration(
            SpacingItemDecoration(
                rightOffset = DensityUtil.dpToPx(10).toInt()
            )
        )

        views.rvAreas.adapter = areaAdapter
        areaAdapter.setItemClickListener { _, _, position ->
            scrollListToTop()
            viewModel.setSelectedArea(areaAdapter.data?.getOrNull(position))
        }

        views.rvQuickFilter.adapter = filterTagAdapter
        filterTagAdapter.setItemClickListener { _, _, position ->
            val item = filterTagAdapter.data?.getOrNull(position) ?: ""

            // Copies the current request with only goodAtField changed, so the area filters are
            // kept.
            viewModel.postAgentListRequest(viewModel.goldAgentReq.copy(goodAtField = item))
        }

        // Region picks in this panel stay in regionAdapter until tvSubmit applies them.
        filterAreaGroupViews.apply {
            root.ignoreSensors()
            llContent.ignoreSensors()
            // Tapping the dimmed root closes the panel without applying anything.
            root.setOnClickListener(this@GoldAgentFragment::onFilterAreaDismiss)
            tvHeadTips.text = "选择租住地区，查看当地经纪人"
            rvAreaGroups.adapter = regionAdapter
            regionAdapter.setItemClickListener { _, _, position ->
                regionAdapter.selectRegion(regionAdapter.data?.getOrNull(position))
            }
            rvAreaGroups.addItemDecoration(
                SpacingItemDecoration(
                    leftOffset = DensityUtil.dpToPx(7).toInt(),
                    rightOffset = DensityUtil.dpToPx(7).toInt(),
                    topOffset = DensityUtil.dpToPx(5).toInt(),
                    bottomOffset = DensityUtil.dpToPx(5).toInt()
                )
            )
            tvSubmit.setOnClickListener(this@GoldAgentFragment::onAreaConfirmClick)
        }


    }

    private fun scrollListToTop() {
        // With any layout manager other than LinearLayoutManager, nothing is scrolled.
        val manager = views.rvAgents.layoutManager as? LinearLayoutManager ?: return
        manager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Forces multiTypeAdapter into being before the binding is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 提前创建列表适配器
        this.multiTypeAdapter
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The flag is stored before the panel is shown, so the area panel opens once; a null flag
        // counts as not yet seen.
        if (UserStore.isLookAgentList != true) {
            UserStore.isLookAgentList = true
            filterAreaGroupViews.root.isVisible = true
        }
    }
}
