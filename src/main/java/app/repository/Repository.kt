package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.ApiService
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.AgentListReq
import com.lanmetor.dto.CollectAgentReq
import com.lanmetor.dto.CollectedAgentListResp
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.QueryAgentInfoCardResp
import com.lanmetor.dto.QueryAgentMobileReq
import com.lanmetor.dto.QueryAgentMobileResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.RongCloudTokenResp
import agent.vo.AgentListVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import dao.AreaDao
import dao.CityDao
import dao.SubwayDao

class Repository(
    private val apiService: ApiService,

    // 数据库与 DAO
    private val db: AreaSubwayDatabase,
    private val areaDao: AreaDao,
    private val subwayDao: SubwayDao,
    private val cityDao: CityDao,

) {
    private val cacheStore = Mutex()

    // 公开 API

    suspend fun queryAgentInfoCard(agencyUserId: String): Result<QueryAgentInfoCardResp> = try {
        apiService.getAgencyCardInfo(agencyUserId)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    suspend fun collectAgent(req: CollectAgentReq): Result<String> = try {
        apiService.collectAgent(req)
    } catch (e: Throwable) {
        toFailureResult(e)
    }


    suspend fun queryAgentMobile(req: QueryAgentMobileReq): Result<QueryAgentMobileResp> = try {
        apiService.connectOperator(req)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    suspend fun collectSubdistrict(subdistrictId: String): Result<String> = try {
        apiService.addCollectSubdistrict(subdistrictId)
    } catch (e: Throwable) {
        toFailureResult(e)
    }

    /**
     * Failures come back as a Result carrying code and msg; an empty AgentListVO is still
     * returned, so callers must check the code rather than null.
     */
    suspend fun queryOperatorList(req: AgentListReq): Result<AgentListVO> {
        val result = try {
            apiService.getOperatorList(req)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
        // The operator list and rent list are filled only on success; on failure both are empty.
        val items = if (result.isSuccessful) {
            buildList {
                // The list index is passed on as each item's position.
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
        // Quick questions and the random operator are read whatever isSuccessful says, so a failed
        // response that still carries a body keeps them.
        val quickQuestion = result.result?.quickQuestion ?: emptyList()
        val randOperator = result.result?.randOperator?.agencyUserId
        return Result(
            result.code,
            result.msg,
            AgentListVO(
                operatorList = items,
                rentList = rentList,
                quickQuestionList = quickQuestion,
                randOperatorAgencyUserId = randOperator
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
            apiService.getImToken()
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

    suspend fun collectedAgentList(page: Int, pageSize: Int): Result<CollectedAgentListResp> {
        return try {
            apiService.getTalsaTec(page, pageSize)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }


    suspend fun recHouseList(id: String): Result<HouseListResp> {
        return try {
            apiService.searchRecHouses(id)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }

}
