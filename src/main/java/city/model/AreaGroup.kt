/*
 * Room row for the "area_group" table that is also Parcelable, so it can be put into an Android
 * Bundle or Intent. The fields are written in constructor order and must be read back in that same
 * order by CREATOR.
 */
package city.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "area_group")
data class AreaGroup(
	@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val rowId: Long = 0L,
	val areaId: String,
	val cityId: String,
	val name: String,
	val pinyin: String?
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(rowId)
		out.writeString(areaId)
		out.writeString(cityId)
		out.writeString(name)
		out.writeString(pinyin)
	}

	override fun toString(): String {
		return "AreaGroup(_id=$rowId, id=$areaId, cityId=$cityId, name=$name, pinyin=$pinyin)"
	}

	companion object {

		@JvmField val CREATOR: Parcelable.Creator<AreaGroup> = object : Parcelable.Creator<AreaGroup> {

			override fun createFromParcel(`in`: Parcel): AreaGroup {
				// These five reads match the five writes above. Only pinyin is left nullable,
				// while areaId, cityId and name are forced with !!.
				return AreaGroup(`in`.readLong(), `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString())
			}

			override fun newArray(size: Int): Array<AreaGroup?> {
				return arrayOfNulls(size)
			}
		}
	}
}
