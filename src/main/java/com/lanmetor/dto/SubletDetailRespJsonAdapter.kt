/*
 * Maps SubletDetailResp to and from a flat JSON object of twenty-three keys, including a nested
 * contact object and an image array. Four delegate adapters, created once from Moshi, serve every
 * property: one for Int, one for String, one for ConnectInfo and one for the image list. fromJson
 * reads keys in any order into locals and passes all of them to the constructor without checks.
 * toJson writes every key back in the order of options.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.lanmetor.dto.SubletDetailResp.ConnectInfo
import com.lanmetor.dto.SubletDetailResp.ImageList

/**
 * Every field is optional. A missing key or a JSON null leaves the property null, so {} yields an
 * instance with all twenty-three properties null.
 */
class SubletDetailRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubletDetailResp>() {
    /**
     * The first twenty names are alphabetical, then area_id, area_name and category; selectName
     * returns their position, 0 to 22. Inserting a name shifts every later branch index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bedroom",
            "check_in_time", "check_status", "city_id", "city_name", "connect_info",
            "district_id", "district_name", "head_portrait", "hire_way", "id", "image_list",
            "livingroom", "month_rent", "on_create", "refuse_reason", "rent_describe",
            "short_describe", "subdistrict_name", "user_name", "area_id", "area_name", "category")

    /**
     * javaObjectType asks for the boxed Integer, whose adapter accepts JSON null. It is shared by
     * bedroom, check_status, hire_way, livingroom and category. A value such as 2.5, or one beyond the Int
     * range, fails to read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "bedroom")

    /**
     * Shared by the sixteen string properties, ids and month_rent included. The reader returns a
     * JSON number as its text here, so "month_rent": 3500 reads as "3500".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "checkInTime")

    /**
     * A JSON null yields null. An object is handed to the adapter Moshi resolves for ConnectInfo.
     */
    private val nullableConnectInfoAdapter: JsonAdapter<ConnectInfo?> =
            moshi.adapter(ConnectInfo::class.java, emptySet(), "connectInfo")

