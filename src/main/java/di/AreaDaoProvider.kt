/*
 * Hands the component the AreaDao of the area and subway database.
 */
package di

import com.lanmetor.db.AreaSubwayDatabase
import dao.AreaDao

object AreaDaoProvider {
    @JvmStatic
    fun provide(database: AreaSubwayDatabase): AreaDao = database.areaDao()
}
