/*
 * Room row for the "city" table that also implements Parcelable. writeToParcel and CREATOR share a
 * fixed field order, so a new column must be added to both in the same position.
 */
package city.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "city")
data class City(
	@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val rowId: Long = 0L,
	val cityId: String? = null,
	val cityName: String,
	val isBusiness: String
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(rowId)
		out.writeString(cityId)
		out.writeString(cityName)
		out.writeString(isBusiness)
	}

	override fun toString(): String {
		return "City(_id=$rowId, cityId=$cityId, cityName=$cityName, isBusiness=$isBusiness)"
	}

	companion object {

		@JvmField val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {

			override fun createFromParcel(`in`: Parcel): City {
				// cityId is read without !! because it is nullable, while cityName and isBusiness
				// are forced non-null. The reads follow the write order rowId, cityId, cityName,
				// isBusiness.
				return City(`in`.readLong(), `in`.readString(), `in`.readString()!!, `in`.readString()!!)
			}

			override fun newArray(size: Int): Array<City?> {
				return arrayOfNulls(size)
			}
		}
	}
}