    /**
     * Because the type is parameterized as List<ImageList>, Moshi builds a collection adapter. []
     * gives an empty list, null gives null, and each element is read as an ImageList.
     */
    private val nullableListOfImageListAdapter: JsonAdapter<List<ImageList>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ImageList::class.java), emptySet(), "imageList")

    /**
     * Only identifies the adapter when it is printed. It plays no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"SubletDetailResp"})"

    /**
     * beginObject requires the next token to open an object, so a top-level JSON null or array
     * fails here with JsonDataException unless the adapter is wrapped with nullSafe().
     */
    override fun fromJson(reader: JsonReader): SubletDetailResp {
        reader.beginObject()
        // Every local starts null, and that is also the final value of any key the JSON omits.
        var bedroom: Int? = null
        var checkInTime: String? = null
        var checkStatus: Int? = null
        var cityId: String? = null
        var cityName: String? = null
        var connectInfo: ConnectInfo? = null
        var districtId: String? = null
        var districtName: String? = null
        var headPortrait: String? = null
        var hireWay: Int? = null
        var id: String? = null
        var imageList: List<ImageList>? = null
        var livingroom: Int? = null
        var monthRent: String? = null
        var onCreate: String? = null
        var refuseReason: String? = null
        var rentDescribe: String? = null
        var shortDescribe: String? = null
        var subdistrictName: String? = null
        var userName: String? = null
        var areaId: String? = null
        var areaName: String? = null
        var category: Int? = null
        while (reader.hasNext()) {
            // The branch index is the key's position in options, and -1 means no match. A key seen
            // twice is assigned twice, so the later value wins.
            when (reader.selectName(options)) {
                0 -> bedroom = nullableIntAdapter.fromJson(reader)
                1 -> checkInTime = nullableStringAdapter.fromJson(reader)
                2 -> checkStatus = nullableIntAdapter.fromJson(reader)
                3 -> cityId = nullableStringAdapter.fromJson(reader)
                4 -> cityName = nullableStringAdapter.fromJson(reader)
                5 -> connectInfo = nullableConnectInfoAdapter.fromJson(reader)
                6 -> districtId = nullableStringAdapter.fromJson(reader)
                7 -> districtName = nullableStringAdapter.fromJson(reader)
                8 -> headPortrait = nullableStringAdapter.fromJson(reader)
                9 -> hireWay = nullableIntAdapter.fromJson(reader)
                10 -> id = nullableStringAdapter.fromJson(reader)
                // Reads the whole image_list array in one call. When it returns, the reader is
                // past the closing bracket.
                11 -> imageList = nullableListOfImageListAdapter.fromJson(reader)
                12 -> livingroom = nullableIntAdapter.fromJson(reader)
                13 -> monthRent = nullableStringAdapter.fromJson(reader)
                14 -> onCreate = nullableStringAdapter.fromJson(reader)
                15 -> refuseReason = nullableStringAdapter.fromJson(reader)
                16 -> rentDescribe = nullableStringAdapter.fromJson(reader)
                17 -> shortDescribe = nullableStringAdapter.fromJson(reader)
                18 -> subdistrictName = nullableStringAdapter.fromJson(reader)
                19 -> userName = nullableStringAdapter.fromJson(reader)
                20 -> areaId = nullableStringAdapter.fromJson(reader)
                21 -> areaName = nullableStringAdapter.fromJson(reader)
                22 -> category = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects and arrays whole, so an unknown key with a
                    // large value does not leave the loop mid-value.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. This leaves the reader positioned after this
        // object for any enclosing adapter, such as a list reading several objects.
        reader.endObject()
        // Nothing is validated here. For example, {"bedroom":2,"id":null,"foo":[1]} yields bedroom
        // 2 and leaves id and the other twenty-one properties null, with foo skipped.
        return SubletDetailResp(
                bedroom = bedroom,
                checkInTime = checkInTime,
                checkStatus = checkStatus,
                cityId = cityId,
                cityName = cityName,
                connectInfo = connectInfo,
                districtId = districtId,
                districtName = districtName,
                headPortrait = headPortrait,
                hireWay = hireWay,
                id = id,
                imageList = imageList,
                livingroom = livingroom,
                monthRent = monthRent,
                onCreate = onCreate,
                refuseReason = refuseReason,
                rentDescribe = rentDescribe,
                shortDescribe = shortDescribe,
                subdistrictName = subdistrictName,
                userName = userName,
                areaId = areaId,
                areaName = areaName,
                category = category
        )
    }

    /**
     * A null argument throws NullPointerException rather than writing JSON null. nullSafe()
     * supplies that behaviour.
     */
    override fun toJson(writer: JsonWriter, value: SubletDetailResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Null properties vanish from
        // the output unless the writer has serializeNulls on.
        writer.beginObject()
        writer.name("bedroom")
        // An Int is written as a JSON number. A null one goes through the boxed Integer adapter,
        // which writes JSON null.
        nullableIntAdapter.toJson(writer, value.bedroom)
        writer.name("check_in_time")
        nullableStringAdapter.toJson(writer, value.checkInTime)
        writer.name("check_status")
        nullableIntAdapter.toJson(writer, value.checkStatus)
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value.cityId)
        writer.name("city_name")
        nullableStringAdapter.toJson(writer, value.cityName)
        writer.name("connect_info")
        // connectInfo is written as a nested object by the resolved ConnectInfo adapter, or as
        // null.
        nullableConnectInfoAdapter.toJson(writer, value.connectInfo)
        writer.name("district_id")
        nullableStringAdapter.toJson(writer, value.districtId)
        writer.name("district_name")
        nullableStringAdapter.toJson(writer, value.districtName)
        writer.name("head_portrait")
        nullableStringAdapter.toJson(writer, value.headPortrait)
        writer.name("hire_way")
        nullableIntAdapter.toJson(writer, value.hireWay)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("image_list")
        // Each image is written in list order inside one JSON array.
        nullableListOfImageListAdapter.toJson(writer, value.imageList)
        writer.name("livingroom")
        nullableIntAdapter.toJson(writer, value.livingroom)
        writer.name("month_rent")
        nullableStringAdapter.toJson(writer, value.monthRent)
        writer.name("on_create")
        nullableStringAdapter.toJson(writer, value.onCreate)
        writer.name("refuse_reason")
        nullableStringAdapter.toJson(writer, value.refuseReason)
        writer.name("rent_describe")
        nullableStringAdapter.toJson(writer, value.rentDescribe)
        writer.name("short_describe")
        nullableStringAdapter.toJson(writer, value.shortDescribe)
        writer.name("subdistrict_name")
        nullableStringAdapter.toJson(writer, value.subdistrictName)
        writer.name("user_name")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.name("area_name")
        nullableStringAdapter.toJson(writer, value.areaName)
        writer.name("category")
        nullableIntAdapter.toJson(writer, value.category)
        // Closes the object. With serializeNulls off, an instance whose properties are all null
        // serializes as {}.
        writer.endObject()
    }
}
