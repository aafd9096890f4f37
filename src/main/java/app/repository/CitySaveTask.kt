package app.repository

import com.lanmetor.dto.BusinessCityResp

/**
 * Passes the list to saveBusinessCitys unchanged; an empty list is forwarded too.
 */
suspend fun Repository.citySaveTask(citys: List<BusinessCityResp>) = saveBusinessCitys(citys)
