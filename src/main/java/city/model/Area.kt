/*
 * Room row for the "area" table that can also be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must agree on the order of the fields, so adding a column
 * means editing both in step at the same position.
 */
package city.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "area")
data class Area(
	@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val rowId: Long = 0L,
	var areaId: String,
	val cityId: String,
	val fid: String? = null,
	val name: String,
	val level: String? = null,
	val lon: String,
	val lat: String
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(rowId)
		out.writeString(areaId)
		out.writeString(cityId)
		out.writeString(fid)
		out.writeString(name)
		out.writeString(level)
		out.writeString(lon)
		out.writeString(lat)
	}

	override fun toString(): String {
		return "Area(_id=$rowId, id=$areaId, cityId=$cityId, fid=$fid, name=$name, level=$level, lon=$lon, lat=$lat)"
	}

	companion object {

		@JvmField val CREATOR: Parcelable.Creator<Area> = object : Parcelable.Creator<Area> {

			// Reads the eight values back in the exact order writeToParcel wrote them. The
			// non-null fields are forced with !!, while fid and level may come back as null.
			override fun createFromParcel(`in`: Parcel): Area {
				return Area(`in`.readLong(), `in`.readString()!!, `in`.readString()!!, `in`.readString(),
						`in`.readString()!!, `in`.readString(), `in`.readString()!!, `in`.readString()!!)
			}

			override fun newArray(size: Int): Array<Area?> {
				return arrayOfNulls(size)
			}
		}
	}
}
