/*
 * Wraps an ApiService and a Room database behind methods for agents, subdistricts, houses,
 * sublets, Q&A and IM, so callers receive a Result instead of handling network exceptions. Remote
 * calls other than getUploadInitData and appCheckHost catch any Throwable and map it through
 * toFailureResult or the file-level failure extension, and both rethrow coroutine cancellation. A
 * few methods reshape responses, such as operator lists into AgentVO items and Q&A sub-comments
 * linked to their parent, and the Pager factories hand this repository to PagingSources for
 * infinite lists. City, area and subway data are cached locally: initializedCity and
 * initializedAreaSubways fetch it and retry every three seconds on failure, then write through
 * saveCitys and saveAreasAndSubways, which share one Mutex and run their inserts inside a Room
 * transaction. The DAO-backed lookup and LiveData methods read that cache back.
 */
package app.repository

import agent.vo.AgentListVO
import agent.vo.AgentVO
import agent.vo.AgentVOListWrapper
import android.system.ErrnoException
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import app.api.ApiService
import logging.AppLogger
import app.util.UserStore
import city.model.Area
import city.model.AreaGroup
import city.model.City
import city.model.Subway
import city.model.SubwayLine
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.AddQACommentReq
import com.lanmetor.dto.AddSubdistrictCommentResp
import com.lanmetor.dto.AddSubdistrictQACommentReq
import com.lanmetor.dto.AgentListReq
import com.lanmetor.dto.AgentUsersByLocation
import com.lanmetor.dto.AllotUserWayReq
import com.lanmetor.dto.AllotUserWayResp
import com.lanmetor.dto.AppCheckHostResp
import com.lanmetor.dto.AreaGroupResp
import com.lanmetor.dto.BusinessCityResp
import com.lanmetor.dto.CollectAgentReq
import com.lanmetor.dto.CollectedAgentListResp
import com.lanmetor.dto.CollectedSubdistrictResp
import com.lanmetor.dto.DelDemandReq
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.FindHouseDemandResp
import com.lanmetor.dto.FindHouseStrategy
import com.lanmetor.dto.GetAgencyBySubdistrictResp
import com.lanmetor.dto.GetRentInfoNewReq
import com.lanmetor.dto.GoldAgentResp
import com.lanmetor.dto.HotSubdistrictListReq
import com.lanmetor.dto.HotSubdistrictListResp
import com.lanmetor.dto.HouseDetailReq
import com.lanmetor.dto.HouseDetailResp
import com.lanmetor.dto.HouseListReq
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.ImCommonMsgResp
import com.lanmetor.dto.ImDetailInfoResp
import com.lanmetor.dto.ImGroupInfoResp
import com.lanmetor.dto.ImUserInfoResp
import com.lanmetor.dto.IndexMainResp
import com.lanmetor.dto.IxdeViaResp
import com.lanmetor.dto.KdyHouseDetail
import com.lanmetor.dto.KdyNearSubdistrictList
import com.lanmetor.dto.ListWrapper
import com.lanmetor.dto.MainVideoListResp
import com.lanmetor.dto.MyQuestionResp
import com.lanmetor.dto.MySubletListItemResp
import com.lanmetor.dto.PublishSubletReq
import com.lanmetor.dto.QAListItemResp
import com.lanmetor.dto.QAListReq
import com.lanmetor.dto.QAListResp
import com.lanmetor.dto.QueryAgentInfoCardResp
import com.lanmetor.dto.QueryAgentMobileReq
import com.lanmetor.dto.QueryAgentMobileResp
import com.lanmetor.dto.QuickQuestionsResp
import com.lanmetor.dto.RecSubdistrictReq
import com.lanmetor.dto.Result
import com.lanmetor.dto.RongCloudTokenResp
import com.lanmetor.dto.SaveUserInfoResp
import com.lanmetor.dto.SearchSubdistrictAgentResp
import com.lanmetor.dto.ShootListResp
import com.lanmetor.dto.SubdistrictDetailResp
import com.lanmetor.dto.SubdistrictListResp
import com.lanmetor.dto.SubdistrictPhotoListResp
import com.lanmetor.dto.SubdistrictQAListReq
import com.lanmetor.dto.SubdistrictQAResp
import com.lanmetor.dto.SubdistrictVideoDetailResp
import com.lanmetor.dto.SubletDetailResp
import com.lanmetor.dto.SubletListResp
import com.lanmetor.dto.SubletPopResp
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.dto.SubmitUserInfoReq
import com.lanmetor.dto.SubwayAreaResp
import com.lanmetor.dto.SubwayLineResp
import com.lanmetor.dto.TabResp
import com.lanmetor.dto.UploadInitDataResp
import com.lanmetor.dto.UserInfoResp
import com.lanmetor.dto.UserSettingResp
import com.lanmetor.dto.WaitMyAnswerResp
import com.google.gson.JsonParseException
import com.tencent.bugly.crashreport.CrashReport
import dao.AreaDao
import dao.CityDao
import dao.SubwayDao
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import retrofit2.HttpException


/**
 * The injected DAOs do the inserts and reads, while hasAreaSubwayData and hasCityData count rows
 * through the DAO accessors on database itself.
 */
