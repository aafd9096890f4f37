/*
 * Holds process-wide LiveData holders that screens post to and observe, sharing paging, loading,
 * search, map, tab and collect state without referring to each other. Being a Kotlin object, it
 * has a single instance, so each MutableLiveData keeps its last value for later observers until it
 * is overwritten.
 */
package app.store

import androidx.lifecycle.MutableLiveData
import app.agent.CityData
import livedata.SingleLiveEvent
import city.model.Area
import city.model.AreaGroup
import com.lanmetor.dto.DemandReq
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.IndexMainResp
import com.lanmetor.dto.RecHouseResp

object GlobalEvents {

    // 页码参数
    val pageNumber = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()

    //推荐房源list结果
    val recHouseResult = MutableLiveData<RecHouseResp>()

    //群信息成功回调
    val imGroupInfo = MutableLiveData<HouseListResp.ImGroupInfo>()

    //快速找房
    val searchState = MutableLiveData<CityData>()
    /*tag*/
    val tagSelected = SingleLiveEvent<Pair<String, Boolean>>()
    val tagChecked = SingleLiveEvent<Pair<String, Boolean>>()

    //房源城市关键字
    val keyword = SingleLiveEvent<String>()

    //地图右侧列表区域展示房源那组参数
    val demandRequest = SingleLiveEvent<DemandReq>()

    /*首页信息*/
    val indexMainResult = MutableLiveData<IndexMainResp>()

    /**
     * Carries an AreaGroup and an Area together as one event.
     */
    val mapCameraEvent: MutableLiveData<Pair<AreaGroup, Area>> = MutableLiveData()

    //页数
    val pageSize = MutableLiveData<Int>()

    /**
     * Typed as MutableLiveData though built as a SingleLiveEvent, so callers see only the
     * MutableLiveData API.
     */
    val toastEvent: MutableLiveData<Unit> = SingleLiveEvent<Unit>()

    // 主页 tab 下标，及其下各页的 tab 下标
    val mainTabIndex = MutableLiveData<Int>()
    val localsTabIndex = MutableLiveData<Int>()
    val qaTabIndex = MutableLiveData<Int>()

    /**
     * (subdistrictId, collected): a subdistrict's collect state changed.
     */
    val collectState = MutableLiveData<Pair<String, Boolean>>()

}
