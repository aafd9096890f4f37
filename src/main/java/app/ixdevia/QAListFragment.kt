/*
 * A fragment with three tabs. Two of the tabs are Compose screens, each driven by its own view
 * model. The third tab is a paged RecyclerView list fed by QAListViewModel. The current tab flows
 * from currentTabEvent into several places: which container is visible, the publish button's text
 * and the tab highlight. Tab clicks and GlobalEvents.qaTabIndex both feed updateCurrentTab. Area
 * choices from the filter panel, the bottom dialog or map events end up in selectedCategory and
 * selectedArea, whose observers pass them to the other two view models and refresh the area label.
 * Likes and replies change adapter items in place and notify that row with a payload instead of
 * reloading the page.
 */
package app.ixdevia

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.LoadStateFooterAdapter
import app.chat.quicktext.SpacingItemDecoration
import app.store.GlobalEvents
import app.util.AppSettings
import app.util.UserStore
import app.util.createLoadingDialog
import app.util.getCompatColor as getColorCompat
import app.util.ignoreSensors
import app.util.observeDialog
import app.util.runWithLoadingDialog
import app.util.setElementContent
import app.util.setExtraInfo
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.solrolia.app.R
import app.binding.FragmentQaListBinding
import app.binding.QaListTabBinding
import app.binding.NestedAreaBinding
import com.lanmetor.dto.QAListItemResp
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.home.ChoiceCityActivity
import com.lanmetor.ui.qa.detail.QaDetailActivity
import com.lanmetor.ui.qa.list.IxdeViaViewModel
import com.lanmetor.ui.qa.list.QAListViewModel
import com.lanmetor.ui.qa.list.SubletListViewModel
import com.lanmetor.ui.qa.publish.PublishQuestionFrontActivity
import com.lanmetor.ui.sublet.publish.PublishSubletActivity
import com.lanmetor.widget.BaseBindingAdapter
import density.DensityUtil
import effect.setAnimatedAlpha
import kotlinx.coroutines.launch
import toast.ToastUtils

@SensorsDataFragmentTitle(title = "问当地人")
class QAListFragment : AgentListPage<FragmentQaListBinding>(FragmentQaListBinding::inflate) {
	private val qaListViewModel by viewModels<QAListViewModel>()

	/** 当地人说 */
	private val ixdeViaViewModel by viewModels<IxdeViaViewModel>()

	/** 转租 */
	private val subletListViewModel by viewModels<SubletListViewModel>()

	private val tabAdapter = TabAdapter()

	private val filterAreaViews: NestedAreaBinding
		get() = binding.partFilterQaListAreaGroup

	private val areaGroupAdapter = AreaGroupAdapter()

	private val qaAdapter = QAListAdapter()

	/**
	 * Marks the item as liked and raises its count locally before the request is sent. An item
	 * whose isLike is already "1" is skipped, so repeated taps never count twice.
	 */
	private fun likeItemAt(position: Int) {
		val item = qaAdapter.getItemAt(position) ?: return
		if (item.isLike == "1") {
			return // 已点赞
		}
		item.likeNum = item.likeNum + 1
		item.isLike = "1"
		qaListViewModel.likeComment(item.id ?: "")
		qaAdapter.notifyItemChanged(position, true)
	}

