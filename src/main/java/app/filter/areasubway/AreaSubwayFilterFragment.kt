/*
 * Shows a two-level area/subway filter: a type list picks trading area or subway, a group list
 * shows that type's area groups or subway lines, and a detail list shows the chosen group's areas
 * or stations. All state lives in FilterViewModel, so clicks only call its select methods, and
 * LiveData observers push the results back into the adapters. Both types share the group and
 * detail lists, so each list update first checks groupType to keep data of the inactive type off
 * screen. Confirm reports only the active type's selections to the filter callbacks, and a tap on
 * the root dismisses.
 */
package app.filter.areasubway

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.filter.getDefaultParams
import app.ui.filter.getFilterCallbacks
import app.ui.filter.getSensorTitle
import app.ui.filter.removeDefaultParams
import app.util.OnItemChildClickListener
import app.util.setElementContent
import app.util.setExtraInfo
import app.util.setViewTitle
import city.model.Area
import city.model.AreaGroup
import city.model.Subway
import city.model.SubwayLine
import com.drakeet.multitype.MultiTypeAdapter
import com.solrolia.app.R
import app.binding.AreaSubwayFilterBinding
import com.lanmetor.ui.filter.areasubway.FilterViewModel
import toast.ToastUtils

class AreaSubwayFilterFragment : BaseFilterFragment<AreaSubwayFilterBinding>(
    // The pager adds page fragments without a container, so the parent may be null here.
    { inflater, parent, _ -> AreaSubwayFilterBinding.bind(inflater.inflate(R.layout.frament_area_subway_filter, parent, false)) }
) {
    // Scoped to the fragment, so its state outlives the view between onDestroyView and the next
    // onViewCreated.
    private val viewModel by viewModels<FilterViewModel>()
    // Compared with groupType values to tell which type is active; lazy because getString needs an
    // attached context.
    private val tradingAreaLabel by lazy { getString(R.string.trading_area) }
    private val subwayLabel by lazy { getString(R.string.subway) }
    private val mainListAdapter = AreaGroupListAdapter()
    private val areaGroupAdapter = AreaGroupDelegate()
    private val subwayGroupAdapter = SubwayGroupDelegate()
    // Must stay below areaGroupAdapter and subwayGroupAdapter, because properties initialize in
    // declaration order and createGroupAdapter reads both.
    private val groupAdapter: MultiTypeAdapter = createGroupAdapter()
    private val subwayItemAdapter = SubwayItemAdapter()
    private val areaItemAdapter = AreaItemAdapter()
    // Must likewise follow subwayItemAdapter and areaItemAdapter, which createDetailAdapter
    // registers.
    private val detailAdapter = createDetailAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(views)
        observeViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        val ctx = views.root
        // Applies an area preselection passed through the root's default params, only in
        // trading-area mode and only when both the area and its group are present. The params are
        // removed afterwards, so a later resume does not reset the user's choice.
        if (viewModel.groupType.value == getString(R.string.trading_area)) {
            val defaultParams = ctx.getDefaultParams()
            val area = defaultParams["area"] as? Area
            val areaGroup = defaultParams["areaGroup"] as? AreaGroup
            if (area != null && areaGroup != null) {
                viewModel.selectArea(areaGroup, area)
                ctx.removeDefaultParams(arrayOf("area", "areaGroup"))
            }
        }
    }

    private fun observeViewModel(viewModel: FilterViewModel) {
        // Each observer is bound to viewLifecycleOwner, so callbacks stop with the view and are
        // registered again on the next onViewCreated.
        viewModel.groupTypes.observe(viewLifecycleOwner) { result ->
            onAreaGroupsLoaded(result)
        }
        viewModel.groupType.observe(viewLifecycleOwner) { result ->
            onSelectedTypeChanged(viewModel, result)
        }
        viewModel.areaGroups.observe(viewLifecycleOwner) { result ->
            onAreaGroupsChanged(viewModel, result)
        }
        viewModel.subwayLines.observe(viewLifecycleOwner) { result ->
            onSubwayGroupsChanged(viewModel, result)
        }
        viewModel.selectedSubwayLine.observe(viewLifecycleOwner) { result ->
            onSubwayGroupSelected(viewModel, result)
        }
        viewModel.selectedAreaGroup.observe(viewLifecycleOwner) { result ->
            onAreaGroupSelected(viewModel, result)
        }
        // Area lists reach the detail list through updateAreaItems, and the station lists below go
        // through updateSubwayItems.
        viewModel.areas.observe(viewLifecycleOwner) { result ->
            onSubwayLinesLoaded(viewModel, result)
        }
        viewModel.subwayStations.observe(viewLifecycleOwner) { result ->
            onAreaItemsLoaded(viewModel, result)
        }
        viewModel.selectedStation.observe(viewLifecycleOwner) { result ->
            onSubwayItemSelected(result)
        }
        viewModel.selectedArea.observe(viewLifecycleOwner) { result ->
            onAreaItemSelected(result)
        }
    }

    private fun setupViews(binding: AreaSubwayFilterBinding) {
        // Deferred with post, so the tag titles are read and applied after onViewCreated has
        // returned.
        binding.root.post {
            applyTagTexts(binding)
        }
        binding.groupTypesList.adapter = mainListAdapter
        // Only forwards the clicked position; the resulting type change comes back through the
        // groupType observer.
        mainListAdapter.setItemClickListener { _, _, position: Int ->
            viewModel.selectGroupTypeAt(position)
        }
        binding.groupsList.adapter = groupAdapter
        binding.detailList.adapter = detailAdapter

        binding.clearText.setElementContent("区域地铁筛选-清空")
        binding.clearText.setOnClickListener {
            // The lists update through the observers, so only the group list's scroll position is
            // reset here.
            viewModel.clearSelection()
            binding.groupsList.scrollToPosition(0)
        }

        binding.confirmText.setElementContent("区域地铁筛选-确认")
        binding.confirmText.setOnClickListener {
            val callbacks = binding.root.getFilterCallbacks()
            // Each selection is taken only while its type is active, so a leftover area choice is
            // dropped in subway mode and vice versa.
            val areaGroup =
                if (viewModel.groupType.value == tradingAreaLabel) viewModel.selectedAreaGroup.value else null
            val area =
                if (viewModel.groupType.value == tradingAreaLabel) viewModel.selectedArea.value else null
            val subwayLine =
                if (viewModel.groupType.value == subwayLabel) viewModel.selectedSubwayLine.value else null
            val subway =
                if (viewModel.groupType.value == subwayLabel) viewModel.selectedStation.value else null

            // Tags the clicked view with the type, group name and item name, e.g. group North and
            // area Park give 区域-North-Park; a missing group name becomes empty.
            if (area != null) it.setExtraInfo(
                "区域-${viewModel.selectedAreaGroup.value?.name ?: ""}-${area.name}"
            ) else if (subway != null) it.setExtraInfo(
                "地铁-${viewModel.selectedSubwayLine.value?.name ?: ""}-${subway.name}"
            ) else it.setExtraInfo(null)

            // A visible detail list means a group is selected, so an item of the active type is
            // then required, and without one a toast is shown and the callback skipped. With no
            // group selected the callback still runs, possibly with all four values null.
            if (binding.detailList.visibility == View.VISIBLE) {
                if (viewModel.groupType.value == tradingAreaLabel && area == null) {
                    ToastUtils.show("请选择区域")
                    return@setOnClickListener
                } else if (viewModel.groupType.value == subwayLabel && subway == null) {
                    ToastUtils.show("请选择地铁")
                    return@setOnClickListener
                }
            }
            callbacks?.onFilterSelected(areaGroup, area, subwayLine, subway)
        }

        // A tap that reaches the root view dismisses the filter without reporting a selection.
        binding.root.setOnClickListener {
            val callbacks = binding.root.getFilterCallbacks()
            callbacks?.onDismiss()
        }
    }

    private fun createGroupAdapter(): MultiTypeAdapter {
        val adapter = MultiTypeAdapter()
        // One listener serves both delegates and tells them apart by identity, so any delegate
        // other than areaGroupAdapter is treated as a subway line click.
        val listener = OnItemChildClickListener { itemViewDelegate, _, position ->
            if (itemViewDelegate == areaGroupAdapter) {
                viewModel.selectAreaGroupAt(position)
            } else {
                viewModel.selectSubwayLineAt(position)
            }
        }

        subwayGroupAdapter.setOnItemClickListener(listener)
        areaGroupAdapter.setOnItemClickListener(listener)

        // MultiTypeAdapter picks the delegate by each item's class, so the same list renders
        // AreaGroup or SubwayLine items depending on what items holds.
        adapter.register(AreaGroup::class.java, areaGroupAdapter)
        adapter.register(SubwayLine::class.java, subwayGroupAdapter)
        return adapter
    }

    private fun createDetailAdapter(): MultiTypeAdapter {
        val adapter = MultiTypeAdapter()

        // Anything that is not subwayItemAdapter is taken as an area click.
        val listener = OnItemChildClickListener { itemViewDelegate, _, position ->
            if (itemViewDelegate == subwayItemAdapter) {
                viewModel.selectStationAt(position)
            } else {
                viewModel.selectAreaAt(position)
            }
        }

        subwayItemAdapter.setOnItemClickListener(listener)
        areaItemAdapter.setOnItemClickListener(listener)

        adapter.register(Subway::class.java, subwayItemAdapter)
        adapter.register(Area::class.java, areaItemAdapter)
        return adapter
    }

    // Shows the detail list only when a group of the active type is selected; for a groupType
    // matching neither label, the visibility is left as it was.
    private fun updateDetailVisibility(viewModel: FilterViewModel) {
        val selectedType = viewModel.groupType.value
        val isTradingArea = selectedType == tradingAreaLabel
        if (isTradingArea) {
            val hasSelection = viewModel.selectedAreaGroup.value != null
            views.detailList.visibility = if (hasSelection) View.VISIBLE else View.GONE
        } else if (selectedType == subwayLabel) {
            val hasSelection = viewModel.selectedSubwayLine.value != null
            views.detailList.visibility = if (hasSelection) View.VISIBLE else View.GONE
        }
    }

    private fun updateAreaItems(viewModel: FilterViewModel, items: List<Area>?) {
        // Skipped outside trading-area mode, so area data arriving late cannot replace the
        // stations on screen; null becomes an empty list.
        if (viewModel.groupType.value == tradingAreaLabel) {
            detailAdapter.items = items ?: emptyList()
            detailAdapter.notifyDataSetChanged()
            views.detailList.scrollToPosition(0)
            updateDetailVisibility(viewModel)
        }
    }

    private fun updateSubwayItems(viewModel: FilterViewModel, items: List<Subway>?) {
        // Mirror of updateAreaItems for subway mode.
        if (viewModel.groupType.value == subwayLabel) {
            detailAdapter.items = items ?: emptyList()
            detailAdapter.notifyDataSetChanged()
            views.detailList.scrollToPosition(0)
            updateDetailVisibility(viewModel)
        }
    }

    private fun onAreaGroupsLoaded(result: List<String>?) {
        mainListAdapter.replaceData(result ?: emptyList())
    }

    private fun onSelectedTypeChanged(viewModel: FilterViewModel, type: String?) {
        mainListAdapter.setSelectedGroupType(type)
        // Swaps both shared lists to the new type's cached data. Any type other than the
        // trading-area label, including null, takes the subway branch, where updateSubwayItems
        // still does nothing unless the type equals subwayLabel.
        if (type == tradingAreaLabel) {
            groupAdapter.items = viewModel.areaGroups.value ?: emptyList()
            updateAreaItems(viewModel, viewModel.areas.value)
        } else {
            groupAdapter.items = viewModel.subwayLines.value ?: emptyList()
            updateSubwayItems(viewModel, viewModel.subwayStations.value)
        }
        // Runs even when the update calls above skipped their own visibility check.
        updateDetailVisibility(viewModel)
        views.groupsList.scrollToPosition(0)
        views.detailList.scrollToPosition(0)
        // Replacing items does not redraw by itself, so the group list is refreshed after the
        // swap.
        groupAdapter.notifyDataSetChanged()
    }

    private fun onAreaGroupsChanged(viewModel: FilterViewModel, result: List<AreaGroup>?) {
        // Only the active type's groups reach the shared group list.
        if (viewModel.groupType.value == tradingAreaLabel) {
            groupAdapter.items = result ?: emptyList()
            groupAdapter.notifyDataSetChanged()
        }
    }

    private fun onSubwayGroupsChanged(viewModel: FilterViewModel, result: List<SubwayLine>) {
        if (viewModel.groupType.value == subwayLabel) {
            groupAdapter.items = result
            groupAdapter.notifyDataSetChanged()
        }
    }

    private fun onSubwayGroupSelected(viewModel: FilterViewModel, result: SubwayLine?) {
        // The delegate stores the highlight, and the whole group list is redrawn so the old row
        // loses it; a null line hides the detail list.
        subwayGroupAdapter.setSelectedSubwayLine(result)
        groupAdapter.notifyDataSetChanged()
        updateDetailVisibility(viewModel)
    }

    private fun onAreaGroupSelected(viewModel: FilterViewModel, result: AreaGroup?) {
        areaGroupAdapter.setSelectedAreaGroup(result)
        groupAdapter.notifyDataSetChanged()
        updateDetailVisibility(viewModel)
    }

    private fun onSubwayLinesLoaded(viewModel: FilterViewModel, result: List<Area>?) {
        updateAreaItems(viewModel, result)
    }

    private fun onAreaItemsLoaded(viewModel: FilterViewModel, result: List<Subway>?) {
        updateSubwayItems(viewModel, result)
    }

    private fun onSubwayItemSelected(result: Subway?) {
        // The whole detail list is redrawn so the previous row loses its highlight. The adapter of
        // the inactive type is updated too, just not shown.
        subwayItemAdapter.selectedSubway = result
        detailAdapter.notifyDataSetChanged()
    }

    private fun onAreaItemSelected(result: Area?) {
        areaItemAdapter.selectedArea = result
        detailAdapter.notifyDataSetChanged()
    }

    private fun applyTagTexts(binding: AreaSubwayFilterBinding) {
        // Nothing is set when the root has no sensor title.
        binding.root.getSensorTitle()?.let {
            binding.confirmText.setViewTitle(it)
            binding.clearText.setViewTitle(it)
        }
    }
}
