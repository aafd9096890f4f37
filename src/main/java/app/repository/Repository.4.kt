package app.repository

import app.api.ApiService
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.AgentUsersByLocation
import com.lanmetor.dto.FindHouseDemandResp
import com.lanmetor.dto.FindHouseStrategy
import com.lanmetor.dto.GetAgencyBySubdistrictResp
import com.lanmetor.dto.ImGroupInfoResp
import com.lanmetor.dto.ImUserInfoResp
import com.lanmetor.dto.MainVideoListResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.ShootListResp
import com.lanmetor.dto.SubdistrictDetailResp
import com.lanmetor.dto.SubdistrictPhotoListResp
import city.model.City
import gh.Lock
import yc.AreaDao
import yc.CityDao

// Suspend functions that fetch house demand, house strategy, agency, IM, shoot and
// subdistrict data from the API and wrap any failure in a Result.
class Repository constructor(
    private val api: ApiService,
    private val database: AreaSubwayDatabase,
    private val areaDao: AreaDao,
    private val cityDao: CityDao,
    private val cacheStore: Lock
) {

    // 获取 找房需求 列表
    suspend fun findHouseDemandList(): Result<FindHouseDemandResp> {
        // Any Throwable from the call, errors included, becomes an error Result through
        // toErrorResult, so callers get a Result and never an exception. The other API methods
        // here follow the same pattern.
        return try {
            // The demand list is read through demandAgencies, and its Result is returned
            // unchanged.
            val result = api.demandAgencies()
            result
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }
    }

    // 获取 找房策略
    suspend fun findHouseStrategy(areaCode: String, type: String): Result<FindHouseStrategy> {
        return try {
            // areaCode and type are passed on unchecked, so blank or empty values still reach the
            // API.
            val result = api.findHouseStrategy(areaCode, type)
            result
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }
    }


    // 聊天机器人
    suspend fun sendImMsgByRobot(content: String): Result<AgentUsersByLocation> {
        return try {
            api.sendImMsgByRobot(content)
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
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
            // Arguments are passed by position, so their order must match the api.sendImMsgByScene
            // parameters. Swapping two of these String values would still compile but send wrong
            // fields.
            api.sendImMsgByScene(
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
            throwable.toErrorResult()
        }
    }

    /**
     * 获取 视频 列表
     */
    suspend fun getAgencyListBySubdistrict(
        agencyId: String
    ): Result<MainVideoListResp> {
        return try {
            api.getAgencyListBySubdistrict(agencyId)
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }
    }

    /**
     * Reads the local city table rather than the API and has no try. A failure from cityDao
     * reaches the caller as an exception, not a Result.
     */
    suspend fun getLocalList(): List<City> {
        return  cityDao.getAll()
    }

    suspend fun shootList(): Result<ShootListResp> {
        return try {
            api.shootList()
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }
    }


    suspend fun getImGroupInfo(conversationId: String): Result<ImGroupInfoResp> {
        return try {
            api.getImGroupInfo(conversationId)
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }
    }

    suspend fun subdistrictAlbum(id: String): Result<SubdistrictPhotoListResp> {
        return try {
            api.subdistrictAlbum(id)
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }
    }

    suspend fun getImUser(groupId: String): Result<ImUserInfoResp> {
        return try {
            api.getImUser(groupId)
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }
    }


    /**
     * 小区详情
     */
    suspend fun subdistrictDetail(id: String): Result<SubdistrictDetailResp> {
        return try {
            api.subdistrictDetail(id)
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }
    }

    /**
     * 根据小区 获取 经纪人
     */
    suspend fun getAgencyBySubdistrict(@ai.c_2("subdistrict_id") subdistrict_id: String): Result<GetAgencyBySubdistrictResp> {
        return try {
            api.getAgencyBySubdistrict(subdistrict_id)
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }
    }

}
