/*
 * Converts between ShootListResp.House and a JSON object with five keys. house_id, area_id and
 * text are nullable strings, while house_video and other_info are nested objects. One String
 * adapter is shared by the three string keys, and the nested objects go to the HouseVideo and
 * OtherInfo adapters obtained from Moshi in init. fromJson fills a local per key and skips unknown
 * keys before building House. toJson writes the five keys back in options order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi



class ShootListResp_HouseJsonAdapter (moshi: Moshi) : JsonAdapter<ShootListResp.House>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableHouseVideoAdapter: JsonAdapter<ShootListResp.HouseVideo?>
    private val nullableOtherInfoAdapter: JsonAdapter<ShootListResp.OtherInfo?>
 
    init {
        val options = JsonReader.Options.of("house_id", "area_id", "house_video",
            "other_info", "text")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // This one adapter is reused for house_id, area_id and text, so its third argument names
        // only the first of them.
        nullableStringAdapter = moshi.adapter(String::class.java,emptySet,"houseId")
        val emptySet1 = emptySet<Annotation>()
        // Looking up the nested adapters here, rather than per call, means each fromJson or toJson
        // does no adapter resolution.
        nullableHouseVideoAdapter = moshi.adapter(ShootListResp.HouseVideo::class.java,emptySet1,"houseVideo")
        val emptySet2 = emptySet<Annotation>()
        nullableOtherInfoAdapter = moshi.adapter(ShootListResp.OtherInfo::class.java,emptySet2,"otherInfo")
    }
 
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShootListResp.House)"
    }
 
    override fun fromJson(reader: JsonReader): ShootListResp.House {
        reader.beginObject()
        var houseId: String? = null
        var areaId: String? = null
        var houseVideo: ShootListResp.HouseVideo? = null
        var otherInfo: ShootListResp.OtherInfo? = null
        var text: String? = null
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 house_id, 1 area_id, 2 house_video, 3 other_info
            // and 4 text.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> houseId = nullableStringAdapter.fromJson(reader)

                1 -> areaId = nullableStringAdapter.fromJson(reader)

                // A nested object is read in full by its own adapter before the loop continues. A
                // JSON null here leaves houseVideo null.
                2 -> houseVideo = nullableHouseVideoAdapter.fromJson(reader)

                3 -> otherInfo = nullableOtherInfoAdapter.fromJson(reader)

                4 -> text = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any key absent from the input leaves its property null, and the later occurrence of a
        // repeated key wins.
        return ShootListResp.House(
            houseId = houseId,
            areaId = areaId,
            houseVideo = houseVideo,
            otherInfo = otherInfo,
            text = text
        )
    }
 
    override fun toJson(writer: JsonWriter, value: ShootListResp.House?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested values are written by their own adapters in place, so the output nests
        // house_video and other_info as objects.
        writer.beginObject()
        writer.name("house_id")
        nullableStringAdapter.toJson(writer, value.houseId)
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.name("house_video")
        nullableHouseVideoAdapter.toJson(writer, value.houseVideo)
        writer.name("other_info")
        nullableOtherInfoAdapter.toJson(writer, value.otherInfo)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
