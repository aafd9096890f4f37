/*
 * Room row for the "subway" table. Unlike Area it is not Parcelable, so it is only stored and read
 * through Room.
 */
package city.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subway")
data class Subway(
	@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val rowId: Long = 0L,
	val subwayId: String,
	val cityId: String,
	val fid: String? = null,
	val name: String,
	val areaId: String,
	val lon: String? = null,
	val lat: String? = null,
	@ColumnInfo(name = "subwayPinyin") val pinyin: String? = null
){
	/**
	 * Labels pinyin as subwayPinyin to match its column name in the table.
	 */
	override fun toString() = "Subway(_id=$rowId, id=$subwayId, cityId=$cityId, fid=$fid, " +
			"name=$name, areaId=$areaId, lon=$lon, lat=$lat, subwayPinyin=$pinyin)"
}
