package app.repository

import agent.vo.AgentVO
import agent.vo.AgentVOListWrapper
import androidx.lifecycle.LiveData
import app.api.ApiService
import city.model.Subway
import city.model.SubwayLine
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.AgentListReq
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.GoldAgentResp
import com.lanmetor.dto.HouseListReq
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.PublishSubletReq
import com.lanmetor.dto.Result
import com.lanmetor.dto.SubletPopResp
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.dto.UserInfoResp
import com.lanmetor.dto.UserSettingResp
import gh.b_2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import dao.AreaDao
import dao.CityDao
import dao.SubwayDao
import retrofit2.HttpException

class Repository private constructor (
    private val api: ApiService,
    private val database: AreaSubwayDatabase,
    private val areaDao: AreaDao,
    private val subwayDao: SubwayDao,
    private val cityDao: CityDao,
    private val cacheStore: b_2
) {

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


    suspend fun goldAgentList(agentListReq: AgentListReq): Result<AgentVOListWrapper> {
        // A thrown error becomes a failed Result here rather than propagating, so the wrapper
        // below is always built.
        val originResult = try {
            api.getGoodOperators(agentListReq)
        } catch (e: Throwable) {
            e.failure<GoldAgentResp>()
        }

        // Operators are only mapped when the response is successful. A null operatorList also
        // yields an empty list.
        val goodOperators = if (originResult.isSuccessful) {
            buildList {
                // A null or empty goodAtField counts as no filter. Every item then shows the hot
                // content instead of contentField.
                val hasGoodAt = !agentListReq.goodAtField.isNullOrEmpty()
                val operatorList = originResult.result?.operatorList
                if (operatorList != null) {
                    // The index is the operator's position in the response list, passed through
                    // for the head portrait choice.
                    operatorList.forEachIndexed { index, operator ->
                        val item = buildOperatorItem(operator, index, hasGoodAt)
                        add(item)
                    }
                }
            }
        } else emptyList()

        val goldAgent = originResult.result
        val agentVOListWrapper = AgentVOListWrapper(
            operatorVOList = goodOperators,
            quickQuestionList = goldAgent?.quickQuestion ?: emptyList(),
            title = goldAgent?.title,
            pageTitle = goldAgent?.pageTitle,
            pageCard = goldAgent?.pageCard,
            searchSubwayId = goldAgent?.searchSubwayId,
            searchAreaId = goldAgent?.searchAreaId
        )
        // The code and msg come from the original response, so a failed call still returns a
        // non-null wrapper with an empty operator list and null page fields. Callers must check
        // the code, not whether result is null.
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
     * Both counts run concurrently. A city counts as having data if either its subway lines or its
     * area groups are non-empty.
     */
    suspend fun hasAreaSubwayData(cityId: String): Boolean = coroutineScope {
        val subwayLineCountDeferred = async { database.subwayDao().countSubwayLines(cityId) }
        val areaGroupCountDeferred = async { database.areaDao().countAreaGroups(cityId) }

        val subwayLineCount = subwayLineCountDeferred.await()
        val areaGroupCount = areaGroupCountDeferred.await()

        subwayLineCount > 0 || areaGroupCount > 0
    }

    fun getAreas(cityId: String): LiveData<List<SubwayLine>> = subwayDao.getSubwayLines(cityId)

    suspend fun hasCityData(): Boolean = coroutineScope {
        val cityCount = async { database.cityDao().countCities() }
        cityCount.await() > 0
    }

    fun getSubwayStations(cityId: String, subwayLineId: String): LiveData<List<Subway>> =
        subwayDao.getSubwayStations(cityId, subwayLineId)

    companion object {

    }
}

/**
 * 将 [GoldAgentResp.Operator] 转换为列表项模型，并按是否存在 [hasGoodAt] 决定展示最热内容还是热销标签。
 */
private fun buildOperatorItem(
    operator: GoldAgentResp.Operator,
    index: Int,
    hasGoodAt: Boolean
): AgentVO {
    val headPortrait = Utils.pickHeadPortrait(operator.operatorPic, index)
    return AgentVO(
        operatorResp = operator,
        headPortrait = headPortrait,
        operatorName = operator.friendName,
        qaCount = operator.qaCount,
        serviceTime = operator.serviceTime,
        serviceImage = operator.serviceImage,
        serviceIntrodution = if (operator.intrudcuitonField.isNullOrEmpty()) {
            "这位房产经纪人没有填写信息"
        } else {
            operator.intrudcuitonField
        },
        businessOperatorImg = operator.businessOperatorImg,
        partContent = if (hasGoodAt) {
            operator.contentField
        } else {
            operator.hotResp?.content
        },
        partContentImage = if (hasGoodAt) {
            // With a goodAt filter, no image is ever shown alongside contentField.
            null
        } else {
            operator.hotResp?.pic
        }
    )
}

/**
 * HttpException maps to code 500 and any other Throwable to code 1. A null message becomes
 * "unknown exception".
 */
private inline fun <reified T> Throwable.failure(): Result<T> {
    val msg = message ?: "unknown exception"
    return when (this) {
        is HttpException -> Result(500, msg)
        else -> Result(1, msg)
    }
}