class Repository(
    private val api: ApiService,

    // 数据库与 DAO
    val database: AreaSubwayDatabase,
    val areaDao: AreaDao,
    val subwayDao: SubwayDao,
    val cityDao: CityDao,

) {
    /**
     * Serializes the cache writers. saveAreasAndSubways and saveCitys both hold it around their
     * Room transaction, so a city save and an area/subway save never overlap, and two area/subway
     * saves for one city cannot both pass the empty check. A kotlinx Mutex is not reentrant, so
     * code that runs while holding it must not call another method that locks it.
     */
    private val cacheStore = Mutex()

    // 公开 API

    suspend fun queryAgentInfoCard(agencyUserId: String): Result<QueryAgentInfoCardResp> = try {
        api.getAgencyCardInfo(agencyUserId)
    } catch (e: Throwable) {
        // Network, HTTP and parse errors become a failure Result here. A CancellationException is
        // rethrown from inside toFailureResult, so this catch does not swallow coroutine
        // cancellation.
        toFailureResult(e)
    }

    suspend fun collectAgent(req: CollectAgentReq): Result<String> = try {
        api.collectAgent(req)
    } catch (e: Throwable) {
        toFailureResult(e)
    }


    suspend fun queryAgentMobile(req: QueryAgentMobileReq): Result<QueryAgentMobileResp> = try {
        api.connectOperator(req)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    suspend fun collectSubdistrict(subdistrictId: String): Result<String> = try {
        api.addCollectSubdistrict(subdistrictId)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    /**
     * Maps the operator-list response into AgentListVO. Each operator becomes an AgentVO through
     * buildOperatorItem with hasTop3 false, so every item's rank is 0. The raw code and msg are
     * copied onto the new Result, so a failure still reaches the caller as a failure, only with
     * empty lists.
     */
    suspend fun queryOperatorList(req: AgentListReq): Result<AgentListVO> {
        val result = try {
            api.getOperatorList(req)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
        // A failed result yields no items, even if a body came back.
        val items = if (result.isSuccessful) {
            buildList {
                result.result?.operatorList?.forEachIndexed { index, operator ->
                    add(
                        buildOperatorItem(
                            operator,
                            index,
                            false
                        )
                    )
                }
            }
        } else emptyList()
        val rentList = if (result.isSuccessful) {
            result.result?.rentInfo ?: emptyList()
        } else emptyList()
        // Unlike the two lists above, quickQuestion and the random operator id are read whenever a
        // body is present, whether or not the call succeeded.
        val quickQuestion = result.result?.quickQuestion ?: emptyList()
        val randOperator = result.result?.randOperator?.agencyUserId
        return Result(
            result.code,
            result.msg,
            AgentListVO(
                agentList = items,
                rentInfoList = rentList,
                quickQuestion = quickQuestion,
                randAgentUserId = randOperator
            )
        )
    }

    /**
     * 已收藏经纪人分页流
     */
    fun operatorPagingFlow(): Flow<PagingData<CollectedAgentListResp.Operator>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20
        ),
        initialKey = null,
        pagingSourceFactory = { CollectedAgentListPagingSource(this) }
    ).flow

    suspend fun queryRongCloudToken(): Result<RongCloudTokenResp> {
        return try {
            api.getImToken()
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    suspend fun collectedAgentList(page: Int, pageSize: Int): Result<CollectedAgentListResp> {
        return try {
            api.getTalsaTec(page, pageSize)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }


    suspend fun recHouseList(id: String): Result<HouseListResp> {
        return try {
            api.searchRecHouses(id)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    // 楼盘收藏带分页
    fun collectedSubdistrictPager(
    ): Flow<PagingData<CollectedSubdistrictResp.Collect>> =
        Pager(
            config = PagingConfig(PAGE_SIZE, initialLoadSize = INITIAL_LOAD_SIZE),
            pagingSourceFactory = { CollectedSubdistrictListPagingSource(this) },
        ).flow

    /**
     * Each refresh or invalidation makes the factory build a fresh RecHouseListPagingSource bound
     * to the same keyword, so a new keyword needs a new call to get a new Flow.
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
            toFailureResult(throwable)
        }


    suspend fun recSubdistrictList(request: RecSubdistrictReq) =
        try {
            api.getRecSubdistricts(request)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }


    suspend fun commentDetail(id: String) =
        try {
            api.getQaCommentDetail(id)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }

    suspend fun resetJpushDevice(id: String) =
        try {
            api.resetPushDevice(id)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }

    suspend fun commentLike(id: String): Result<String> =
        try {
            api.likeComment(id)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }



    // 保存行政区域列表到数据库
    suspend fun saveAreaGroups(
        cityId: String,
        areaGroups: List<AreaGroupResp>,
    ) {
        // Visits each group once. Its child areas are inserted immediately, with one insertAreas
        // call per group, and the group row becomes the map's value. All group rows are then
        // written in a single insertAreaGroups call after every group's areas are in. Every row
        // takes the cityId argument, not a value from the response.
        val groups = areaGroups.map { areaGroup ->
            val areas = areaGroup.areas.map {
                // Area rows keep the response id as areaId, and copy fid, name, level and
                // coordinates unchanged.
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
            toFailureResult(throwable)
        }

    /**
     * Writes a city's area groups and subway lines only when neither table has rows for it yet.
     * The work runs as a new coroutine in scope. Under cacheStore it checks hasAreaSubwayData
     * again, because initializedAreaSubways checks before its network call and another caller may
     * have saved the same city in the meantime.
     */
    suspend fun saveAreasAndSubways(
        scope: CoroutineScope,
        cityId: String,
        areaGroups: List<AreaGroupResp>,
        subwayLines: List<SubwayLineResp>,
    ) {
        withContext(Dispatchers.IO) {
            scope.launch {
                // 加锁检查后再并发保存区域和地铁线路
                cacheStore.lock()
                // The finally releases the mutex even when the check or the transaction throws, so
                // later cache saves are not blocked forever.
                try {
                    // Example: two initializedAreaSubways calls for one city both find no data and
                    // both fetch. The first to lock saves; the second locks afterwards, counts
                    // rows above zero and returns without writing.
                    if (hasAreaSubwayData(cityId)) {
                        return@launch
                    }
                    // Areas and subway lines are saved as two concurrent child coroutines inside
                    // one transaction, which completes before the lock is released.
                    database.withTransaction {
                        // coroutineScope waits for both launches before the transaction block
                        // ends. A failure in either child cancels the other and makes the
                        // transaction block throw.
                        coroutineScope {
                            launch { saveAreaGroups(cityId, areaGroups) }
                            launch { saveSubwayLines(cityId, subwayLines) }
                        }
                    }
                } finally {
                    cacheStore.unlock()
                }
            }
        }
    }

    /**
     * Page sizes for collectedSubdistrictPager and houseSearchPager only. The other pagers write
     * 20 directly, so changing these does not affect them.
     */
    companion object {
        private const val PAGE_SIZE = 20
        private const val INITIAL_LOAD_SIZE = 20
    }

    /**
     * Any Throwable from the API call is turned into a Result by toFailureResult, so callers get a
     * Result rather than an exception. The wrappers below follow the same pattern.
     */
    suspend fun demandList() : Result<FennoToResp>{
        return try {
            api.getFennoTo()
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    suspend fun delSublet(subletId: String) : Result<String>{
        return try {
            api.deleteSublet(subletId)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }


    suspend fun editSublet(req: PublishSubletReq) : Result<String>{
        return try {
            api.editSublet(req)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    suspend fun sendImMsg(agencyUserId: String, content: String, subdistrictId: String, subdistrictName: String) : Result<String>{
        return try {
            api.sendImMessage(agencyUserId, content, subdistrictId, subdistrictName)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    /**
     * Unlike saveAreasAndSubways, there is no existence check here: every call inserts the whole
     * list, and how rows already stored are treated depends on the conflict strategy of
     * insertCities.
     */
    suspend fun saveCitys(scope: CoroutineScope, list: List<BusinessCityResp>) {

        // The transaction runs on Room's transaction executor, not on the caller's dispatcher.
        withContext(Dispatchers.IO) {

            // The save runs in the caller's scope, guarded by the mutex
            scope.launch {
                // Shares cacheStore with the area/subway save, so a city save waits for a running
                // area/subway save and the other way round.
                cacheStore.lock()
                try {
                    database.withTransaction {
                        saveBusinessCitys(list)
                    }
                } finally {
                    cacheStore.unlock()
                }
            }
        }
    }

    suspend fun searchSubdistrictAgent(subdistrictName: String) : Result<SearchSubdistrictAgentResp> {
        return try {
            api.searchSubdistrictAgent(subdistrictName)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    suspend fun editUserInfo(req: SubmitUserInfoReq) : Result<SaveUserInfoResp> {
        return try {
            api.editUserInfo(req)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    suspend fun editSetting(msg: String) : Result<String> {
        return try {
            api.editUserSetting(msg)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    /**
     * Maps each response to a City row, storing a null cityName as an empty string and a null
     * isBusiness as "1", then writes all rows in one insertCities call. saveCitys calls it inside
     * its transaction.
     */
    suspend fun saveBusinessCitys(it: List<BusinessCityResp>) {
        val list = mutableListOf<City>()
        it.forEach {
            list.add(City(cityId = it.cityId, cityName = it.cityName?: "", isBusiness = it.isBusiness?: "1"))
        }

        cityDao.insertCities(list)
    }

    /**
     * Same shape as saveAreaGroups. Each line's stations are inserted as soon as the line is
     * visited, with one insertSubways call per line, and the line rows follow in one
     * insertSubwayLines call. Stations take cityId from the argument and their pinyin from
     * subwayPinyin; the other fields are copied as they come.
     */
    suspend fun saveSubwayLines(cityId: String, it: List<SubwayLineResp>) {
        val list = mutableListOf<SubwayLine>()
        it.forEach {
            list.add(SubwayLine(lineId = it.id, name = it.name, cityId = cityId))

            val list1 = mutableListOf<Subway>()
            it.subways.forEach {
                list1.add(
                    Subway(
                        subwayId = it.id, cityId = cityId, fid = it.fid,
                        name = it.name, areaId = it.areaId, lon = it.lon, lat = it.lat,
                        pinyin = it.subwayPinyin
                    )
                )
            }

            subwayDao.insertSubways(list1)
        }

        subwayDao.insertSubwayLines(list)
    }


    // 获取 找房需求 列表
    suspend fun findHouseDemandList(): Result<FindHouseDemandResp> {
        // Any Throwable from the call, errors included, becomes an error Result through
        // toFailureResult, so callers get a Result and never an exception. The other API methods
        // here follow the same pattern.
        return try {
            val result = api.getDemandAgencies()
            result
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }

    // 获取 找房策略
    suspend fun findHouseStrategy(areaCode: String, type: String): Result<FindHouseStrategy> {
        return try {
            val result = api.getHouseStrategy(areaCode, type)
            result
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }


    // 聊天机器人
    suspend fun sendImMsgByRobot(content: String): Result<AgentUsersByLocation> {
        return try {
            api.sendRobotImMessage(content)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }

    /**
     * 发送 scene 创建im
     */
    suspend fun sendImMsgByScene(
        openId: String,
        subdistrict_id: String,
        subdistrict_name: String,
        house_id: String,
        snapshot: String,
        type: String,
        identifier: String,
        tab: String,
        from_caller: String,
        leads_type: String
    ): Result<String> {
        return try {
            api.sendSceneImMsg(
                openId,
                subdistrict_id,
                subdistrict_name,
                house_id,
                snapshot,
                type,
                identifier,
                tab,
                from_caller,
                leads_type
            )
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }

    /**
     * 获取 视频 列表
     */
    suspend fun getAgencyListBySubdistrict(
        agencyId: String?
    ): Result<MainVideoListResp> {
        return try {
            api.getSubdistrictAgencies(agencyId)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }

    /**
     * Reads the cached cities straight from Room, with no network fallback, so the list stays
     * empty until initializedCity has saved one.
     */
    suspend fun getLocalList(): List<City> {
        return  cityDao.getAll()
    }

    suspend fun shootList(): Result<ShootListResp> {
        return try {
            api.getShootList()
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }


    suspend fun getImGroupInfo(conversationId: String): Result<ImGroupInfoResp> {
        return try {
            api.getImGroupInfo(conversationId)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }

    suspend fun subdistrictAlbum(id: String): Result<SubdistrictPhotoListResp> {
        return try {
            api.getSubdistrictPhotos(id)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }

    suspend fun getImUser(groupId: String?): Result<ImUserInfoResp> {
        return try {
            api.getImUserInfo(groupId)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }


    /**
     * 小区详情
     */
    suspend fun subdistrictDetail(id: String): Result<SubdistrictDetailResp> {
        return try {
            api.getSubdistrictDetail(id)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }

    /**
     * 根据小区 获取 经纪人
     */
    suspend fun getAgencyBySubdistrict(subdistrict_id: String): Result<GetAgencyBySubdistrictResp> {
        return try {
            api.getAgencyBySubdistrict(subdistrict_id)
        } catch (throwable: Throwable) {
            toFailureResult(throwable)
        }
    }


    suspend fun getNearAgentList(longitude: String, latitude: String): Result<AgentUsersByLocation> = try {
        api.getNearAgents(longitude, latitude)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    /**
     * Loads the Q&A comments and rebuilds them so each sub-comment holds its parent comment
     * through copy(parent = comment). The originals are not modified; new Comment and SubComment
     * instances replace them in a copied response. A failed result, or a success with a null body,
     * is returned unchanged.
     */
    suspend fun subdistrictQAList(request: SubdistrictQAListReq): Result<SubdistrictQAResp> {
        val result: Result<SubdistrictQAResp> = try {
            api.getSubdistrictQaComments(request)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
        if (result.isSuccessful && result.result != null) {
            val comments = ArrayList<SubdistrictQAResp.Comment>()
            for (comment in result.result.commentList) {
                val subComments = ArrayList<SubdistrictQAResp.SubComment>()
                val subCommentList = comment.subComment
                // A null subComment list becomes an empty list on the copied comment.
                if (subCommentList != null) {
                    for (subComment in subCommentList) {
                        // link each sub comment back to its parent comment
                        subComments.add(subComment.copy(parent = comment))
                    }
                }
                comments.add(comment.copy(subComment = subComments))
            }
            // The rebuilt body is wrapped with Result.success, and only msg is carried over from
            // the response.
            return Result.success(result.result.copy(commentList = comments), result.msg)
        }
        return result
    }

    suspend fun getNearSubdistrict(longitude: String, latitude: String): Result<KdyNearSubdistrictList> = try {
        api.getNearSubdistricts(longitude, latitude)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    suspend fun subdistrictSearch(keyword: String?, cityId: String): Result<ListWrapper<SubdistrictListResp>> = try {
        api.searchSubdistricts(keyword, cityId)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    /**
     * Returns the Retrofit Call without running it. The caller chooses execute or enqueue, and any
     * error surfaces from that call without being mapped by toFailureResult.
     */
    fun getUploadInitData(): retrofit2.Call<Result<UploadInitDataResp>> = api.getObjectStorageConfig()

    suspend fun subdistrictVideoDetail(
        subdistrictId: String?,
        videoId: String?,
        longitude: String?,
        latitude: String?,
    ): Result<SubdistrictVideoDetailResp> = try {
        api.getSubdistrictVideoDetail(subdistrictId, videoId, longitude, latitude)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    suspend fun getQuestions(): Result<QuickQuestionsResp> = try {
        api.getQuickQuestions()
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    suspend fun subletDetail(subletId: String): Result<SubletDetailResp> = try {
        api.getSubletDetail(subletId)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    /**
     * Shapes the rent-info response into the same AgentListVO as queryOperatorList, but the agent
     * list is always empty. As in queryOperatorList, rentInfo is kept only on success, while
     * quickQuestion and the random operator id come from any body present.
     */
    suspend fun getRentInfoNew(request: GetRentInfoNewReq): Result<AgentListVO> {
        val result = try {
            api.getRentInfo(request)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
        val rentInfo = if (result.isSuccessful) {
            result.result?.rentInfo ?: emptyList()
        } else {
            emptyList()
        }
        val agents = emptyList<AgentVO>()
        val quickQuestion = result.result?.quickQuestion ?: emptyList()
        val agencyUserId = result.result?.randOperator?.agencyUserId
        val data = AgentListVO(agents, rentInfo, quickQuestion, agencyUserId)
        return Result(result.code, result.msg, data)
    }

    /**
     * Unwraps the paged wrapper to its bare list. A success with a null body or null list gives an
     * empty list, and a failure keeps the original code, msg and throwable.
     */
    suspend fun subletList(): Result<List<MySubletListItemResp>> {
        val result = try {
            api.getMySublets()
        } catch (e: Throwable) {
            toFailureResult(e)
        }
        return if (result.isSuccessful) {
            Result.success(result.result?.list ?: emptyList(), result.msg)
        } else {
            Result.failure(result.code, result.msg, result.throwable)
        }
    }

    /**
     * runCatching catches every Throwable, cancellation included. The failure extension at the end
     * of this file rethrows cancellation and maps the rest with its own codes, which differ from
     * the ones toFailureResult uses.
     */
    suspend fun getUserInfo(): Result<UserInfoResp> {
        return runCatching {
            api.getUserInfo()
        }.getOrElse { it.failure() }
    }

    suspend fun subletPop(): Result<SubletPopResp> {
        return runCatching {
            api.getSubletPop()
        }.getOrElse { it.failure() }
    }

    suspend fun getUserSetting(): Result<UserSettingResp> {
        return runCatching {
            api.getUserSetting()
        }.getOrElse { it.failure() }
    }

    suspend fun submitDemandInfo(submitDemandReq: SubmitDemandReq): Result<FennoToResp> {
        return runCatching {
            api.submitDemand(submitDemandReq)
        }.getOrElse { it.failure() }
    }


    /**
     * Maps the good-operator response into AgentVOListWrapper. Ranks appear only when the request
     * filters by goodAtField: with a non-empty field the first operator gets rank 1, the second
     * rank 2, and so on; otherwise every rank is 0. Errors here go through the failure extension,
     * not toFailureResult.
     */
    suspend fun goldAgentList(agentListReq: AgentListReq): Result<AgentVOListWrapper> {
        val originResult = try {
            api.getGoodOperators(agentListReq)
        } catch (e: Throwable) {
            e.failure<GoldAgentResp>()
        }

        val goodOperators = if (originResult.isSuccessful) {
            buildList {
                val hasGoodAt = !agentListReq.goodAtField.isNullOrEmpty()
                val operatorList = originResult.result?.operatorList
                if (operatorList != null) {
                    operatorList.forEachIndexed { index, operator ->
                        val item = buildOperatorItem(operator, index, hasGoodAt)
                        add(item)
                    }
                }
            }
        } else emptyList()

        // Header fields come from whatever body is present, even when the call failed. With no
        // body they are null and quickQuestion is empty.
        val goldAgent = originResult.result
        val agentVOListWrapper = AgentVOListWrapper(
            agents = goodOperators,
            quickQuestion = goldAgent?.quickQuestion ?: emptyList(),
            title = goldAgent?.title,
            desc = goldAgent?.pageTitle,
            pageCard = goldAgent?.pageCard,
            searchSubwayId = goldAgent?.searchSubwayId,
            searchAreaId = goldAgent?.searchAreaId
        )
        // The original code and msg pass through, so callers must check isSuccessful before
        // treating an empty agent list as an empty result set.
        return Result(
            code = originResult.code,
            msg = originResult.msg,
            result = agentVOListWrapper
        )
    }

    suspend fun homeHouseList(houseListReq: HouseListReq): Result<HouseListResp> {
        return runCatching {
            api.getNewHouses(houseListReq)
        }.getOrElse { it.failure() }
    }

    suspend fun submitSublet(publishSubletReq: PublishSubletReq): Result<String> {
        return runCatching {
            api.addSublet(publishSubletReq)
        }.getOrElse { it.failure() }
    }

    /**
     * Counts the city's subway lines and area groups in parallel and returns true when either
     * count is above zero. A city with lines but no groups, or the reverse, counts as cached, so
     * neither initializedAreaSubways nor saveAreasAndSubways will fill in the missing half.
     */
    suspend fun hasAreaSubwayData(cityId: String): Boolean = coroutineScope {
        val subwayLineCountDeferred = async { database.subwayDao().countSubwayLines(cityId) }
        val areaGroupCountDeferred = async { database.areaDao().countAreaGroups(cityId) }

        val subwayLineCount = subwayLineCountDeferred.await()
        val areaGroupCount = areaGroupCountDeferred.await()

        subwayLineCount > 0 || areaGroupCount > 0
    }

    /**
     * Returns LiveData of the subway lines stored for cityId, read through subwayDao.
     */
    fun getAreas(cityId: String): LiveData<List<SubwayLine>> = subwayDao.getSubwayLines(cityId)

    /**
     * True once any city row is stored. initializedCity does not consult it, so callers decide
     * whether to skip the fetch.
     */
    suspend fun hasCityData(): Boolean = coroutineScope {
        val cityCount = async { database.cityDao().countCities() }
        cityCount.await() > 0
    }

    fun getSubwayStations(cityId: String, subwayLineId: String): LiveData<List<Subway>?> =
        subwayDao.getSubwayStations(cityId, subwayLineId)



    suspend fun tagList(): Result<List<TabResp>> {
        return try {
            api.getQaTags()
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    /**
     * 首页房源无限滚动 Pager
     */
    fun houseListPager(req: HouseListReq): Flow<PagingData<HouseListResp.House>> {
        return Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = { HomeHouseListPagingSource(this, req) }
        ).flow
    }

    // ==================== 工具方法 ====================
    private fun <T> toFailureResult(e: Throwable): Result<T> = when (e) {
        is SocketTimeoutException -> {  Result.failure(225388837, "连接超时",e)  }
        is ErrnoException -> {  Result.failure(225388837, "无网络连接",e)  }
        is IOException -> {  Result.failure(225388837, "网络连接失败",e)  }
        is HttpException -> {e.printStackTrace()
            // The branches are tested top to bottom. SocketTimeoutException is an IOException, so
            // it must stay above that branch to keep its own message. All branches share one
            // failure code, so callers tell causes apart only by message or throwable.
            // HttpException is only printed to the stack trace.
            Result.failure(225388837, "请求失败",e)  }
        is JsonParseException -> {CrashReport.postCatchedException(e)
            // Parse failures are also reported to Bugly through CrashReport before they are
            // mapped.
            Result.failure(225388837, "数据解析错误",e)  }
        is CancellationException -> throw e
        else -> {CrashReport.postCatchedException(e)
            // Anything not matched above ends here and is reported to Bugly. CancellationException
            // is rethrown one branch earlier, so it never reaches this fallback and coroutine
            // cancellation keeps propagating.
            Result.failure(225388837, "请求失败啦",e)
        }
    }

    /**
     * 房源详情
     */
    suspend fun houseDetail(req: HouseDetailReq): Result<HouseDetailResp> {
        return try {
            api.getHouseDetail(req)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    /**
     * 说说详情页投票
     * @param id 说说ID
     * @param vote 选项编号
     */
    suspend fun topicVote(id: String?, vote: Int): Result<IxdeViaResp.Topic> {
        return try {
            api.voteTopic(id, vote)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }



    /**
     * IM消息按钮回调服务器
     */
    suspend fun imBtnCallback(
        imReturnInfo: String,
        tagText: String?,
        clickType: String,
        agencyUserId: String,
        btnSource: String? = null
    ): Result<String> {
        // A null btnSource falls back to UserStore.mobile, read at call time. getAreaByTag and
        // submitCheckTag never pass a source, so they always send that value.
        return try {
            // 未传入时使用默认按钮来源
            val finalBtnSource = btnSource ?: UserStore.mobile

            val callbackResult = api.reportImButtonClick(
                imReturnInfo,
                tagText,
                clickType,
                agencyUserId,
                finalBtnSource  // 使用自动获取的来源
            )

            callbackResult
        } catch (e: Throwable) {

            toFailureResult(e)
        }
    }

    /**
     * 待我回答列表 Pager（无限滚动）
     */
    fun waitMyAnswerPager(): Flow<PagingData<WaitMyAnswerResp.Comment>> {
        return Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = { WaitMyAnswerPagingSource(this) }
        ).flow
    }

    suspend fun waitMyAnswerList(page: Int, pageSize: Int): Result<WaitMyAnswerResp> {
        return try {
            api.getWaitingAnswers(page, pageSize)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    /**
     * IM常用消息列表
     */
    suspend fun imCommonMsg(btnType: Int): Result<ImCommonMsgResp> {
        return try {
            api.getImCommonMessages(btnType)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    /**
     * IM详情信息
     */
    suspend fun imDetailInfo(
        chatRoomId: String,
        customerUid: String,
        assistantMsgId: String,
        cityAreaCode: String
    ): Result<ImDetailInfoResp> {
        return try {
            api.getImDetailInfo(
                chatRoomId,
                customerUid,
                assistantMsgId,
                cityAreaCode
            )
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    /**
     * 发布说说（Q&A）
     */
    suspend fun addComment(req: AddQACommentReq): Result<AddSubdistrictCommentResp> {
        return try {
            api.addQaComment(req)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    /**
     * 首页多区块聚合接口
     */
    suspend fun indexMain(): Result<IndexMainResp> {
        return try {
            api.getIndexMain()
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }


    /**
     * This overload is chosen by request type: AddSubdistrictQACommentReq goes to the subdistrict
     * comment endpoint, and AddQACommentReq to the general Q&A one.
     */
    suspend fun addComment(req: AddSubdistrictQACommentReq):com.lanmetor.dto.Result<AddSubdistrictCommentResp> {
        return try {
            api.addSubdistrictComment(req)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    /**
     * 优先读取本地缓存数据（Room数据库），存在则直接返回；
     * 若本地无数据，则从网络获取区域和地铁信息（异步协程）。
     *
     * @param cityId 城市ID
     */
    fun initializedAreaSubways(scope: CoroutineScope, cityId: String) {
        // Launches in scope and returns at once. The local check skips the network call when the
        // city is already cached, and saveAreasAndSubways repeats the check under the mutex.
        scope.launch {
            if (hasAreaSubwayData(cityId)) {
                return@launch
            }
            val resp = try {
                api.getAreaAndSubway(cityId)
            } catch (e: Throwable) {
                toFailureResult<SubwayAreaResp>(e)
            }
            // On success, null lists become empty lists, which still go through the save path.
            if (resp.isSuccessful) {
                val result = resp.result
                val area = result?.areaList ?: emptyList()
                val subway = result?.subwayList ?: emptyList()
                saveAreasAndSubways(scope, cityId, area, subway)
            } else {
                AppLogger.log("网络请求失败,code=${resp.code},msg=${resp.msg}")
                // Each retry is a fresh call that launches a new coroutine in scope after the
                // delay. Retries continue every three seconds until a request succeeds or scope is
                // cancelled, which also ends a pending delay.
                delay(3_000L)//请求失败，3秒后重试
                initializedAreaSubways(scope, cityId)
            }
        }
    }

    suspend fun addHouseClue(name: String, phone: String): Result<String> = try { api.addAgentClue(name, phone) } catch (e: Throwable) { toFailureResult(e) }

    /**
     * 从网络获取城市信息（异步协程），失败则3秒后重试。
     *
     */
    fun initializedCity(scope: CoroutineScope) {
        // Fetches the city list on every call, without checking hasCityData first, and saves it
        // through saveCitys. Failures are retried every three seconds, as in
        // initializedAreaSubways.
        scope.launch {
            val resp = try {
                api.getBusinessCities()
            } catch (e: Throwable) {
                toFailureResult(e)
            }
            if (resp.isSuccessful) {
                // A success with a null body saves an empty list.
                val cities = resp.result ?: emptyList()
                saveCitys(scope, cities)
            } else {
                AppLogger.log("网络请求失败,code=${resp.code},msg=${resp.msg}")
                delay(3_000L)//请求失败，3秒后重试
                initializedCity(scope)
            }
        }
    }

    /**
     * Flattens a GoldAgentResp.Operator into AgentVO and builds two display strings. The rank is
     * index + 1 when hasTop3 is true and 0 otherwise; for example, index 2 gives rank 3.
     * goodAtField is copied into a new mutable list. A null agencyUserId takes the second branch
     * of the info line.
     */
    fun buildOperatorItem(operator: GoldAgentResp.Operator, index: Int, hasTop3: Boolean): AgentVO {
        val infoBuilder = StringBuilder()
        val isHeZu = operator.agencyUserId?.startsWith("SaasKdy_") ?: false
        if (isHeZu) {
            // Example: an id with the SaasKdy_ prefix and a null activeDay produces "0活跃 ".
            infoBuilder.append(operator.activeDay ?: "0").append("活跃")
                .append(" ")
        } else {
            // Example: last7ServiceCnt 5 produces doneYears followed by "·带看5次 ", and a null count
            // is written as "0".
            infoBuilder.append(operator.doneYears).append("·带看").append(operator.last7ServiceCnt ?: "0").append("次")
                .append(" ")
        }
        return AgentVO(
            operator.agencyUserId,
            operator.agentScore,
            operator.dealCnt,
            operator.doneYears,
            operator.goodAtField?.toMutableList(),
            operator.headImg,
            operator.hireWay1Cnt,
            operator.hireWay2Cnt,
            operator.isAuth,
            operator.isCollect,
            operator.last7DealCnt,
            operator.last7ServiceCnt,
            operator.nickname,
            operator.operatorId,
            operator.operatorSort,
            operator.praiseCnt,
            operator.rentRate,
            if (hasTop3) index + 1 else 0,
            "整租${operator.hireWay1Cnt}套，合租${operator.hireWay2Cnt}套",
            infoBuilder.toString(),
            knowArea = operator.knowArea,
            showNews = operator.showNews,
            hasCard =operator.hasCard,
            activeDay =operator.activeDay,
            isOnline =operator.isOnline,
            last7AskCnt =operator.last7AskCnt,
            showLabels =operator.showLabels
        )
    }

    suspend fun joinGroup(tid: String): Result<String> = try { api.joinImGroup(tid) } catch (e: Throwable) { toFailureResult(e) }

    suspend fun allotUserWay(req: AllotUserWayReq): Result<AllotUserWayResp> = try { api.allotUserWay(req) } catch (e: Throwable) { toFailureResult(e) }

    suspend fun kdyHouseDetail(req: String): Result<KdyHouseDetail> = try { api.getKdyHouseDetail(req) } catch (e: Throwable) { toFailureResult(e) }

    /**
     * Not wrapped in try/catch: a network or parse exception reaches the caller directly, and the
     * bare response is returned instead of a Result.
     */
    suspend fun appCheckHost(): AppCheckHostResp = api.getAppCheckHost()

    suspend fun localSubletList(agentId: String?, token: String?, lastTime: Int, size: Int): Result<SubletListResp> = try { api.getLocalSublets(agentId, token, lastTime, size) } catch (e: Throwable) { toFailureResult(e) }

    /**
     * Looks up one cached Area by city and area id and returns the DAO's nullable result as is.
     */
    suspend fun queryLocalData(cityId: String, areaId: String): Area? {
        return areaDao.findArea(cityId, areaId)
    }


    suspend fun searchArea(cityId: String, keyword: String?): AreaGroup? =
        areaDao.findAreaGroup(cityId, keyword)

    fun observeAreasByCity(cityId: String): LiveData<List<AreaGroup>> =
        areaDao.observeByCity(cityId)

    fun observeSubdistricts(cityId: String, areaGroupId: String): LiveData<List<Area>?> =
        areaDao.observeByAreaGroup(cityId, areaGroupId)

    // Any failure of a remote call is turned into an error Result by toFailureResult.
    suspend fun mainHotSubdistrictList(
        req: HotSubdistrictListReq,
    ): Result<HotSubdistrictListResp> =
        try {
            api.getMainHotSubdistricts(req)
        } catch (e: Throwable) {
            toFailureResult(e)
        }

    suspend fun ixdeVia(
        cityId: String?,
        subdistrictId: String?,
        page: Int,
        pageSize: Int,
    ): Result<IxdeViaResp> =
        try {
            api.getLocalSays(cityId, subdistrictId, page, pageSize)
        } catch (e: Throwable) {
            toFailureResult(e)
        }

    suspend fun myQuestionList(page: Int, pageSize: Int): Result<MyQuestionResp> =
        try {
            api.getMyQuestions(page, pageSize)
        } catch (e: Throwable) {
            toFailureResult(e)
        }

    fun commentPager(): Flow<PagingData<MyQuestionResp.Comment>> =
        Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = { MyQuestionListPagingSource(this) },
        ).flow

    suspend fun cancelCollectSubdistrict(id: String): Result<String> =
        try {
            api.cancelCollectSubdistrict(id)
        } catch (e: Throwable) {
            toFailureResult(e)
        }

    suspend fun clickImTopBtn(
        type: Int,
        questionId: String,
        subDistrictId: String,
        status: String,
    ): Result<String> =
        try {
            api.clickImTopButton(type, questionId, subDistrictId, status)
        } catch (e: Throwable) {
            toFailureResult(e)
        }

    suspend fun atSomeOne(answerId: String, questionId: String): Result<String> =
        try {
            api.atSomeOne(answerId, questionId)
        } catch (e: Throwable) {
            toFailureResult(e)
        }

    suspend fun qaList(req: QAListReq): Result<QAListResp> =
        try {
            api.getQaComments(req)
        } catch (e: Throwable) {
            toFailureResult(e)
        }

    /**
     * Every PagingSource the factory creates gets the same req, so changing the filter needs a new
     * qaPager call.
     */
    fun qaPager(req: QAListReq): Flow<PagingData<QAListItemResp>> =
        Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = { QAListPagingSource(this, req) },
        ).flow

    suspend fun loginPush(cid: String): Result<String> =
        try {
            api.pushLogin(cid)
        } catch (e: Throwable) {
            toFailureResult(e)
        }

    /**
     * Delegates to loginPush, passing the registration id as cid, so both methods send the same
     * request and get the same error mapping.
     */
    suspend fun updateJpushId(registrationId: String) = loginPush(registrationId)

    suspend fun getFennoTo() = demandList()

    /**
     * Delegates to submitDemandInfo, so errors go through the failure extension rather than
     * toFailureResult.
     */
    suspend fun submitDemand(req: SubmitDemandReq) = submitDemandInfo(req)

    suspend fun collectOrCancel(req: CollectAgentReq) = collectAgent(req)

    /**
     * Same as initializedAreaSubways, so it does not force a refresh: nothing is fetched while any
     * area or subway rows exist for the city.
     */
    fun refreshCityData(scope: CoroutineScope, cityId: String) = initializedAreaSubways(scope, cityId)

    /**
     * 区域卡片、标签卡片的选择都经 IM 按钮回调（Im/imBtnCallback）报给服务器。
     */
    suspend fun getAreaByTag(imReturnInfo: String, tagText: String) = imBtnCallback(imReturnInfo, tagText, "", "")

    /**
     * Same call as getAreaByTag, with an empty clickType and agencyUserId and the default
     * btnSource.
     */
    suspend fun submitCheckTag(imReturnInfo: String, tagText: String) = imBtnCallback(imReturnInfo, tagText, "", "")

    /**
     * 按场景发IM消息（Im/sendImMsgByScene）：targetId 为经纪人，source 为入口；没给的字段按空串发送。
     */
    suspend fun sendMessageByScene(
        targetId: String,
        source: String,
        subdistrictId: String? = null,
        apartmentId: String? = null,
        blockId: String? = null,
        houseId: String? = null,
        areaId: String? = null,
        chatroomId: String? = null,
        question: String? = null,
    ): Result<String> = sendImMsgByScene(
        targetId, source, subdistrictId ?: "", apartmentId ?: "", blockId ?: "",
        houseId ?: "", areaId ?: "", "", chatroomId ?: "", question ?: ""
    )

    /**
     * Forwards only the subdistrict and area ids. The other optional fields of sendMessageByScene
     * stay null and are sent as empty strings.
     */
    suspend fun sendSubdistrictEntry(agencyUserId: String, sourceType: String, subdistrictId: String?, areaId: String?) =
        sendMessageByScene(agencyUserId, sourceType, subdistrictId, areaId = areaId)

    /**
     * callBusiness 和 subOrgId 没有对应的字段，不发送。
     */
    suspend fun sendMessage(
        targetId: String, entrance: String, subdistrictId: String?, callBusiness: String?,
        houseId: String?, areaId: String?, subOrgId: String?,
    ) = sendMessageByScene(targetId, entrance, subdistrictId, houseId = houseId, areaId = areaId)

    /**
     * 直接发给经纪人的一条消息（Im/sendImMsg）。
     */
    suspend fun sendImMessage(agencyUserId: String, content: String) = sendImMsg(agencyUserId, content, "", "")

    /**
     * 带入口的消息走 Im/sendImMsgByScene：toUserId 作需求ID，content 作问题，housingName 作区域ID，price 作地铁ID；extra、avatar 没有对应的字段。
     */
    suspend fun sendImMessage(
        agencyUserId: String?,
        entrance: String,
        subdistrictId: String?,
        toUserId: String? = null,
        extra: String? = null,
        houseId: String? = null,
        content: String? = null,
        avatar: String? = null,
        housingName: String? = null,
        price: String? = null,
    ) = sendImMsgByScene(
        agencyUserId ?: "", entrance, subdistrictId ?: "", "", toUserId ?: "",
        houseId ?: "", housingName ?: "", price ?: "", "", content ?: ""
    )

    suspend fun sendImMessageScene(
        agencyUserId: String?, entrance: String, subdistrictId: String?, toUserId: String?,
        extra: String?, houseId: String?, content: String?,
    ) = sendImMessage(agencyUserId, entrance, subdistrictId, toUserId, extra, houseId, housingName = content)

    /**
     * 视频页的咨询：按视频入口发场景消息；videoId、emModel、imUserId 没有对应的字段。
     */
    suspend fun sendImMsg(
        imAgentUserId: String?, videoId: String?, emModel: String?, imUserId: String?,
        houseId: String?, areaId: String?, videoEntrance: String?,
    ) = sendMessageByScene(imAgentUserId ?: "", videoEntrance ?: "", houseId = houseId, areaId = areaId)

}

/**
 * A cancellation is thrown on; HttpException maps to code 500 and any other Throwable to code 1. A null message becomes
 * "unknown exception".
 */
private inline fun <reified T> Throwable.failure(): Result<T> {
    // runCatching in the callers also catches cancellation. Rethrowing it here keeps a cancelled
    // coroutine from carrying on with a failure Result as if the request had only failed.
    if (this is CancellationException) throw this
    val msg = message ?: "unknown exception"
    return when (this) {
        is HttpException -> Result.failure(500, msg, this)
        else -> Result.failure(1, msg, this)
    }
}
