/*
 * Declares a Room database with tables for areas, area groups, cities, subways and subway lines,
 * and a factory that builds it with a creation-logging callback and main-thread queries allowed.
 */
package com.lanmetor.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import city.model.Area
import city.model.AreaGroup
import city.model.City
import city.model.Subway
import city.model.SubwayLine
import dao.AreaDao
import dao.CityDao
import dao.SubwayDao
import logging.AppLogger

/**
 * Version 1 with exportSchema false, so no schema JSON is written at build time.
 */
@Database(
	entities = [Area::class, AreaGroup::class, City::class, Subway::class, SubwayLine::class],
	version = 1,
	exportSchema = false
)
abstract class AreaSubwayDatabase: RoomDatabase() {

	abstract fun areaDao(): AreaDao
	/**
	 * 获取城市数据操作对象
	 */
	abstract fun cityDao(): CityDao

	/**
	 * 获取地铁线与地铁站数据操作对象
	 */
	abstract fun subwayDao(): SubwayDao

	companion object Factory {
		/**
		 * 数据库对象创建
		 *
		 * @param context Context
		 * @return AreaSubwayDatabase
		 */
		fun create(context: Context): AreaSubwayDatabase {
			AppLogger.log("AreaSubwayDatabase create.")
			return Room.databaseBuilder(
				context,
				AreaSubwayDatabase::class.java,
				"ZfjAreaSubway.db"
			)
				.addCallback(object : RoomDatabase.Callback() {

					// Room calls this only when the database file is first created, not on later
					// opens.
					override fun onCreate(db: SupportSQLiteDatabase) {
						super.onCreate(db)
						AppLogger.log("ZfjAreaSubway.db create success!")
					}
				})
				.allowMainThreadQueries()
				.build()
		}
	}
}
