package app.repository

import com.lanmetor.db.AreaDao
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.db.CityDao
import com.lanmetor.db.SubwayDao
import com.lanmetor.dto.BusinessCityResp
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.PublishSubletReq
import com.lanmetor.dto.Result
import com.lanmetor.dto.SaveUserInfoResp
import com.lanmetor.dto.SearchSubdistrictAgentResp
import com.lanmetor.dto.SubmitUserInfoReq
import com.lanmetor.dto.SubwayLineResp
import app.api.ApiService
import city.model.City
import city.model.Subway
import city.model.SubwayLine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class Repository(
    val api: ApiService,
    private val database: AreaSubwayDatabase,
    private val areaDao: AreaDao,
    private val subwayDao: SubwayDao,
    private val cityDao: CityDao,
    private val cacheStore: Mutex,
) {

    /**
     * Any Throwable from the API call is turned into a Result by handleError, so callers get a
     * Result rather than an exception. The wrappers below follow the same pattern.
     */
    suspend fun demandList() : Result<FennoToResp>{
        return try {
            api.getFennoTo()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    suspend fun delSublet(subletId: String) : Result<String>{
        return try {
            api.deleteSublet(subletId)
        } catch (e: Throwable) {
            handleError(e)
        }
    }


    suspend fun editSublet(req: PublishSubletReq) : Result<String>{
        return try {
            api.editSublet(req)
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    suspend fun sendImMsg(userId: String, targetId: String, msg: String, sessionId: String) : Result<String>{
        return try {
            api.sendImMessage(userId, targetId, msg, sessionId)
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    suspend fun saveCitys(scope: CoroutineScope, list: List<BusinessCityResp>) {

        // The transaction call is made on Dispatchers.IO, not on the caller's dispatcher.
        withContext(Dispatchers.IO) {

            database.runInTransaction(Runnable {
                // The save runs in the caller's scope, guarded by the mutex
                scope.launch {
                    cacheStore.lock()
                    try {
                        launch {
                            saveBusinessCitys(list)
                        }
                    } finally {
                        cacheStore.unlock()
                    }
                }
            })
        }
    }

    suspend fun searchSubdistrictAgent(subdistrictName: String) : Result<SearchSubdistrictAgentResp> {
        return try {
            api.searchSubdistrictAgents(subdistrictName)
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    suspend fun editUserInfo(req: SubmitUserInfoReq) : Result<SaveUserInfoResp> {
        return try {
            api.editUserInfo(req)
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    suspend fun editSetting(msg: String) : Result<String> {
        return try {
            api.editUserSetting(msg)
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * A null cityName becomes "" and a null isBusiness becomes "1". cityId is passed through
     * unchanged. An empty input still calls insertCities, with an empty list.
     */
    suspend fun saveBusinessCitys(it: List<BusinessCityResp>) {
        val list = mutableListOf<City>()
        it.forEach {
            list.add(City(cityId = it.cityId, cityName = it.cityName?: "", isBusiness = it.isBusiness?: "1"))
        }

        cityDao.insertCities(list)
    }

    /**
     * Every line and station is stored under the given cityId, not a city from the response.
     */
    suspend fun saveSubwayLines(cityId: String, it: List<SubwayLineResp>) {
        val list = mutableListOf<SubwayLine>()
        it.forEach {
            list.add(SubwayLine(subwayLineId = it.id, subwayLineName = it.name, cityId = cityId))

            val list1 = mutableListOf<Subway>()
            it.subways.forEach {
                list1.add(
                    Subway(
                        subwayId = it.id, cityId = cityId, subwayLineId = it.fid,
                        subwayName = it.name, areaId = it.areaId, lon = it.lon, lat = it.lat,
                        subwayPinyin = it.subwayPinyin
                    )
                )
            }

            // There is one station insert per line. Three lines give three station inserts, then
            // one insert for all line rows.
            subwayDao.insertSubways(list1)
        }

        subwayDao.insertSubwayLines(list)
    }

}
