package app.home

import androidx.paging.PagingData
import com.lanmetor.dto.HouseListResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bar is redrawn from a copy, so the stored request keeps its isClearFilter flag.
 */
internal class FilterStateCollector(private val homeFragment: HomeFragment) : FlowCollector<PagingData<HouseListResp.House>> {

    override suspend fun emit(filterState: PagingData<HouseListResp.House>) {
        // Refresh the filter bar without the clear flag before handing the data to the adapter
        if (homeFragment.homeViewModel.homeListReq.isClearFilter) {
            homeFragment.applyFilterState(null, null, homeFragment.homeViewModel.homeListReq.copy(isClearFilter = false))
        }
        homeFragment.houseAdapter.submitData(filterState)
    }
}
