package app.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.ApiService
import cache.CacheStore
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.HotSubdistrictListReq
import com.lanmetor.dto.HotSubdistrictListResp
import com.lanmetor.dto.IxdeViaResp
import com.lanmetor.dto.MyQuestionResp
import com.lanmetor.dto.QAListItemResp
import com.lanmetor.dto.QAListReq
import com.lanmetor.dto.QAListResp
import com.lanmetor.dto.Result
import dao.AreaDao
import dao.CityDao
import kotlinx.coroutines.flow.Flow
import city.model.Area
import city.model.AreaGroup

/**
 * Remote calls here return a Result and do not throw; the area queries read through the DAOs.
 */
class Repository(
    private val api: ApiService,
    private val database: AreaSubwayDatabase,
    private val areaDao: AreaDao,
    private val cityDao: CityDao,
    private val cacheStore: CacheStore,
) {

    suspend fun searchArea(cityId: String, keyword: String?): AreaGroup? =
        areaDao.findAreaGroup(cityId, keyword)

    fun observeAreasByCity(cityId: String): LiveData<List<AreaGroup>> =
        areaDao.observeByCity(cityId)

    fun observeAreasByGroup(cityId: String, areaGroupId: String): LiveData<List<Area>> =
        areaDao.observeByAreaGroup(cityId, areaGroupId)

    // Any failure of a remote call is turned into an error Result by handleException.
    suspend fun mainHotSubdistrictList(
        req: HotSubdistrictListReq,
    ): Result<HotSubdistrictListResp> =
        try {
            api.getMainHotSubdistricts(req)
        } catch (e: Throwable) {
            handleException(e)
        }

    suspend fun ixdeVia(
        cityId: String,
        subdistrictId: String,
        page: Int,
        pageSize: Int,
    ): Result<IxdeViaResp> =
        try {
            api.getLocalSays(cityId, subdistrictId, page, pageSize)
        } catch (e: Throwable) {
            handleException(e)
        }

    suspend fun myQuestionList(page: Int, pageSize: Int): Result<MyQuestionResp> =
        try {
            api.getMyQuestions(page, pageSize)
        } catch (e: Throwable) {
            handleException(e)
        }

    /**
     * Setting initialLoadSize to the page size overrides Paging's default of three pages, so the
     * first load also asks for 20 items.
     */
    fun commentPager(): Flow<PagingData<MyQuestionResp.Comment>> =
        Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = { CommentPagerSource(this) },
        ).flow

    suspend fun cancelCollectSubdistrict(id: String): Result<String> =
        try {
            api.cancelCollectSubdistrict(id)
        } catch (e: Throwable) {
            handleException(e)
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
            handleException(e)
        }

    suspend fun atSomeOne(answerId: String, questionId: String): Result<String> =
        try {
            api.atSomeOne(answerId, questionId)
        } catch (e: Throwable) {
            handleException(e)
        }

    suspend fun qaList(req: QAListReq): Result<QAListResp> =
        try {
            api.getQaComments(req)
        } catch (e: Throwable) {
            handleException(e)
        }

    /**
     * Every source this pager builds reuses the same req, so showing results for other request
     * values needs a new call to qaPager.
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
            handleException(e)
        }

    companion object
}
