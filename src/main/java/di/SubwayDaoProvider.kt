/*
 * Supplies the dependency graph with the SubwayDao taken from AreaSubwayDatabase.
 */
package di

import com.lanmetor.db.AreaSubwayDatabase
import dao.SubwayDao

object SubwayDaoProvider {
    @JvmStatic
    fun provide(database: AreaSubwayDatabase): SubwayDao = database.subwayDao()
}