	override fun onResume() {
		super.onResume()
		// Writes the flag only when it is not already true, so the setter is not called on every
		// resume.
		if (UserStore.isLookAskLocalList != true) {
			UserStore.isLookAskLocalList = true
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val viewModel = qaListViewModel
		// These labels are also the values compared against currentTabEvent further down. Renaming
		// a tab means changing those comparisons too.
		tabAdapter.replaceData(listOf("当地人说", "找室友/转租", "求租"))
		val pagingData = viewModel.pagingData
		// On a successful reply, builds a sub-comment from the current user's details and appends
		// it to the item at the position carried by the result. A null result or an empty slot
		// does nothing.
		pagingData.observeDialog(
			owner = viewLifecycleOwner,
			dialog = createLoadingDialog(),
			onSuccess = onData@{ it: QACommentItem?, _ ->
				val extra = it ?: return@onData
				val position = extra.position
				val comment = qaAdapter.getItemAt(position) ?: return@onData
				// Copies the list into a new ArrayList instead of appending to the existing one; a
				// null list starts out empty.
				val newSubComments = ArrayList(comment.subComment ?: emptyList())
				newSubComments.add(
					QAListItemResp.SubComment(
						null,
						extra.content,
						UserStore.avatar,
						extra.commentId,
						0,
						null,
						UserStore.userId,
						UserStore.nickname
					)
				)
				comment.subComment = newSubComments
				qaAdapter.notifyItemChanged(position, true)
				ToastUtils.show("回复成功！")
			}
		)
		viewLifecycleOwner.lifecycleScope.launch {
			// 切换 当前 tab，显示相应页面
			viewModel.currentTabEvent.collect {
				if (it == "求租") {
					// For "求租", the sort bar shows only if a sort filter is already set. This
					// matches the sortFilter observer near the end, which applies the same rule
					// when the filter changes.
					binding.llClassify.visibility = if (qaListViewModel.sortFilter.value != null) View.VISIBLE else View.GONE
					binding.composeView.visibility = View.GONE
					binding.swiperRefreshLayout.visibility = View.VISIBLE
				} else {
					binding.llClassify.visibility = View.GONE
					binding.composeView.visibility = View.VISIBLE
					binding.swiperRefreshLayout.visibility = View.GONE
				}
				// The selectedTab setter redraws the tab row only when the value actually changes.
				tabAdapter.selectedTab = it
				if (it == "求租") {
					binding.tvPublishQuestion.visibility = View.VISIBLE
					binding.tvPublishQuestion.text = "我要提问"
				} else if (it == "找室友/转租") {
					binding.tvPublishQuestion.visibility = View.VISIBLE
					binding.tvPublishQuestion.text = "我要发帖"
				} else {
					binding.tvPublishQuestion.visibility = View.GONE
				}
			}
		}
		viewModel.categories.observe(viewLifecycleOwner) { items ->
			areaGroupAdapter.replaceData(items)
		}
		viewModel.selectedCategory.observe(viewLifecycleOwner) { items ->
			areaGroupAdapter.selectedGroup = items
		}
		GlobalEvents.qaTabIndex.observe(viewLifecycleOwner) {
			// An index outside the tab list passes null to updateCurrentTab.
			qaListViewModel.updateCurrentTab(tabAdapter.data?.getOrNull(it))
		}
		GlobalEvents.searchState.observe(viewLifecycleOwner) {
			binding.tvCity.text = it?.cityName
		}
		// The pair carries the group first and the area second. The filter panel is closed after
		// the selection is applied.
		GlobalEvents.mapCameraEvent.observe(viewLifecycleOwner) {
			areaGroupAdapter.selectedGroup = it.first
			qaListViewModel.selectCategory(it.first)
			qaListViewModel.setArea(it.second)
			filterAreaViews.root.visibility = View.GONE
			qaListViewModel.selectArea(it.second)
		}

		// 分类 View setup
		filterAreaViews.root.ignoreSensors()
		filterAreaViews.llContent.ignoreSensors()
		// Tapping the panel background closes the area filter without applying a choice.
		filterAreaViews.root.setOnClickListener {
			filterAreaViews.root.visibility = View.GONE
		}
		filterAreaViews.rvAreaGroups.adapter = areaGroupAdapter
		// A click only moves the highlight inside the panel. The view model is updated only when
		// tvSubmit is pressed.
		areaGroupAdapter.setItemClickListener { _, _, pos ->
			areaGroupAdapter.selectedGroup = areaGroupAdapter.data?.getOrNull(pos)
		}
		with(filterAreaViews.rvAreaGroups) {
			addItemDecoration(
				SpacingItemDecoration(
					leftOffset = DensityUtil.dp(7).toInt(),
					rightOffset = DensityUtil.dp(7).toInt(),
					topOffset = DensityUtil.dp(5).toInt(),
					bottomOffset = DensityUtil.dp(5).toInt()
				)
			)
		}

		// Commits the highlighted group and tags the button with its name for analytics.
		filterAreaViews.tvSubmit.setOnClickListener {
			qaListViewModel.selectCategory(areaGroupAdapter.selectedGroup)
			it.setExtraInfo(areaGroupAdapter.selectedGroup?.name)
			filterAreaViews.root.visibility = View.GONE
		}

		// 求租、当地人说、找室友 View 切换
		binding.composeView.setContent {
			val currentTab = viewModel.currentTabEvent.collectAsState()
			if (currentTab.value == "当地人说") {
				IxdeViaScreen(ixdeViaViewModel)
			} else if (currentTab.value == "找室友/转租") {
				SubletListScreen(subletListViewModel)
			}
		}

		// Tabs
		binding.rvTabs.addItemDecoration(
			SpacingItemDecoration(
				firstLeftPadding = DensityUtil.dp(2).toInt(),
				lastRightPadding = DensityUtil.dp(2).toInt()
			)
		)
		binding.rvTabs.adapter = tabAdapter
		tabAdapter.setItemClickListener { _, _, pos ->
			viewModel.updateCurrentTab(tabAdapter.data?.getOrNull(pos))
		}

		// QA List View
		binding.swiperRefreshLayout.setOnRefreshListener {
			qaAdapter.refresh()
		}
		binding.loadingLayout.onRetryListener = View.OnClickListener {
			qaAdapter.refresh()
		}
		// Lets the adapter's load state drive the pull-to-refresh spinner and the loading/retry
		// layout.
		qaAdapter.bindLoadState(binding.swiperRefreshLayout, binding.loadingLayout)
		binding.tvPublishQuestion.setOnClickListener {
			runWithLoadingDialog {
				// "求租" opens the question page with the current group and area. The button is
				// shown on only one other tab, "找室友/转租", which opens the sublet publish page.
				if (qaListViewModel.currentTabEvent.value == "求租") {
					val intent = Intent(
						requireActivity(),
						PublishQuestionFrontActivity::class.java
					).apply {
						putExtra("areaGroup", qaListViewModel.selectedCategory.value)
						putExtra("area", qaListViewModel.selectedArea.value)
					}
					startActivity(intent)
				} else {
					val intent = Intent(
						requireActivity(),
						PublishSubletActivity::class.java
					)
					startActivity(intent)
				}
			}
		}
		binding.llAreaSelector.setOnClickListener {
			BottomAreaDialog().apply {
				onAreaSelected = { areaGroup, area ->
					viewModel.selectCategory(areaGroup)
					viewModel.setArea(area)
				}
			}.show(
				childFragmentManager,
				"area"
			)
		}
		binding.llClassify.setOnClickListener {
			// The sort options come from viewModel.tabs. An empty or null list opens no dialog.
			// The chosen position indexes back into the same tabData snapshot.
			val tabData = viewModel.tabs.value ?: emptyList()
			if (tabData.isEmpty()) return@setOnClickListener
			BltBottomChoiceDialog().apply {
				setItems(
					tabData.map {
						it.name
					}
				)
				setListener { _, position: Int ->
					qaListViewModel.setSortFilter(tabData[position])
					dismissSafely()
				}
			}.showWithDefaultTag(childFragmentManager)
		}
		binding.tvSearchBox.setElementContent("搜索框")
		// Opens the same question page with the same extras as the publish button on "求租".
		binding.tvSearchBox.setOnClickListener {
			val intent = Intent(
				requireActivity(),
				PublishQuestionFrontActivity::class.java
			).apply {
				putExtra("areaGroup", qaListViewModel.selectedCategory.value)
				putExtra("area", qaListViewModel.selectedArea.value)
			}
			startActivity(intent)
		}
		binding.tvCity.setOnClickListener {
			startActivity(Intent(activity, ChoiceCityActivity::class.java))
		}
		// The footer adapter follows qaAdapter's append load state.
		binding.rvQaList.adapter = qaAdapter.withLoadStateFooter(
			footer = LoadStateFooterAdapter(qaAdapter)
		)
		// The container and the photo grid both open the detail page for the item's id. The like
		// button goes through likeItemAt.
		qaAdapter.setOnItemChildClickListener { _, view, position ->
			when (view.id) {
				R.id.clContainer, R.id.rvPhotos -> {
					val item = qaAdapter.getItemAt(position) ?: return@setOnItemChildClickListener
					val intent = Intent(
						requireActivity(),
						QaDetailActivity::class.java
					).apply {
						putExtra("comment_id", item.id)
					}
					startActivity(intent)
				}

				R.id.tvLike -> {
					runWithLoadingDialog {
						likeItemAt(position)
					}
				}
			}
		}
		// 返回顶部
		binding.ivToTop.setAnimatedAlpha(enabled = true)
		binding.ivToTop.translationZ = 1f
		binding.ivToTop.setOnClickListener {
			scrollToTop()
		}
		binding.rvQaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// The to-top button appears once the first visible position reaches 10. For
				// example, at position 9 it is hidden and at position 10 it is shown.
				with(recyclerView.layoutManager as LinearLayoutManager) {
					val pos = findFirstVisibleItemPosition()
					binding.ivToTop.visibility = if (pos >= 10) View.VISIBLE else View.GONE
				}
			}
		})
		viewModel.qaList.observe(viewLifecycleOwner) {
			// submitData suspends, so it runs in a coroutine.
			lifecycleScope.launch {
				qaAdapter.submitData(it)
			}
		}

		// 区域变更时，更新 View 上的文本显示
		viewModel.selectedCategory.observe(viewLifecycleOwner) { group ->
			subletListViewModel.updateCurrentAreaGroup(group)
			ixdeViaViewModel.updateCurrentAreaGroup(group)
			updateFilterLabel()
		}
		// An area change is forwarded the same way, so the Compose tabs filter by the same area as
		// the list.
		viewModel.selectedArea.observe(viewLifecycleOwner) { area ->
			subletListViewModel.updateCurrentArea(area)
			ixdeViaViewModel.updateCurrentArea(area)
			updateFilterLabel()
		}
		// Hides the sort bar when the filter is cleared or the current tab is not "求租".
		viewModel.sortFilter.observe(viewLifecycleOwner) {
			if (it != null && viewModel.currentTabEvent.value == "求租") {
				binding.llClassify.visibility = View.VISIBLE
				binding.tvClassify.text = it.name
			} else {
				binding.llClassify.visibility = View.GONE
			}
		}
	}

	/**
	 * Jumps straight to the first item, aligned to the top, without animating.
	 */
	fun scrollToTop() {
		(binding.rvQaList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
	}

	/**
	 * Builds the label from group and area. With no group it shows "全" plus the city name, falling
	 * back to "上海". With a group but no area it shows the group name. With both it shows
	 * "group-area".
	 */
	fun updateFilterLabel() {
		val group = qaListViewModel.selectedCategory.value
		val area = qaListViewModel.selectedArea.value
		if (group == null) {
			binding.tvArea.text = "全${AppSettings.cityName ?: "上海"}"
		} else if (area == null) {
			binding.tvArea.text = group.name
		} else {
			binding.tvArea.text = "${group.name}-${area.name}"
		}
	}

	/**
	 * Tab strip adapter over plain label strings. The selected tab is found by string equality and
	 * drawn in color_ff3e33; every other tab is drawn in black_333333.
	 */
	class TabAdapter : BaseBindingAdapter<String, QaListTabBinding>(QaListTabBinding::inflate) {
		var selectedTab: String? = null
			set(value) {
				if (field != value) {
					field = value
					notifyDataSetChanged()
				}
			}

		override fun bindItem(holder: BindingViewHolder<QaListTabBinding>, binding: QaListTabBinding, item: String) {
			binding.tvText.text = item
			binding.tvText.setTextColor(if (selectedTab == item) binding.tvText.context.getColorCompat(R.color.color_ff3e33) else binding.tvText.context.getColorCompat(R.color.black_333333))
		}
	}

}
