/*
 * Room DAO over the area and area_group tables, every query scoped by cityId. The count gives how
 * many groups a city has stored, zero when none. The two inserts overwrite clashing rows, and the
 * observe queries return LiveData lists in _id order.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import city.model.Area
import city.model.AreaGroup

/**
 * 区域（行政区）与商圈的本地缓存
 */
@Dao
interface AreaDao {

    /**
     * Zero means nothing is stored yet for that city.
     */
    @Query("SELECT COUNT(*) FROM area_group WHERE cityId = :cityId")
    fun countAreaGroups(cityId: String): Int

    /**
     * REPLACE deletes a row that clashes on a key and inserts the new one, so reloading a city
     * refreshes its rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAreas(areas: List<Area>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAreaGroups(areaGroups: List<AreaGroup>)

    /**
     * LIMIT 1 gives the first match, or null when none matches.
     */
    @Query("SELECT * FROM area WHERE cityId = :cityId AND areaId = :areaId LIMIT 1")
    fun findArea(cityId: String, areaId: String): Area?

    @Query("SELECT * FROM area_group WHERE cityId = :cityId AND areaId = :areaGroupId LIMIT 1")
    fun findAreaGroup(cityId: String, areaGroupId: String?): AreaGroup?

    @Query("SELECT * FROM area_group WHERE cityId = :cityId ORDER BY _id")
    fun observeByCity(cityId: String): LiveData<List<AreaGroup>>

    /**
     * 商圈的 fid 是它所属区域的 id
     */
    @Query("SELECT * FROM area WHERE cityId = :cityId AND fid = :areaGroupId ORDER BY _id")
    fun observeByAreaGroup(cityId: String, areaGroupId: String): LiveData<List<Area>?>
}
