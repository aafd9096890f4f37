/*
 * Builds the area and subway database from the given context.
 */
package di

import android.content.Context
import com.lanmetor.db.AreaSubwayDatabase

object DatabaseProvider {
    @JvmStatic
    fun provide(context: Context): AreaSubwayDatabase = AreaSubwayDatabase.create(context)
}
