/*
 * Hands the component the CityDao of the area and subway database.
 */
package di

import com.lanmetor.db.AreaSubwayDatabase
import dao.CityDao

object CityDaoProvider {
    @JvmStatic
    fun provide(database: AreaSubwayDatabase): CityDao = database.cityDao()
}
