package app.repository

import agent.vo.AgentVO
import android.content.Context
import app.api.ApiService
import app.dao.AreaDao
import app.dao.CityDao
import app.dao.SubwayDao
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.AddSubdistrictCommentResp
import com.lanmetor.dto.AddSubdistrictQACommentReq
import com.lanmetor.dto.AllotUserWayReq
import com.lanmetor.dto.AllotUserWayResp
import com.lanmetor.dto.AppCheckHostResp
import com.lanmetor.dto.GoldAgentResp
import com.lanmetor.dto.KdyHouseDetail
import com.lanmetor.dto.Result
import com.lanmetor.dto.SubletListResp
import com.lanmetor.dto.SubwayAreaResp
import logging.AppLogger
import city.model.Area
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class Repository( appContext: Context) {

    companion object

    private val cacheStore = Mutex()
    /**
     * The database and its DAOs are obtained once, when the repository is constructed.
     */
    private val database: AreaSubwayDatabase = AreaSubwayDatabase.getDatabase(appContext)
    private val areaDao: AreaDao = database.areaDao()
    private val subwayDao: SubwayDao = database.subwayDao()
    private val cityDao: CityDao = database.cityDao()

    suspend fun addComment(req: AddSubdistrictQACommentReq):com.lanmetor.dto.Result<AddSubdistrictCommentResp> {
        return try {
            api.addSubdistrictComment(req)
        } catch (e: Throwable) {
            m(e)
        }
    }

    /**
     * 优先读取本地缓存数据（Room数据库），存在则直接返回；
     * 若本地无数据，则从网络获取区域和地铁信息（异步协程）。
     *
     * @param cityId 城市ID
     */
    fun initializedAreaSubways(scope: CoroutineScope, cityId: String) {
        scope.launch {
            // A city that already has stored data skips the network entirely, so a retry that
            // finds data saved meanwhile also stops here.
            if (hasAreaSubways(cityId)) {
                return@launch
            }
            val resp = try {
                api.getAreaAndSubway(cityId)
            } catch (e: Throwable) {
                m<SubwayAreaResp>(e)
            }
            if (resp.isSuccessful) {
                val result = resp.result
                // A successful response with no result still gets saved, as empty area and subway
                // lists.
                val area = result?.areaList ?: emptyList()
                val subway = result?.subwayList ?: emptyList()
                saveAreasAndSubways(scope, cityId, area, subway)
            } else {
                AppLogger.log("网络请求失败,code=${resp.code},msg=${resp.msg}")
                // On failure this relaunches itself in the same scope every 3 seconds with no
                // limit, so it keeps retrying until a response succeeds or the scope is cancelled.
                delay(3_000L)//请求失败，3秒后重试
                initializedAreaSubways(scope, cityId)
            }
        }
    }

    suspend fun addZhaofangjunClue(name: String, phone: String): Result<String> = try { api.addAgentClue(name, phone) } catch (e: Throwable) { m(e) }

    /**
     * 从网络获取城市信息（异步协程），失败则3秒后重试。
     *
     */
    fun initializedCity(scope: CoroutineScope) {
        scope.launch {
            val resp = try {
                api.getBusinessCities()
            } catch (e: Throwable) {
                m(e)
            }
            if (resp.isSuccessful) {
                val cities = resp.result ?: emptyList()
                saveCities(scope, cities)
            } else {
                AppLogger.log("网络请求失败,code=${resp.code},msg=${resp.msg}")
                // Retries every 3 seconds without limit until success or scope cancellation; there
                // is no cache check, so each call always goes to the network.
                delay(3_000L)//请求失败，3秒后重试
                initializedCity(scope)
            }
        }
    }

    fun buildOperatorItem(operator: GoldAgentResp.Operator, index: Int, hasTop3: Boolean): AgentVO {
        val infoBuilder = StringBuilder()
        // Only ids starting with "SaasKdy_" get the active-day text; a null id takes the
        // viewing-count text.
        val isHeZu = operator.agencyUserId?.startsWith("SaasKdy_") ?: false
        if (isHeZu) {
            infoBuilder.append(operator.activeDay ?: "0").append("活跃")
                .append(" ")
        } else {
            infoBuilder.append(operator.doneYears).append("·带看").append(operator.last7ServiceCnt ?: "0").append("次")
                .append(" ")
        }
        return AgentVO(
            operator.agencyUserId,
            operator.agentScore,
            operator.dealCnt,
            operator.doneYears,
            operator.goodAtField,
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
            online =operator.isOnline,
            last7AskCnt =operator.last7AskCnt,
            showLabels =operator.showLabels
        )
    }

    suspend fun joinGroup(tid: String): Result<String> = try { api.joinImGroup(tid) } catch (e: Throwable) { m(e) }

    suspend fun allotUserWay(req: AllotUserWayReq): Result<AllotUserWayResp> = try { api.allotUserWay(req) } catch (e: Throwable) { m(e) }

    suspend fun kdyHouseDetail(req: String): Result<KdyHouseDetail> = try { api.getKdyHouseDetail(req) } catch (e: Throwable) { m(e) }

    /**
     * Unlike the other calls here, exceptions are not caught and reach the caller.
     */
    suspend fun appCheckHost(): AppCheckHostResp = api.getAppCheckHost()

    suspend fun localSubletList(agentId: String?, token: String?, lastTime: Int, size: Int): Result<SubletListResp> = try { api.getLocalSublets(agentId, token, lastTime, size) } catch (e: Throwable) { m(e) }

    suspend fun queryLocalData(name: String, city: String): Area? {
        return areaDao.findArea(name, city)
    }

    private val api: ApiService =Api
}
