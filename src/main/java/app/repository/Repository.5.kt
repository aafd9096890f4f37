package app.repository

import agent.vo.AgentListVO
import agent.vo.AgentVO
import app.api.ApiService
import app.db.AreaDao
import app.db.CityDao
import app.db.SubwayDao
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.AgentUsersByLocation
import com.lanmetor.dto.GetRentInfoNewReq
import com.lanmetor.dto.KdyNearSubdistrictList
import com.lanmetor.dto.ListWrapper
import com.lanmetor.dto.MySubletListItemResp
import com.lanmetor.dto.QuickQuestionsResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.SubdistrictListResp
import com.lanmetor.dto.SubdistrictQAListReq
import com.lanmetor.dto.SubdistrictQAResp
import com.lanmetor.dto.SubdistrictVideoDetailResp
import com.lanmetor.dto.SubletDetailResp
import com.lanmetor.dto.UploadInitDataResp
import java.util.ArrayList

/**
 * Wraps API calls so that thrown errors come back as a Result from handleError instead of
 * propagating.
 */
class Repository internal constructor(
    private val api: ApiService,
    private val database: AreaSubwayDatabase,
    private val areaDao: AreaDao,
    private val subwayDao: SubwayDao,
    private val cityDao: CityDao,
    private val cacheStore: gh.b_2,
) {

    suspend fun getNearAgentList(longitude: String, latitude: String): Result<AgentUsersByLocation> = try {
        api.getNearAgentList(longitude, latitude)
    } catch (e: Throwable) {
        handleError(e)
    }

    suspend fun subdistrictQAList(request: SubdistrictQAListReq): Result<SubdistrictQAResp> {
        val result: Result<SubdistrictQAResp> = try {
            api.subdistrictQAList(request)
        } catch (e: Throwable) {
            handleError(e)
        }
        // A failed response, or a successful one with no body, is returned unchanged.
        if (result.isSuccessful() && result.result != null) {
            val comments = ArrayList<SubdistrictQAResp.Comment>()
            for (comment in result.result.commentList) {
                val subComments = ArrayList<SubdistrictQAResp.SubComment>()
                val subCommentList = comment.subComment
                if (subCommentList != null) {
                    for (subComment in subCommentList) {
                        // link each sub comment back to its parent comment
                        subComments.add(subComment.copy(parentComment = comment))
                    }
                }
                // A null sub comment list becomes an empty one, so every rebuilt comment carries a
                // non-null list.
                comments.add(comment.copy(subComment = subComments))
            }
            // Keeps the server message and replaces only the comment list.
            return Result.success(result.result.copy(commentList = comments), result.msg)
        }
        return result
    }

    suspend fun getNearSubdistrict(longitude: String, latitude: String): Result<KdyNearSubdistrictList> = try {
        api.getNearSubdistrict(longitude, latitude)
    } catch (e: Throwable) {
        handleError(e)
    }

    suspend fun subdistrictSearch(keyword: String, cityId: String): Result<ListWrapper<SubdistrictListResp>> = try {
        api.subdistrictSearch(keyword, cityId)
    } catch (e: Throwable) {
        handleError(e)
    }

    fun getUploadInitData(): yh.b_2<Result<UploadInitDataResp>> = api.getUploadInitData()

    suspend fun subdistrictVideoDetail(
        subdistrictId: String,
        videoId: String,
        longitude: String,
        latitude: String,
    ): Result<SubdistrictVideoDetailResp> = try {
        api.subdistrictVideoDetail(subdistrictId, videoId, longitude, latitude)
    } catch (e: Throwable) {
        handleError(e)
    }

    suspend fun getQuestions(): Result<QuickQuestionsResp> = try {
        api.getQuestions()
    } catch (e: Throwable) {
        handleError(e)
    }

    suspend fun subletDetail(subletId: String): Result<SubletDetailResp> = try {
        api.subletDetail(subletId)
    } catch (e: Throwable) {
        handleError(e)
    }

    suspend fun getRentInfoNew(request: GetRentInfoNewReq): Result<AgentListVO> {
        val result = try {
            api.getRentInfoNew(request)
        } catch (e: Throwable) {
            handleError(e)
        }
        // Rent listings are used only on success, but the quick questions and operator id below
        // are read from any body that is present.
        val rentInfo = if (result.isSuccessful()) {
            result.result?.rentInfo ?: emptyList()
        } else {
            emptyList()
        }
        // The agent list is always empty here.
        val agents = emptyList<AgentVO>()
        val quickQuestion = result.result?.quickQuestion ?: emptyList()
        val agencyUserId = result.result?.randOperator?.agencyUserId
        val data = AgentListVO(agents, rentInfo, quickQuestion, agencyUserId)
        // Passes the response code and message through, so even a failed call yields an
        // AgentListVO.
        return Result(result.code, result.msg, data)
    }

    suspend fun subletList(): Result<List<MySubletListItemResp>> {
        val result = try {
            api.subletList()
        } catch (e: Throwable) {
            handleError(e)
        }
        return if (result.isSuccessful()) {
            // A successful response with no list becomes an empty list.
            Result.success(result.result?.list ?: emptyList(), result.msg)
        } else {
            // Carries the original code, message and throwable over to the new result type.
            Result.failure(result.code, result.msg, result.throwable)
        }
    }

    companion object
}
