/*
 * Room DAO over the subway_line and subway tables, scoped by cityId, with a count of a city's
 * lines, replace-on-conflict inserts and LiveData lists in _id order.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import city.model.Subway
import city.model.SubwayLine

/**
 * 地铁线路与站点的本地缓存
 */
@Dao
interface SubwayDao {

    @Query("SELECT COUNT(*) FROM subway_line WHERE cityId = :cityId")
    fun countSubwayLines(cityId: String): Int

    /**
     * REPLACE overwrites a row with the same key rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubways(subways: List<Subway>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubwayLines(subwayLines: List<SubwayLine>)

    /**
     * The LiveData reruns the query and emits again when subway_line changes.
     */
    @Query("SELECT * FROM subway_line WHERE cityId = :cityId ORDER BY _id")
    fun getSubwayLines(cityId: String): LiveData<List<SubwayLine>>

    /**
     * 站点的 fid 是它所在线路的 id
     */
    @Query("SELECT * FROM subway WHERE cityId = :cityId AND fid = :subwayLineId ORDER BY _id")
    fun getSubwayStations(cityId: String, subwayLineId: String): LiveData<List<Subway>?>
}
