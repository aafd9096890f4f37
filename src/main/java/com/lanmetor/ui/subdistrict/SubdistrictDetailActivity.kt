/*
 * Renders the detail page for one subdistrict, switching some labels and the agent-card type to an
 * urban-village form when the loaded info carries a villageInfo id. onCreate first binds the
 * sub-layouts and wires adapters and click listeners, then observes the
 * SubdistrictDetailViewModel's LiveData; each observer rewrites one part of the page, and
 * subdistrictDetail drives the header, strategy, daily-report and around sections through
 * bindSubdistrictDetail. The agent list is one MultiTypeAdapter fed by both agentCardData and
 * bargainRanking, and strategyTabAdapter.selectedLabel decides which of the two may write to it.
 * selectedPosition links an around-list collect click to the later collectResult, and
 * isBottomQuestionHide is shared by the two scroll listeners. The IM receive listener is added in
 * onResume and removed in onPause, so banners appear only while the page is in the foreground.
 */
package com.lanmetor.ui.subdistrict

import app.chat.quicktext.BaseBindingAdapter as BindingItemViewDelegate
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.SpacingItemDecoration
import app.chat.quicktext.TabItem
import agent.vo.AgentVO
import app.ui.subdistrict.AgentItem
import app.agent.FilterTagAdapter
import app.agent.OneKeyFindHouseItem
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ActivitySubdistrictDetailBinding
import app.binding.AgentFilterBinding
import app.binding.AroundSubdistrictBinding
import app.binding.SubdistrictAgentItemBinding
import app.binding.SubdistrictBargainRankingBinding
import app.binding.SubdistrictBinding
import app.binding.GroupPagerBinding
import app.binding.SubdistrictStrategyLabelBinding
import app.ui.subdistrict.SubdistrictAdapter
import app.ui.subdistrict.SubdistrictAroundAdapter
import app.ui.subdistrict.SubdistrictGoldAgentAdapter
import app.ui.subdistrict.SubdistrictPhotoAdapter
import app.ui.subdistrict.VillageGoldAgentAdapter
import app.chat.ui.ConversationLauncher
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.solrolia.app.R
import com.lanmetor.base.BaseViewBindingActivity
import com.lanmetor.dto.AgentListResp
import com.lanmetor.dto.SubdistrictDetailResp
import com.lanmetor.dto.SubdistrictImage
import com.lanmetor.ui.agent.GoldAgentActivity
import com.lanmetor.ui.album.SubdistrictAlbumActivity
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.sublet.publish.PublishSubletActivity
import com.lanmetor.widget.AbilityView
import com.lanmetor.widget.BaseBindingAdapter
import com.lanmetor.widget.LoadingDialog
import app.util.AgentCardController
import app.util.FindHouseCard
import app.util.PhoneDialer.dialPhone
import app.util.ScreenUtils
import app.util.SpanHelper
import app.util.UserStore
import app.util.captureViewBitmap
import app.util.createLoadingDialog
import app.util.shareWeChatMiniProgram
import app.util.toThumbData
import android.graphics.Bitmap
import app.util.getCompatColor as getColorCompat
import app.util.loadWithTag
import app.util.observeDialog
import app.util.observeListState
import app.util.requireLogin
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvents
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import toast.ToastUtils
import density.dp
import app.view.roundCorners

/**
 * 分区详情页。
 */
