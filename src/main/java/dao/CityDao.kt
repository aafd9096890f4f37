/*
 * Room DAO over the city table: a row count, bulk replace-on-conflict insert and all rows.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import city.model.City

/**
 * 城市列表的本地缓存
 */
@Dao
interface CityDao {

    /**
     * Zero when the city table is empty.
     */
    @Query("SELECT COUNT(*) FROM city")
    fun countCities(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCities(cities: List<City>)

    /**
     * Runs a blocking query, so it cannot be called on the main thread.
     */
    @Query("SELECT * FROM city ORDER BY _id")
    fun getAll(): List<City>
}
