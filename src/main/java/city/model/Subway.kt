package city.model

data class Subway(
	val rowId: Long = 0L,
	val id: String,
	val cityId: String,
	val fid: String? = null,
	val name: String,
	val areaId: String,
	val lon: String? = null,
	val lat: String? = null,
	val pinyin: String? = null
){
	/**
	 * Prints rowId as _id and pinyin under the label subwayPinyin.
	 */
	override fun toString() = "Subway(_id=$rowId, id=$id, cityId=$cityId, fid=$fid, " +
			"name=$name, areaId=$areaId, lon=$lon, lat=$lat, subwayPinyin=$pinyin)"
}