@Route(path = "/OARSubdistrictModule/subdistrictDetail")
@AndroidEntryPoint
class SubdistrictDetailActivity : Hilt_SubdistrictDetailActivity<ActivitySubdistrictDetailBinding>(ActivitySubdistrictDetailBinding::inflate),
    View.OnClickListener {
    /**
     * 仅生成页面跳转 Intent。
     */
    companion object Launcher {

        /**
         * Builds the launch Intent carrying the two extras; areaId may be null, and the
         * around-list clicks in this class always pass null for it.
         */
        fun createIntent(content: Context, areaId: String?, subdistrictId: String): Intent {
            return Intent(content, SubdistrictDetailActivity::class.java).apply {
                putExtra("subdistrictId", subdistrictId)
                putExtra("areaId", areaId)
            }
        }
    }

    /** 页面视图绑定对象 */
    private lateinit var headerViews: GroupPagerBinding

    /** 页面视图绑定对象 */
    private lateinit var agentCardListViews: AgentFilterBinding

    /** 页面视图绑定对象 */
    private lateinit var aroundViews: SubdistrictBinding

    /** 页面视图绑定对象 */
    private lateinit var aroundSubdistrictViews: AroundSubdistrictBinding

    /** 底部提问栏是否已收起 */
    private var isBottomQuestionHide = false

    /** 问题标签是否已开始自动滚动 */
    private var isRefreshingScroll = false

    /** 经纪人用户适配器 */
    private val agentUserAdapter = AgentUserAdapter()

    /** 攻略问题标签适配器 */
    private val filterLabelAdapter = FilterLabelAdapter()

    /** 页面 ViewModel 实例 */
    private val viewModel: SubdistrictDetailViewModel by viewModels()

    /** 周边分区中被点击收藏的位置 */
    private var selectedPosition = -1

    /** 页面视图绑定对象 */
    private val strategyViews by lazy { views.itemSubdistrictDetailStrategy }

    /** 页面视图绑定对象 */
    private val dailyViews by lazy { views.itemSubdistrictDetailDaily }

    /** 页面视图绑定对象 */
    private val rentersViews by lazy { views.itemSubdistrictDetailRenters }

    /** 周边分区列表适配器 */
    private val aroundAdapter by lazy {
        // Two roles: an item click opens another detail page for that row's subdistrict, and a
        // child click toggles that row's collect state; a row without subdistrictId is ignored in
        // both cases.
        SubdistrictAdapter().apply {
            setItemClickListener { _, _, position ->
                val info = data?.get(position) ?: return@setItemClickListener
                startActivity(createIntent(this@SubdistrictDetailActivity, null, info.subdistrictId ?: return@setItemClickListener))
            }
            setItemChildClickListener { _, _, position ->
                val info = data?.get(position) ?: return@setItemChildClickListener
                // Stored before the request so the collectResult observer knows which row to flip
                // once the server answers; the page-level collect button resets it to -1.
                selectedPosition = position
                // Passes true (collect) whenever isCollect is anything but 1, e.g. 0 or null gives
                // true and 1 gives false (cancel).
                viewModel.relativeSubdistrictCollectOrCancel(info.isCollect != 1, info.subdistrictId)
            }
        }
    }

    /** 一键找房组件 */
    private val findHouseHelper by lazy {
        // Created lazily with the view model's find-house parameters; it is first touched by
        // findHouseHelper.refresh() in onCreate or by findHouseDelegate, whichever runs first.
        FindHouseCard(null, this, viewModel.findHouseParams, this)
    }

    /** 融云消息监听，收到消息后展示横幅 */
    private val messageListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        // Shows a banner only when left is 0 and hasPackage is false; every other call does
        // nothing here, and false is always returned.
        override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            if (left == 0 && !hasPackage) {
                showMessage(message)
            }
            return false
        }
    }

    /** 经纪人卡片点击处理 */
    private val agentActionHelper by lazy {
        // Lazily created; onCreate touches it first through loadAgentData and then assigns its
        // subdistrictId.
        AgentCardController(null, viewModel.agentContactHandler, this, this, "2")
    }

    /** 经纪人筛选标签适配器 */
    private val strategyTabAdapter = FilterTagAdapter().apply {
        // The four tab labels; the last one, 砍价榜单, is the value both agent observers compare
        // against to choose between agent cards and the bargain ranking.
        replaceData(listOf("擅长砍价", "口碑极佳", "带看活跃", "砍价榜单"))
        selectedLabel = "擅长砍价"
        // The label is stored locally before viewModel.selectTag so the observers see the new tab
        // at once; the selectedTag observer later writes the same value back.
        setItemClickListener { _, _, position ->
            val tag = data?.getOrNull(position) ?: return@setItemClickListener
            selectedLabel = tag
            viewModel.selectTag(tag)
        }
    }

    /** 砍价榜单项 */
    private val rankingDelegate = object :
        BindingItemViewDelegate<AgentListResp.RentInfo, SubdistrictBargainRankingBinding>(SubdistrictBargainRankingBinding::inflate) {
        // Registers the call and chat icons as child-click views so the listener set in
        // agentCardAdapter receives their clicks.
        override fun onCreateViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): BindingViewHolder<SubdistrictBargainRankingBinding> {
            val holder = super.onCreateViewHolder(layoutInflater, parent)
            holder.addOnItemChildChildClickListener(holder.binding.iconCall)
            holder.addOnItemChildChildClickListener(holder.binding.iconChat)
            return holder
        }

        // Binds one ranking row: the rank number and medal background come from the adapter
        // position, and the bargain amount is highlighted inside the sentence.
        @SuppressLint("SetTextI18n")
        override fun bindView(
            holder: BindingViewHolder<SubdistrictBargainRankingBinding>,
            binding: SubdistrictBargainRankingBinding,
            item: AgentListResp.RentInfo,
        ) {
            // Position 0 shows "1" on the first-place background, 1 and 2 get the second and third
            // backgrounds, and 3 or more share the common one.
            val position = holder.bindingAdapterPosition
            binding.tvNumber.text = (position + 1).toString()
            when (position) {
                0 -> binding.tvNumber.setBackgroundResource(R.drawable.ic_subdistrict_detail_bagain_ranking_first)
                1 -> binding.tvNumber.setBackgroundResource(R.drawable.ic_subdistrict_detail_bagain_ranking_second)
                2 -> binding.tvNumber.setBackgroundResource(R.drawable.ic_subdistrict_detail_bagain_ranking_third)
                else -> binding.tvNumber.setBackgroundResource(R.drawable.ic_subdistrict_detail_bagain_ranking_others)
            }
            // The whole line is "nickname 砍价¥price", and only the "砍价¥price" part is colored red;
            // a null bargainPrice leaves the amount empty.
            SpanHelper.createOption(
                this@SubdistrictDetailActivity,
                "${item.operatorInfo?.nickname} 砍价¥${item.bargainPrice ?: ""}"
            )
                .createItem("砍价¥${item.bargainPrice ?: ""}")
                .setColorRes(R.color.color_ff3e33)
                .applyTo(binding.tvBargainNumber)
            // The call icon is hidden only when operatorId is exactly "0"; a null operatorId keeps
            // it visible.
            binding.iconCall.visibility = if (item.operatorInfo?.operatorId != "0") View.VISIBLE else View.GONE
            binding.tvNumber.text = (position + 1).toString()
            binding.tvMessage.text = item.text
        }
    }

    /** 经纪人卡片多类型适配器 */
    private val agentCardAdapter: MultiTypeAdapter by lazy {
        // The lazy body registers agentCardMultiAdapter and agentRankingMultiAdapter, which are
        // declared further down; this works because the body first runs in onCreate, after all
        // field initializers have run.
        MultiTypeAdapter().apply {
            register(AgentVO::class.java, agentCardMultiAdapter)
            register(OneKeyFindHouseItem::class.java, findHouseDelegate)
            register(AgentListResp.RentInfo::class.java, rankingDelegate)
            register(AgentItem::class.java, agentRankingMultiAdapter)
            // Ranking row clicks: the chat icon opens a chat with the operator's agencyUserId
            // after login, and any other registered view (the call icon) asks the view model for
            // the phone number, which the agentMobileLive observer then dials; rows without
            // operatorId are ignored.
            rankingDelegate.setOnItemChildClickListener { _, view, position ->
                val item = items.getOrNull(position) as? AgentListResp.RentInfo ?: return@setOnItemChildClickListener
                val operatorId = item.operatorInfo?.operatorId ?: return@setOnItemChildClickListener
                if (view.id == R.id.iconChat) {
                    val imUserId = item.operatorInfo?.agencyUserId ?: return@setOnItemChildClickListener
                    requireLogin { openSubdistrictChat(imUserId) }
                } else {
                    viewModel.queryAgentMobile(operatorId)
                }
            }
        }
    }

    /** 城中村经纪人卡片 */
    private val agentRankingMultiAdapter = VillageGoldAgentAdapter().apply {
        // Urban-village cards are AgentItem wrappers, so the item is looked up in the shared agent
        // list adapter and its inner agentVo is passed on; other item types at that position are
        // ignored.
        setOnItemChildClickListener { _, view, position ->
            val adapter = agentCardListViews.agentList.adapter as MultiTypeAdapter
            val item = adapter.items.getOrNull(position)
            if (item is AgentItem) {
                agentActionHelper.handleAction(view.id, item.agentVo)
            }
        }
    }

    /** 分区经纪人卡片 */
    private val agentCardMultiAdapter = SubdistrictGoldAgentAdapter().apply {
        // Subdistrict cards are plain AgentVO items; a chat click first sends the scene "5"
        // message (with "" if agencyUserId is null) and then goes to the shared card action
        // handling.
        setOnItemChildClickListener { _, view, position ->
            val adapter = agentCardListViews.agentList.adapter as MultiTypeAdapter
            val item = adapter.items.getOrNull(position)
            if (item is AgentVO) {
                if (view.id == R.id.iconChat) {
                    viewModel.sendMessageByScene("5", item.agencyUserId ?: "")
                }
                agentActionHelper.handleAction(view.id, item)
            }
        }
    }

    /** 一键找房卡片 */
    private val findHouseDelegate by lazy {
        // The find-house card inside the agent list; its click callback reloads the agent cards.
        findHouseHelper.createAdapter(supportFragmentManager, true).apply {
            clickCallback = { _, _ -> viewModel.reloadAgentCards() }
        }
    }

    /** 登录流程启动器，登录成功后继续收藏 */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The login launcher is registered as a field initializer, so it exists before the
                // Activity starts, as the Activity Result API requires; a RESULT_OK return resumes
                // the page-level collect that the login interrupted.
                viewModel.collectOrCancel()
            }
        }

    /**
     * 点击逻辑绑定在各控件的监听器上。
     */
    override fun onClick(v: View) {
    }


    /**
     * The order matters: the lateinit sub-bindings are set first because the adapters' click
     * handlers and later setup read them, then listeners are wired, and the observers are attached
     * last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerViews = views.headerSubdistrictDetail
        agentCardListViews = views.itemSubdistrictDetailFilterLabel
        aroundViews = views.itemSubdistrictDetailAround
        aroundSubdistrictViews = views.layoutAroundSubdistrit

        // Assigning the adapter here is the first access, so the lazy MultiTypeAdapter and its
        // type registrations are built at this point.
        agentCardListViews.agentList.adapter = agentCardAdapter
        // 设置圆角图片
        aroundViews.ivSubdistrictMap.roundCorners(6.dp)
        // Question labels run in two horizontal rows; the adapter reports an effectively endless
        // count so startScroll can keep moving them.
        strategyViews.rvItems.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        strategyViews.rvItems.adapter = filterLabelAdapter

        // A label click only acts once the detail has loaded with a non-empty name; askQuestion
        // runs in a coroutine, and the chat opens only if it returns a non-null id.
        filterLabelAdapter.setOnLabelClick { label: String ->
            val subdistrictName = viewModel.subdistrictDetail.value?.data?.subdistrictInfo?.subdistrictName
            if (!subdistrictName.isNullOrEmpty()) {
                lifecycleScope.launch {
                    viewModel.askQuestion(label)?.let { openSubdistrictChat(it) }
                }
            }
        }

        dailyViews.agentsList.adapter = agentUserAdapter
        // Only the askHouse view is registered for child clicks in AgentUserAdapter, so this
        // always means asking that agent; items without rongyunUserId are ignored.
        agentUserAdapter.setItemChildClickListener { _, _, position ->
            val item = agentUserAdapter.data?.get(position) ?: return@setItemChildClickListener
            val rongyunUserId = item.rongyunUserId ?: return@setItemChildClickListener
            requireLogin {
                openSubdistrictChat(rongyunUserId)
            }
        }

        // For a logged-out user, the checked label view is handed to requireLogin with a block
        // that clicks it again; logged-in users get no extra handling here.
        rentersViews.labels.onCheckedChangeListener = { checkedView, _ ->
            if (!UserStore.isLoggedIn) {
                requireLogin {
                    checkedView?.performClick()
                }
            }
        }

        // Opens the gold-agent list for this page's subdistrictId.
        aroundViews.tvLookUpAgents.setOnClickListener {
            val intent = Intent(this@SubdistrictDetailActivity, GoldAgentActivity::class.java)
            intent.putExtra("subdistrictId", viewModel.subdistrictId)
            startActivity(intent)
        }

        // A horizontal single-row list of nearby subdistricts.
        aroundSubdistrictViews.rvAroundSubdistrict.layoutManager =
            LinearLayoutManager(this@SubdistrictDetailActivity, RecyclerView.HORIZONTAL, false)
        aroundSubdistrictViews.rvAroundSubdistrict.adapter = aroundAdapter

        views.tvPublishSublet.setOnClickListener {
            startActivity(Intent(this@SubdistrictDetailActivity, PublishSubletActivity::class.java))
        }
        // 分享：回到顶部后截取页面
        views.flShareSubdistrict.setOnClickListener {
            // Sharing needs loaded subdistrict info. The view scrolls to the top first and
            // captures inside post, so the bitmap is taken after the scroll has been applied.
            val subdistrictInfo = viewModel.subdistrictDetail.value?.data?.subdistrictInfo ?: return@setOnClickListener
            views.nsvContainer.scrollTo(0, 0)
            views.nsvContainer.post {
                // The captured height is the smaller of half the screen and the container, e.g. a
                // 2400 px screen and an 1800 px container give 1200 px; shareSubdistrict is
                // suspend, hence the coroutine.
                views.nsvContainer.captureViewBitmap(
                    height = min(ScreenUtils.screenHeight / 2, views.nsvContainer.height)
                ) { bitmap ->
                    lifecycleScope.launch {
                        shareSubdistrict(bitmap, subdistrictInfo)
                    }
                }
            }
        }
        // 咨询：随机选一位经纪人发起会话
        views.tvConsult.setOnClickListener {
            // Picks a random loaded agent; null card data, an empty agent list or a blank id all
            // end in the "no consult target" toast.
            val imUserId = viewModel.agentCardData.value?.agents?.randomOrNull()?.agencyUserId
            if (imUserId.isNullOrBlank()) {
                ToastUtils.show("未查询到咨询对象")
                return@setOnClickListener
            }
            requireLogin {
                // After login, the scene "4" message is sent before the chat is opened.
                viewModel.sendMessageByScene("4", imUserId)
                openSubdistrictChat(imUserId)
            }
        }

        // 设置滚动监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When scrolling stops, a hidden bar slides back into place and the flag is cleared so
            // the next scroll can hide it again.
            views.nsvContainer.onScrollStopListener = {
                AppLogger.d("isBottomQuestionHide=$isBottomQuestionHide")
                if (isBottomQuestionHide) {
                    views.clBottomQuestions.animate().translationY(0f)
                    isBottomQuestionHide = false
                }
            }
            // A growing scrollY (delta above 0) slides the bar down by its own height; the flag
            // stops each further scroll event from restarting the animation.
            views.nsvContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (!isBottomQuestionHide && scrollY - oldScrollY > 0) {
                    // 向下滚动时收起底部提问栏
                    val bottomQuestion = views.clBottomQuestions
                    bottomQuestion.animate().translationY(bottomQuestion.height.toFloat())
                    isBottomQuestionHide = true
                }
            })
        }
        // 设置收藏点击监听
        views.tvCollect.setOnClickListener {
            // -1 marks a collect of the page itself, so the collectResult observer leaves the
            // around-list rows alone.
            selectedPosition = -1
            if (UserStore.isLoggedIn) {
                viewModel.collectOrCancel()
            } else {
                // Without login, the collect request is deferred to loginLauncher's callback.
                loginLauncher.launch(Intent(this@SubdistrictDetailActivity, LoginActivity::class.java))
            }
        }
        // 设置错误重试监听
        views.loadingLayout.onRetryListener = View.OnClickListener { viewModel.reload() }
        // 设置刷新监听
        views.swiperRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        // This is the first access to agentActionHelper, which creates it through its lazy
        // initializer.
        agentActionHelper.loadAgentData()
        agentActionHelper.subdistrictId = viewModel.subdistrictId
        findHouseHelper.refresh()

        agentCardListViews.filterLabels.adapter = strategyTabAdapter
        agentCardListViews.filterLabels.addItemDecoration(SpacingItemDecoration(0, 1, 0, 10.dp.toInt()))
        // 换一批
        agentCardListViews.changeText.setOnClickListener {
            // 换一批 re-requests page 1 with retryFlag inverted, so each tap sends a request that
            // differs from the previous one; copy keeps every other field of the current request.
            val req = viewModel.agentListReq
            viewModel.loadAgentList(req.copy(page = 1, retryFlag = !req.retryFlag))
        }

        // Keeps the tab highlight in sync with the view model; null clears the selection to "".
        viewModel.selectedTag.observe(this@SubdistrictDetailActivity) { tag ->
            strategyTabAdapter.selectedLabel = tag ?: ""
        }
        // Three tabs, at positions 0 to 2; the chosen position goes to viewModel.tabIndex, whose
        // observer checks the matching tab.
        aroundViews.zfjTabLayout.setTabItems(
            listOf(
                TabItem(R.string.blt_dingwei1, "位置"),
                TabItem(R.string.blt_jiaotong, "交通"),
                TabItem(R.string.blt_gouwu, "周边")
            )
        )
        // 设置tab标签的监听
        aroundViews.zfjTabLayout.onZfjTabCheckedStatusChangeListener = { position: Int, _: TabItem ->
            viewModel.tabIndex.value = position
        }
        aroundViews.rvAroundDetail.addItemDecoration(
            SpacingItemDecoration(0, 0, 0, 0, 0, 0, 0, 5.dp.toInt(), 0, 0, 0, 0, 0, 5.dp.toInt())
        )
        // 展开/收起周边列表
        aroundViews.tvExpand.setOnClickListener { view ->
            if (view.visibility == View.VISIBLE) {
                // Flips the expanded flag, treating null as false, so the first tap sets it to
                // true.
                viewModel.aroundExpanded.value = !(viewModel.aroundExpanded.value ?: false)
            }
        }

        // run makes the view model's LiveData names resolve directly in the observer block below.
        viewModel.run {
            // The list-state helper drives the refresh and loading layouts; on success the bottom
            // bar and the scroll container are made visible.
            loadState.observeListState(
                this@SubdistrictDetailActivity,
                refreshLayout = views.swiperRefreshLayout,
                loadingLayout = views.loadingLayout,
            ) { _, _ ->
                views.llBottom.visibility = View.VISIBLE
                views.nsvContainer.visibility = View.VISIBLE
            }
            // A successful group join opens the group conversation for the returned groupId.
            joinGroupResult.observeDialog(
                this@SubdistrictDetailActivity, createLoadingDialog()
            ) { groupId, _ ->
                RongIM.getInstance()
                    .startConversation(this@SubdistrictDetailActivity, Conversation.ConversationType.GROUP, groupId, "")
            }
            // "1" means the item is now collected; any other value shows the cancel toast.
            collectResult.observeDialog(
                this@SubdistrictDetailActivity, createLoadingDialog()
            ) { collectState, _ ->
                if (collectState == "1") {
                    ToastUtils.show("收藏成功！")
                } else {
                    ToastUtils.show("取消收藏成功！")
                }
                // For an around-list collect, the row's flag is flipped locally instead of
                // reloading the list: 1 becomes 0, and anything else becomes 1.
                if (selectedPosition >= 0) {
                    val info = aroundAdapter.data?.get(selectedPosition) ?: return@observeDialog
                    info.isCollect = if (info.isCollect == 1) 0 else 1
                    aroundAdapter.notifyItemChanged(selectedPosition)
                }
            }
            // The action result is observed only for its loading dialog, so there is nothing to do
            // on success.
            actionResult.observeDialog(this@SubdistrictDetailActivity, createLoadingDialog()) { _, _ -> }
            // Agent cards are skipped while the bargain-ranking tab is selected, so a late card
            // response cannot replace the ranking list.
            agentCardData.observe(this@SubdistrictDetailActivity) { cardData ->
                agentCardMultiAdapter.marqueeTexts = cardData?.quickQuestion
                if (strategyTabAdapter.selectedLabel != "砍价榜单") {
                    // On urban-village pages each AgentVO is wrapped in AgentItem so the village
                    // delegate renders it; this reads subdistrictDetail, which is why
                    // bindSubdistrictDetail reloads the cards once village info arrives.
                    val cards = cardData?.agents?.map { card ->
                        if (subdistrictDetail.value?.data?.subdistrictInfo?.villageInfo?.id != null) {
                            AgentItem(card)
                        } else {
                            card
                        }
                    }
                    // The copy is typed as Any because the list also holds the find-house marker
                    // object.
                    val list = ArrayList<Any>(cards ?: emptyList())
                    // 一键找房卡片插在第 4 位
                    if (list.size <= 3) {
                        list.add(OneKeyFindHouseItem)
                    } else {
                        list.add(3, OneKeyFindHouseItem)
                    }
                    agentCardAdapter.items = list
                    agentCardAdapter.notifyDataSetChanged()
                }
            }
            // Ranking data is shown only while 砍价榜单 is selected; a null response clears the list.
            bargainRanking.observe(this@SubdistrictDetailActivity) { status ->
                if (strategyTabAdapter.selectedLabel == "砍价榜单") {
                    agentCardAdapter.items = status?.data?.rentInfoList ?: emptyList()
                    agentCardAdapter.notifyDataSetChanged()
                }
            }
            // The phone lookup gets its own LoadingDialog instance, separate from the other
            // observers' dialogs.
            val dialogWrapper = LoadingDialog(this@SubdistrictDetailActivity)
            agentMobileLive.observeDialog(
                this@SubdistrictDetailActivity, dialogWrapper
            ) { resp, _ ->
                // 执行拨打电话
                val operatorConnect = resp?.operatorConnect
                // A blank or missing number shows a toast instead of dialing.
                if (operatorConnect.isNullOrBlank()) {
                    ToastUtils.show("号码为空")
                    return@observeDialog
                }
                dialPhone(operatorConnect)
            }
            tabIndex.observe(this@SubdistrictDetailActivity) { position ->
                aroundViews.zfjTabLayout.setCheckedItemPosition(position)
            }
            // The collected state switches the collect icon between the red filled glyph and the
            // grey outline glyph.
            collected.observe(this@SubdistrictDetailActivity) { isCollected ->
                if (isCollected) {
                    views.tvCollect.setIconTopColor(getColorCompat(R.color.red_ff3e33))
                    views.tvCollect.setIconTop(R.string.blt_xin_shoucang)
                } else {
                    views.tvCollect.setIconTopColor(getColorCompat(R.color.grey_999999))
                    views.tvCollect.setIconTop(R.string.blt_xin_shoucang1)
                }
            }
            // Every change to the around items rebuilds the around list and the expand control.
            aroundItems.observe(this@SubdistrictDetailActivity) { list ->
                updateAroundAdapter(list)
            }
            // Emissions without data are ignored; the view model is passed in as the holder
            // argument.
            subdistrictDetail.observe(this@SubdistrictDetailActivity) { status ->
                bindSubdistrictDetail(this, status?.data ?: return@observe)
            }
        }
        // 消息已读后隐藏横幅
        MessageEvents.messageRead.observe(this@SubdistrictDetailActivity) {
            // Once any message is read, the in-app banner is hidden.
            views.blMessageContent.visibility = View.GONE
        }
    }


    /**
    暂停时移除消息监听器
     */
    override fun onPause() {
        // Removing the listener here pairs with adding it in onResume, so no banner updates arrive
        // while the page is paused.
        RongIM.removeOnReceiveMessageListener(messageListener)
        super.onPause()
    }


    /**
    恢复时注册消息监听器
     */
    override fun onResume() {
        // 监听新消息
        RongIM.addOnReceiveMessageListener(messageListener)
        super.onResume()
    }

    /**
     * App 内横幅提醒，展示收到的消息及发送人头像。
     */
    private fun showMessage(message: Message) {
        // All view updates in the banner run in a Main-dispatcher coroutine on the lifecycle
        // scope, and the avatar lookup below also runs inside it.
        lifecycleScope.launch(Dispatchers.Main) {
            views.blMessageContent.visibility = View.VISIBLE
            val messageContent = message.content
            // receivedTime is a millisecond timestamp, so it is shown in the form 2000-01-31
            // 08:05:09.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            views.tvMessageReceiveTime.text = simpleDateFormat.format(Date(message.receivedTime))
            // Text messages show their content, image messages a fixed placeholder, and any other
            // type a generic notice.
            when (messageContent) {
                is TextMessage -> {
                    views.tvContent.text = messageContent.content
                }

                is ImageMessage -> {
                    views.tvContent.text = "[图片]"
                }

                else -> {
                    // 其他类型消息
                    views.tvContent.text = "您有一条新消息"
                }
            }
            // 根据 SenderId 获取头像信息
            val userInfo = viewModel.getImUserInfo(message.senderUserId)
            // The avatar is loaded only when the user-info call succeeded; a null headPortrait is
            // passed as "".
            if (userInfo.isSuccessful) {
                views.ivImAvatar.load(userInfo.result?.headPortrait ?: "")
            }
            // Reply opens a private chat with the sender or a group chat with the message's
            // targetId; other conversation types only hide the banner.
            views.tvReply.setOnClickListener {
                when (message.conversationType) {
                    Conversation.ConversationType.PRIVATE ->
                        ConversationLauncher.openPrivateChat(this@SubdistrictDetailActivity, message.senderUserId)

                    Conversation.ConversationType.GROUP ->
                        RongIM.getInstance()
                            .startGroupChat(this@SubdistrictDetailActivity, message.targetId, "")

                    else -> {}
                }
                views.blMessageContent.visibility = View.GONE
            }
        }
    }

    /**
     * 问题标签列表横向自动滚动，页面结束前持续运行。
     */
    private fun startScroll() {
        // The flag makes repeated detail binds, such as a refresh, reuse the one running loop
        // instead of starting another.
        if (isRefreshingScroll) return
        isRefreshingScroll = true
        lifecycleScope.launch {
            // The loop moves 1 px every 50 ms, about 20 px per second, until the Activity is
            // finishing; the coroutine also ends when lifecycleScope is cancelled.
            while (isFinishing.not()) {
                strategyViews.rvItems.scrollBy(1, 0) // 每次滚动 1 像素
                delay(50)
            }
        }
    }

    /**
     * 打开分区聊天页，附带分区 id。
     */
    private fun openSubdistrictChat(s1: String) {
        // Every chat opened from this page carries this page's subdistrictId in the arguments
        // Bundle.
        val args = Bundle().apply { putString("subdistrictId", viewModel.subdistrictId) }
        ConversationLauncher.openConversation(this@SubdistrictDetailActivity, s1, args)
    }

    /**
     * 以页面截图为缩略图，把分区分享到微信小程序。
     */
    private suspend fun shareSubdistrict(bitmap: Bitmap, info: SubdistrictDetailResp.SubdistrictInfo) {
        // The title falls back to 这个小区 when the name is null, and the id query value falls back to
        // "".
        shareWeChatMiniProgram(
            "帮忙看看${info.subdistrictName ?: "这个小区"}怎么样",
            "pages/subdistrict/detail",
            bitmap.toThumbData(),
            mapOf("id" to (info.subdistrictId ?: ""))
        )
    }

    /**
     * The around adapter is created on the first call only and reused afterwards. The expand text
     * and arrow follow aroundExpanded, and the toggle shows only when a tab other than 0 is
     * checked; INVISIBLE keeps its space in the layout.
     */
    private fun updateAroundAdapter(list: List<SubdistrictDetailResp.AroundItem>?) {
        val around = aroundViews
        if (around.rvAroundDetail.adapter == null) {
            around.rvAroundDetail.adapter = SubdistrictAroundAdapter()
        }
        val adapter = around.rvAroundDetail.adapter as SubdistrictAroundAdapter
        adapter.replaceData(list)
        if (viewModel.aroundExpanded.value == true) {
            around.tvExpand.text = "收起"
            around.tvExpand.setIconRight(R.string.blt_jiantou_xiangshang)
        } else {
            around.tvExpand.text = "展开"
            around.tvExpand.setIconRight(R.string.blt_jiantou_xiangxia)
        }
        around.tvExpand.visibility = if (around.zfjTabLayout.getCheckedItemPosition() != 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 绑定分区详情。
     */
    private fun bindSubdistrictDetail(
        holder: SubdistrictDetailViewModel,
        sub: SubdistrictDetailResp,
    ) {
        // 获取 IM 群聊信息
        val imGroupInfo = sub.imGroupInfo
        // The join button's visibility depends on id, but the click uses imGroupId, and a click is
        // ignored when imGroupId is null.
        headerViews.tvJoinGroup.visibility = if (imGroupInfo?.id.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (imGroupInfo != null) {
            headerViews.tvJoinGroup.setOnClickListener {
                viewModel.joinGroup(imGroupInfo.imGroupId ?: return@setOnClickListener)
            }
        }
        // Nothing after this point is bound when subdistrictInfo is null; only the join-group
        // button above is updated.
        val item = sub.subdistrictInfo ?: return
        // Urban-village mode: the share and collect labels change, and the price and village name
        // go to the village card adapter. Cards that loaded before this detail were built as plain
        // AgentVO, so they are reloaded to be re-wrapped as AgentItem.
        if (item.villageInfo?.id != null) {
            views.tvShareSubdistrict.text = "分享城中村"
            views.tvCollect.text = "收藏城中村"
            agentRankingMultiAdapter.startPrice = item.avgPriceInfo?.hireWay2Price
            agentRankingMultiAdapter.landlordName = item.villageInfo?.village
            if (holder.agentCardData.value != null) {
                viewModel.reloadAgentCards()
            }
        }
        // Photos keep their order; a video cover is put first only when there is at least one
        // photo, e.g. 3 photos plus a cover give 4 pages with the cover at index 0 flagged true.
        val list = ArrayList<SubdistrictImage>()
        item.photoList?.forEach { list.add(SubdistrictImage(it, false)) }
        if (!item.photoList.isNullOrEmpty()) {
            val videoCoverUrl = item.videoInfo?.videoCoverUrl
            if (!videoCoverUrl.isNullOrEmpty()) {
                list.add(0, SubdistrictImage(videoCoverUrl, true))
            }
        }

        // Fills the find-house card's two text lines using the subdistrict name.
        findHouseDelegate.setRentRangeText("想找${item.subdistrictName}的房源吗？")
        findHouseDelegate.setLivePlaceText("猜你想找")
        aroundViews.ivSubdistrictMap.loadWithTag(item.locationUrl) {
            placeholder(R.drawable.ic_pic_placeholder_big)
            error(R.drawable.ic_pic_fail_big)
        }
        headerViews.tvSubdistrictName.text = item.subdistrictName
        val subdistrictId: String = viewModel.subdistrictId ?: ""
        // The photo pager is rebuilt on every bind; a null subdistrictId is passed as "".
        val adapter = SubdistrictPhotoAdapter(this, subdistrictId, list)
        (headerViews.ivBack.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(0, ScreenUtils.statusBarHeight, 0, 0)
        headerViews.viewPager.adapter = adapter
        headerViews.ivBack.setOnClickListener { finish() }
        // The album opens for the view model's subdistrictId.
        headerViews.tvCheckAll.setOnClickListener {
            val intent = Intent(this, SubdistrictAlbumActivity::class.java)
            intent.putExtra("subdistrictId", holder.subdistrictId)
            startActivity(intent)
        }

        // A null or empty aroundList leaves the around section unchanged; the strategy and daily
        // sections are bound either way.
        val hasAround = !sub.aroundList.isNullOrEmpty()
        if (hasAround) {
            aroundSubdistrictViews.layout.visibility = View.VISIBLE
            aroundAdapter.replaceData(sub.aroundList)
        }

        val strategy = item.subdistrictStrategy
        // With no strategy, both the strategy card and the renters card are hidden, and the word
        // group is cleared with an empty list.
        strategyViews.root.visibility = if (strategy != null) View.VISIBLE else View.GONE
        rentersViews.root.visibility = if (strategy != null) View.VISIBLE else View.GONE
        rentersViews.wordsGroup.setWords(strategy?.renterCard ?: ArrayList())
        if (strategy != null) {
            strategyViews.tvScore.text = "${strategy.strategyScore.avgScore}分"
            val score = strategy.strategyScore
            // 五分制换算为百分制
            val items = ArrayList<AbilityView.AbilityItem>()
            // Each score is multiplied by 20 and rounded, e.g. 4.3 gives 86 and 3.75 gives 75.
            items.add(AbilityView.AbilityItem("购物", (score.shopping.toFloat() * 20).roundToInt()))
            items.add(AbilityView.AbilityItem("医疗", (score.medical.toFloat() * 20).roundToInt()))
            items.add(AbilityView.AbilityItem("休闲", (score.leisure.toFloat() * 20).roundToInt()))
            items.add(AbilityView.AbilityItem("交通", (score.traffic.toFloat() * 20).roundToInt()))
            items.add(AbilityView.AbilityItem("教育", (score.education.toFloat() * 20).roundToInt()))
            strategyViews.abilityView.setData(items.toTypedArray())
            // The questions are submitted and the auto-scroll starts in post, after the list has
            // been laid out.
            filterLabelAdapter.submit(strategy.question)
            strategyViews.rvItems.post {
                startScroll()
            }
        }

        val trans = sub.areaRentDaily
        // b is false only when both amounts are exactly "0", e.g. "0" agents with "3" communities
        // keeps the report visible; a null report also gives true but skips the text binding
        // below.
        val b = !(trans?.agentUserAmt == "0" && trans.communityAmt == "0")
        dailyViews.root.visibility = if (b) View.VISIBLE else View.GONE
        // The agent sub-list and its title depend only on whether agentUserList has entries, apart
        // from b.
        val hasAgentUsers = !sub.areaRentDaily?.agentUserList.isNullOrEmpty()
        dailyViews.agentsList.visibility = if (hasAgentUsers) View.VISIBLE else View.GONE
        dailyViews.agentsTitleText.visibility = if (hasAgentUsers) View.VISIBLE else View.GONE
        if (b && trans != null) {
            // The title uses the area name, and the counts are shown exactly as the server
            // strings.
            dailyViews.titleText.text = "${item.areaName}在租日报"
            dailyViews.subCountText.text = "${trans.communityAmt}个"
            dailyViews.agentCountText.text = "${trans.agentUserAmt}人"
            agentUserAdapter.replaceData(trans.agentUserList)
        }
    }


    /**
     * Label adapter for the strategy questions; it repeats its labels endlessly so the auto-scroll
     * never runs out of items.
     */
    class FilterLabelAdapter : RecyclerView.Adapter<BindingViewHolder<SubdistrictStrategyLabelBinding>>() {
        private var items: List<String>? = null
        private var onItemClick: ((String) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int,
        ): BindingViewHolder<SubdistrictStrategyLabelBinding> {
            val viewBinding = SubdistrictStrategyLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BindingViewHolder(viewBinding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<SubdistrictStrategyLabelBinding>, position: Int) {
            val binding = holder.binding
            // 列表无限循环展示
            val id = items!![position % items!!.size]
            holder.binding.tvText.text = id
            // The click reports the label text itself, not its position.
            binding.root.setOnClickListener { onItemClick?.invoke(id) }
        }

        /**
         * Reports Int.MAX_VALUE items whenever labels exist and 0 for null or empty, so
         * onBindViewHolder never runs against an empty list.
         */
        override fun getItemCount(): Int = items?.takeIf { it.isNotEmpty() }?.let { Int.MAX_VALUE } ?: 0

        fun submit(items: List<String>?) {
            // Replaces the list reference and redraws everything.
            this.items = items
            notifyDataSetChanged()
        }

        fun setOnLabelClick(listener: ((String) -> Unit)?) {
            onItemClick = listener
        }
    }

    /**
     * Rows of the daily rental report's agent list.
     */
    class AgentUserAdapter :
        BaseBindingAdapter<SubdistrictDetailResp.AgentUserListItem, SubdistrictAgentItemBinding>(SubdistrictAgentItemBinding::inflate) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BindingViewHolder<SubdistrictAgentItemBinding> {
            val holder = super.onCreateViewHolder(parent, viewType)
            // Registers askHouse as a child-click view so the Activity's child-click listener
            // receives it.
            holder.addOnItemChildChildClickListener(holder.binding.askHouse)
            return holder
        }


        override fun bindItem(
            holder: BindingViewHolder<SubdistrictAgentItemBinding>,
            binding: SubdistrictAgentItemBinding,
            item: SubdistrictDetailResp.AgentUserListItem,
        ) {
            // A non-numeric or missing room count counts as 0; above 3 it reads "N室及以上", so "4"
            // gives 4室及以上 and "2" gives 2室户.
            val subdistrictsCount = item.bedRoomCnt?.toIntOrNull() ?: 0
            val subdistrictName = if (subdistrictsCount > 3) "${item.bedRoomCnt}室及以上" else "${item.bedRoomCnt}室户"
            binding.distName.text = "${item.distName}${subdistrictName}"
            binding.houseCount.text = "${item.houseAmt}套"
            // 绑定头像
            binding.avatar.load(item.avatarUrl) {
                placeholder(R.drawable.ic_logo)
                error(R.drawable.ic_logo)
            }
            binding.name.text = item.userName
            // The same room phrase is reused in the description, followed by the agent's listing
            // count and lowest monthly rent.
            binding.desc.text = "在租$subdistrictName${item.userHouseAmt}套，¥${item.minMonthRent}起"
        }
    }
}
