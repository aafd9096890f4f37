package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.ApiService
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.AreaGroupResp
import com.lanmetor.dto.CollectedSubdistrictResp
import com.lanmetor.dto.DelDemandReq
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.RecSubdistrictReq
import com.lanmetor.dto.Result
import com.lanmetor.dto.SubwayLineResp
import dao.AreaDao
import dao.CityDao
import dao.SubwayDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import city.model.Area
import city.model.AreaGroup

class Repository(
    val api: ApiService,
    val database: AreaSubwayDatabase,
    val areaDao: AreaDao,
    val subwayDao: SubwayDao,
    val cityDao: CityDao,
    val cacheStore: Mutex,
) {
    // 楼盘收藏带分页
    fun collectedSubdistrictPager(
    ): Flow<PagingData<CollectedSubdistrictResp.Collect>> =
        Pager(
            config = PagingConfig(PAGE_SIZE, initialLoadSize = INITIAL_LOAD_SIZE),
            pagingSourceFactory = { CollectedSubdistrictListPagingSource(this) },
        ).flow

    /**
     * A new paging source is built each time the pager needs one, such as after invalidation, so
     * the keyword is captured per source.
     */
    fun houseSearchPager(
        keyword: String,
    ): Flow<PagingData<HouseListResp.House>> =
        Pager(
            config = PagingConfig(PAGE_SIZE, initialLoadSize = INITIAL_LOAD_SIZE),
            pagingSourceFactory = { RecHouseListPagingSource(this, keyword) },
        ).flow

    // 楼盘收藏带分页
    suspend fun collectedSubdistrictList(page: Int, pageSize: Int) =
        try {
            api.getCollectedSubdistricts(page, pageSize)
        } catch (throwable: Throwable) {
            // Any throwable from the call becomes a failure value instead of propagating, so
            // callers always get a result back.
            throwable.toFailure()
        }


    suspend fun recSubdistrictList(request: RecSubdistrictReq) =
        try {
            api.getRecSubdistricts(request)
        } catch (throwable: Throwable) {
            throwable.toFailure()
        }


    suspend fun commentDetail(id: String) =
        try {
            api.getQaCommentDetail(id)
        } catch (throwable: Throwable) {
            throwable.toFailure()
        }

    suspend fun resetJpushDevice(id: String) =
        try {
            api.resetPushDevice(id)
        } catch (throwable: Throwable) {
            throwable.toFailure()
        }

    suspend fun commentLike(id: String): Result<String> =
        try {
            api.likeComment(id)
        } catch (throwable: Throwable) {
            throwable.toFailure()
        }



    // 保存行政区域列表到数据库
    suspend fun saveAreaGroups(
        cityId: String,
        areaGroups: List<AreaGroupResp>,
    ) {
        val groups = areaGroups.map { areaGroup ->
            val areas = areaGroup.areas.map {
                // The city id comes from the argument, not the response, so every area is stored
                // under the requested city.
                Area(
                    areaId = it.id,
                    cityId = cityId,
                    fid = it.fid,
                    name = it.name,
                    level = it.level,
                    lon = it.lon,
                    lat = it.lat,
                )
            }

            // Each group's areas are inserted while mapping, before its group row; all group rows
            // are inserted together afterwards.
            areaDao.insertAreas(areas)

            AreaGroup(
                areaId = areaGroup.id,
                cityId = cityId,
                name = areaGroup.name,
                pinyin = areaGroup.pinyin,
            )
        }

        areaDao.insertAreaGroups(groups)
    }



    suspend fun delDemand(req: DelDemandReq) =
        try {
            api.deleteDemand(req)
        } catch (throwable: Throwable) {
            throwable.toFailure()
        }

    suspend fun saveAreasAndSubways(
        scope: CoroutineScope,
        cityId: String,
        areaGroups: List<AreaGroupResp>,
        subwayLines: List<SubwayLineResp>,
    ) {
        withContext(Dispatchers.IO) {
            database.runInTransaction {
                scope.launch {
                    // 加锁检查后再并发保存区域和地铁线路
                    cacheStore.lock()
                    try {
                        if (areasUnchanged(cityId)) {
                            // Nothing is saved when the check says the city's areas are unchanged;
                            // the finally block still releases the lock.
                            return@launch
                        }
                        // Areas and subway lines are saved as two concurrent child coroutines of
                        // the launched job.
                        launch { saveAreaGroups(cityId, areaGroups) }
                        launch { saveSubwayLines(cityId, subwayLines) }
                    } finally {
                        cacheStore.unlock()
                    }
                }
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        /**
         * Equal to PAGE_SIZE, so the first load fetches one page of 20 rather than the library
         * default of three pages (60).
         */
        private const val INITIAL_LOAD_SIZE = 20
    }
}
