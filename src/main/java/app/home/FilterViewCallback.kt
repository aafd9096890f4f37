/*
 * Turns choices made in the filter panel into a new home list request. Each handler copies
 * homeListReq with page reset to 1, asks the view model to refresh with it, redraws the filter bar
 * and hides the panel. Location choices exclude each other, so picking coordinates, the company
 * location, or an area or station clears the fields of the other modes. applyFilterState reads
 * homeListReq again after the refresh call.
 */
package app.home

import android.view.View
import app.chat.quicktext.FilterViewListener
import app.store.GlobalEvents
import app.util.UserStore
import city.model.Area
import city.model.AreaGroup
import city.model.Subway
import city.model.SubwayLine
import com.lanmetor.widget.ZfjFilterView

internal class FilterViewCallback(private val homeFragment: HomeFragment, zfjFilterView: ZfjFilterView) : FilterViewListener(zfjFilterView) {

    /**
     * A distance of zero or less is sent as null; for example 0 gives no distance and 1500 gives
     * "1500".
     */
    override fun onLocationChanged(longitude: String, latitude: String, distance: Int) {
        homeFragment.homeViewModel.refreshHomeList(
            req = homeFragment.homeViewModel.homeListReq.copy(
                page = 1,
                areaId = null,
                subwayId = null,
                keyword = null,
                lon = longitude,
                lat = latitude,
                distance = if (distance > 0) distance.toString() else null,
                currentAeaGroup = null,
                companyAddress = null
            )
        )
        homeFragment.applyFilterState(null, null, homeFragment.homeViewModel.homeListReq)
        val houseList = homeFragment.views.rvHouses
        // The dismissal is posted to the list's message queue, so it runs after this handler
        // returns.
        houseList.post { onDismiss() }
    }

    /**
     * Goes back to the company location stored in UserStore and drops area, subway, keyword and
     * radius.
     */
    override fun onReset() {
        val currentReq = homeFragment.homeViewModel.homeListReq
        homeFragment.homeViewModel.refreshHomeList(
            req = currentReq.copy(
                page = 1,
                areaId = null,
                subwayId = null,
                keyword = null,
                lon = UserStore.companyLon,
                lat = UserStore.companyLat,
                distance = null,
                currentAeaGroup = null,
                companyAddress = UserStore.companyAddress
            )
        )
        homeFragment.applyFilterState(null, null, homeFragment.homeViewModel.homeListReq)
        val houseList = homeFragment.views.rvHouses
        houseList.post { onDismiss() }
    }

    /**
     * The label shown is the area name, else the station name, else empty.
     */
    override fun onFilterSelected(areaGroup: AreaGroup?, area: Area?, subway: SubwayLine?, subwayStation: Subway?) {
        val searchBox = homeFragment.views.tvSearchBox
        // The search box is cleared because the keyword is dropped from the request below.
        searchBox.setText("")
        val currentReq = homeFragment.homeViewModel.homeListReq
        homeFragment.homeViewModel.refreshHomeList(
            req = currentReq.copy(
                page = 1,
                areaId = area?.areaId,
                subwayId = subwayStation?.subwayId,
                keyword = null,
                lon = null,
                lat = null,
                distance = null,
                filterStr = area?.name ?: (subwayStation?.name ?: ""),
                currentAeaGroup = areaGroup,
                companyAddress = null
            )
        )

        // The map camera moves only when both a group and an area were picked, so a subway-only
        // pick leaves it alone.
        if (areaGroup != null && area != null) {
            GlobalEvents.mapCameraEvent.value = Pair(areaGroup, area)
        }
        homeFragment.applyFilterState(area, subwayStation, homeFragment.homeViewModel.homeListReq)
        onDismiss()
    }

    /**
     * A null bound becomes a null price, which leaves that side of the range open, while the
     * location fields keep their values.
     */
    override fun onRangeSelected(min: Int?, max: Int?) {
        homeFragment.homeViewModel.refreshHomeList(
            req = homeFragment.homeViewModel.homeListReq.copy(
                page = 1,
                startPrice = min?.toString(),
                endPrice = max?.toString()
            )
        )
        homeFragment.applyFilterState(null, null, homeFragment.homeViewModel.homeListReq)
        onDismiss()
    }

    /**
     * Every handler ends here, so the panel is hidden after the base class's own dismissal logic.
     */
    override fun onDismiss() {
        super.onDismiss()
        val filterViewInstance = homeFragment.views.zfjFilterView
        filterViewInstance.visibility = View.GONE
    }
}
