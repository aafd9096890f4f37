/*
 * Room row for the "subway_line" table linking a line id and name to a city id. Room generates
 * rowId when it is left at 0.
 */
package city.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subway_line")
data class SubwayLine(
	@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val rowId: Long = 0L,
	val lineId: String,
	val name: String,
	val cityId: String
) {

    override fun toString(): String {
        return "SubwayLine(_id=$rowId, id=$lineId, name=$name, cityId=$cityId)"
    }
}
