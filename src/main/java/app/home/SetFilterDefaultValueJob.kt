/*
 * Restores the filter panel and the filter bar to the area saved in a request, but only when the
 * area is found in local data and the request has an area group.
 */
package app.home

import app.ui.filter.setDefaultParams
import app.util.AppSettings
import com.lanmetor.dto.DemandReq

suspend fun setFilterDefaultValueJob(req: DemandReq, homeFragment: HomeFragment) {
    val areaId = req.areaId
    val areaGroup = req.currentAreaGroup

    // The city id falls back to "1" when unset, and a null or empty area id skips the lookup.
    val area = if (areaId.isNullOrEmpty()) null else homeFragment.repository.queryLocalData(AppSettings.cityId2 ?: "1", areaId)
    if (area != null && areaGroup != null) {
        homeFragment.applyFilterState(area, null, homeFragment.homeViewModel.homeListReq)
        val filterViewInstance = homeFragment.views.zfjFilterView
        filterViewInstance.setDefaultParams(mapOf("area" to area, "areaGroup" to areaGroup))
    }
}
