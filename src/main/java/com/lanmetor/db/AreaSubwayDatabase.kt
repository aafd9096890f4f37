package com.lanmetor.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.AppLogger
import yc.AreaDao
import yc.CityDao
import yc.SubwayDao

abstract class AreaSubwayDatabase: RoomDatabase() {

	abstract fun areaDao(): AreaDao
	/**
	 * 获取地铁站数据操作对象
	 */
	abstract fun subwayStationDao(): CityDao

	/**
	 * 获取地铁线数据操作对象
	 */
	abstract fun subwayLineDao(): SubwayDao

	companion object Factory {
		/**
		 * 数据库对象创建
		 *
		 * @param context Context
		 * @return AreaSubwayDatabase
		 */
		fun create(context: Context): AreaSubwayDatabase {
			AppLogger.log("AreaSubwayDatabase create.")
			// Room only creates the file named here on first open; later calls to create open the
			// same file.
			return Room.databaseBuilder(
				context,
				AreaSubwayDatabase::class.java,
				"ZfjAreaSubway.db"
			)
				.addCallback(object : RoomDatabase.Callback() {

					// Runs only when the database file is first created, not on each open.
					override fun onCreate(db: SupportSQLiteDatabase) {
						super.onCreate(db)
						AppLogger.log("ZfjAreaSubway.db create success!")
					}
				})
				.c()
				.build()
		}
	}
}
