package app.repository

import android.system.ErrnoException
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.ApiService
import app.db.AreaDao
import app.db.AreaVersionDao
import app.db.CityDao
import app.util.AppPrefs
import com.tencent.bugly.crashreport.CrashReport
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.AddQACommentReq
import com.lanmetor.dto.AddSubdistrictCommentResp
import com.lanmetor.dto.HouseDetailReq
import com.lanmetor.dto.HouseDetailResp
import com.lanmetor.dto.HouseListReq
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.ImCommonMsgResp
import com.lanmetor.dto.ImDetailInfoResp
import com.lanmetor.dto.IndexMainResp
import com.lanmetor.dto.IxdeViaResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.TabResp
import com.lanmetor.dto.WaitMyAnswerResp
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * 仓库层：统一管理数据源（远程 + 本地）
 */
class Repository(
    private val api: ApiService,

    private val database: AreaSubwayDatabase,
    private val areaDao: AreaDao,
    private val cityDao: CityDao,
    private val versionDao: AreaVersionDao,
    private val updateLock: gh.b_2
) {

    private val cacheStore = DefaultCityCacheStore(database, areaDao, cityDao)


    suspend fun tagList(): Result<List<TabResp>> {
        return try {
            api.getQaTags()
        } catch (e: Throwable) {
            // Catching Throwable also catches Errors and coroutine cancellation. toFailureResult
            // rethrows cancellation so the caller's coroutine still stops, and wraps everything
            // else in a failure Result with one shared code. SocketTimeoutException is an
            // IOException, so its branch must stay above the IOException branch, or timeouts would
            // get the generic network message.
            toFailureResult(e)
        }
    }

    /**
     * 首页房源无限滚动 Pager
     */
    fun houseListPager(req: HouseListReq): Flow<PagingData<HouseListResp.House>> {
        // initialLoadSize matches pageSize, so the first load is not the library's default of
        // three pages and every load asks for 20 items. The factory builds a new source on each
        // invalidation, always with the same req.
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
        is yh.j_2 -> {e.printStackTrace()
            // This type is only printed, not sent to crash reporting.
            Result.failure(225388837, "请求失败",e)  }
        is wa.o_2 -> {CrashReport.postCatchedException(e)
            // Parse failures are reported to Bugly and still returned as a failure.
            Result.failure(225388837, "数据解析错误",e)  }
        is CancellationException -> throw e
        else -> {CrashReport.postCatchedException(e)
            // Any other throwable, Errors included, is reported and returned as a failure rather
            // than thrown.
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
     * @param qaId 说说ID
     * @param optionNo 选项编号
     */
    suspend fun topicVote(qaId: String, optionNo: Int): Result<IxdeViaResp.Topic> {
        return try {
            api.voteTopic(qaId, optionNo)
        } catch (e: Throwable) {
            toFailureResult(e)
        }
    }



    /**
     * IM消息按钮回调服务器
     */
    suspend fun imBtnCallback(
        chatType: String,
        chatRoomId: String,
        customerUid: String,
        assistantMsgId: String,
        btnSource: String? = null
    ): Result<String> {
        return try {
            // 未传入时使用默认按钮来源
            val finalBtnSource = btnSource ?: AppPrefs.getDefaultSource()

            val callbackResult = api.reportImButtonClick(
                chatType = chatType,
                chatRoomId = chatRoomId,
                customerUid = customerUid,
                assistantMsgId = assistantMsgId,
                btnSource = finalBtnSource  // 使用自动获取的来源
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
        // Same 20-item sizing as houseListPager.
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
                chatRoomId = chatRoomId,
                customerUid = customerUid,
                assistantMsgId = assistantMsgId,
                cityAreaCode = cityAreaCode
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

    companion object
}
