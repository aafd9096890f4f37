package city.model

data class SubwayLine(
	val rowId: Long = 0L,
	val id: String,
	val name: String,
	val cityId: String
) {

    /**
     * Prints rowId under the label _id. The other fields keep their own names.
     */
    override fun toString(): String {
        return "SubwayLine(_id=$rowId, id=$id, name=$name, cityId=$cityId)"
    }
}
