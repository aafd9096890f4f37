package app.home

import kotlinx.coroutines.flow.FlowCollector
import t3.FilterState

/**
 * The bar is redrawn from a copy, so the stored request keeps its isClearFilter flag.
 */
internal class FilterStateCollector(private val homeFragment: HomeFragment) : FlowCollector<FilterState> {

    override suspend fun emit(filterState: FilterState) {
        // Refresh the filter bar without the clear flag before handing the data to the adapter
        if (homeFragment.homeViewModel.homeListReq.isClearFilter) {
            homeFragment.applyFilterState(null, null, homeFragment.homeViewModel.homeListReq.copy(isClearFilter = false))
        }
        homeFragment.houseAdapter.handleFilterState(filterState)
    }
}
