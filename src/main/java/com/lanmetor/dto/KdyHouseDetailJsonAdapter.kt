/*
 * Converts between JSON objects and KdyHouseDetail with Moshi. fromJson matches each key against
 * the options table, decodes its value with one of three delegate adapters, and builds the object
 * from the collected locals; toJson writes every property back under its JSON name. The String,
 * List of Image and List of String delegates are obtained from the Moshi instance once, when the
 * adapter is constructed, and every field that has the same value type shares the same delegate.
 * Whether the address key was seen decides how the object is built: directly through the primary
 * constructor, or reflectively through Kotlin's synthetic defaults constructor, which is looked up
 * once and cached in constructorRef.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JsonAdapter for [KdyHouseDetail].
 */
class KdyHouseDetailJsonAdapter(moshi: Moshi) : JsonAdapter<KdyHouseDetail>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson, so the
     * numbered when branches depend on this order; inserting or reordering a name shifts every
     * later index. The last entry is the snake_case key reserve_button, which fromJson stores in
     * reserveButton and toJson writes back under the same key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "areaId",
        "areaName",
        "bathRoomCnt",
        "bedRoomCnt",
        "channel",
        "checkInTime",
        "cityId",
        "cityName",
        "communityAddress",
        "communityAddressConverted",
        "communityId",
        "communityName",
        "createTime",
        "decorateLevel",
        "deposit",
        "desc",
        "distId",
        "distName",
        "face",
        "floor",
        "houseId",
        "images",
        "lat",
        "livingRoomCnt",
        "lon",
        "mainImage",
        "monthRent",
        "payMonth",
        "publicConfig",
        "rentType",
        "roomArea",
        "roomClass",
        "roomConfig",
        "roomNum",
        "shopPushStatus",
        "source",
        "title",
        "totalArea",
        "totalFloor",
        "updateTime",
        "userId",
        "reserve_button",
    )

    /**
     * One nullable adapter serves every String property in both directions and yields null for a
     * JSON null instead of throwing; the trailing name only labels the lookup and does not limit
     * which fields use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Decodes the images array by handing each element to whatever adapter the Moshi instance
     * supplies for KdyHouseDetail.Image; a JSON null gives a null list rather than an empty one.
     */
    private val nullableListOfIMAGEAdapter: JsonAdapter<List<KdyHouseDetail.Image>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                KdyHouseDetail.Image::class.java,
            ),
            emptySet(),
            "images",
        )

    /**
     * Shared by publicConfig and roomConfig, which are both lists of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "publicConfig",
        )

    @Volatile
    private var constructorRef: Constructor<KdyHouseDetail>? = null

    /**
     * Names this adapter by its target type, which is what shows when the adapter is printed or
     * logged.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(" + "KdyHouseDetail" + ")"

    /**
     * Reads one JSON object and never requires a key: every local starts as null, an absent key
     * leaves it null, a repeated key keeps its last value, and unknown keys are discarded. The
     * object is then built by one of the two constructor paths below.
     */
    override fun fromJson(reader: JsonReader): KdyHouseDetail {
        // Used as a bitmask of parameters that should still take their default. It starts with all
        // 32 bits set (-1), only the address branch clears a bit (bit 0), and the final value is
        // passed unchanged as the first defaults mask.
        var constructorMarkerConstructorCallCount = -1
        // Throws if the next token is not the start of an object, so a bare JSON null or an array
        // at this position fails instead of producing an object.
        reader.beginObject()
        var address: String? = null
        var areaId: String? = null
        var areaName: String? = null
        var bathRoomCnt: String? = null
        var bedRoomCnt: String? = null
        var channel: String? = null
        var checkInTime: String? = null
        var cityId: String? = null
        var cityName: String? = null
        var communityAddress: String? = null
        var communityAddressConverted: String? = null
        var communityId: String? = null
        var communityName: String? = null
        var createTime: String? = null
        var decorateLevel: String? = null
        var deposit: String? = null
        var desc: String? = null
        var distId: String? = null
        var distName: String? = null
        var face: String? = null
        var floor: String? = null
        var houseId: String? = null
        var images: List<KdyHouseDetail.Image>? = null
        var lat: String? = null
        var livingRoomCnt: String? = null
        var lon: String? = null
        var mainImage: String? = null
        var monthRent: String? = null
        var payMonth: String? = null
        var publicConfig: List<String>? = null
        var rentType: String? = null
        var roomArea: String? = null
        var roomClass: String? = null
        var roomConfig: List<String>? = null
        var roomNum: String? = null
        var shopPushStatus: String? = null
        var source: String? = null
        var title: String? = null
        var totalArea: String? = null
        var totalFloor: String? = null
        var updateTime: String? = null
        var userId: String? = null
        var reserveButton: String? = null
        while (reader.hasNext()) {
            // selectName returns the matched name's index in options, or -1 for a name that is not
            // listed, so each branch number must equal that name's position.
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 to record that address was present: -1 and 1.inv() (-2) gives
                    // -2, which is 0xfffffffe. This happens even when the value is JSON null, so
                    // an explicit null reaches the constructor instead of being replaced by the
                    // default.
                    constructorMarkerConstructorCallCount = constructorMarkerConstructorCallCount and 1.inv()
                }
                // The remaining branches only assign their local and never touch the mask, so for
                // these fields an absent key and an explicit null end the same way.
                1 -> areaId = nullableStringAdapter.fromJson(reader)
                2 -> areaName = nullableStringAdapter.fromJson(reader)
                3 -> bathRoomCnt = nullableStringAdapter.fromJson(reader)
                4 -> bedRoomCnt = nullableStringAdapter.fromJson(reader)
                5 -> channel = nullableStringAdapter.fromJson(reader)
                6 -> checkInTime = nullableStringAdapter.fromJson(reader)
                7 -> cityId = nullableStringAdapter.fromJson(reader)
                8 -> cityName = nullableStringAdapter.fromJson(reader)
                9 -> communityAddress = nullableStringAdapter.fromJson(reader)
                10 -> communityAddressConverted = nullableStringAdapter.fromJson(reader)
                11 -> communityId = nullableStringAdapter.fromJson(reader)
                12 -> communityName = nullableStringAdapter.fromJson(reader)
                13 -> createTime = nullableStringAdapter.fromJson(reader)
                14 -> decorateLevel = nullableStringAdapter.fromJson(reader)
                15 -> deposit = nullableStringAdapter.fromJson(reader)
                16 -> desc = nullableStringAdapter.fromJson(reader)
                17 -> distId = nullableStringAdapter.fromJson(reader)
                18 -> distName = nullableStringAdapter.fromJson(reader)
                19 -> face = nullableStringAdapter.fromJson(reader)
                20 -> floor = nullableStringAdapter.fromJson(reader)
                21 -> houseId = nullableStringAdapter.fromJson(reader)
                22 -> images = nullableListOfIMAGEAdapter.fromJson(reader)
                23 -> lat = nullableStringAdapter.fromJson(reader)
                24 -> livingRoomCnt = nullableStringAdapter.fromJson(reader)
                25 -> lon = nullableStringAdapter.fromJson(reader)
                26 -> mainImage = nullableStringAdapter.fromJson(reader)
                27 -> monthRent = nullableStringAdapter.fromJson(reader)
                28 -> payMonth = nullableStringAdapter.fromJson(reader)
                29 -> publicConfig = nullableListOfStringAdapter.fromJson(reader)
                30 -> rentType = nullableStringAdapter.fromJson(reader)
                31 -> roomArea = nullableStringAdapter.fromJson(reader)
                32 -> roomClass = nullableStringAdapter.fromJson(reader)
                33 -> roomConfig = nullableListOfStringAdapter.fromJson(reader)
                34 -> roomNum = nullableStringAdapter.fromJson(reader)
                35 -> shopPushStatus = nullableStringAdapter.fromJson(reader)
                36 -> source = nullableStringAdapter.fromJson(reader)
                37 -> title = nullableStringAdapter.fromJson(reader)
                38 -> totalArea = nullableStringAdapter.fromJson(reader)
                39 -> totalFloor = nullableStringAdapter.fromJson(reader)
                40 -> updateTime = nullableStringAdapter.fromJson(reader)
                41 -> userId = nullableStringAdapter.fromJson(reader)
                42 -> reserveButton = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects and arrays, so
                    // extra keys sent with the object do not disturb the parse of the known ones.
                    reader.skipValue()
                }
            }
        }
        // The loop has consumed every name and value, so this consumes the closing brace and
        // leaves the reader positioned after the object.
        reader.endObject()
        // 0xfffffffe.toInt() is -2, so this is true only when address was read. For example, with
        // address present the mask is -2 and the primary constructor runs; without address it
        // stays -1 and the reflective path runs, so KdyHouseDetail's own default for address
        // applies.
        if (constructorMarkerConstructorCallCount == 0xfffffffe.toInt()) {
            // Every parameter with a default was present, so the primary constructor can be called directly
            return KdyHouseDetail(
                /* address = */ address,
                /* areaId = */ areaId,
                /* areaName = */ areaName,
                /* bathRoomCnt = */ bathRoomCnt,
                /* bedRoomCnt = */ bedRoomCnt,
                /* channel = */ channel,
                /* checkInTime = */ checkInTime,
                /* cityId = */ cityId,
                /* cityName = */ cityName,
                /* communityAddress = */ communityAddress,
                /* communityAddressConverted = */ communityAddressConverted,
                /* communityId = */ communityId,
                /* communityName = */ communityName,
                /* createTime = */ createTime,
                /* decorateLevel = */ decorateLevel,
                /* deposit = */ deposit,
                /* desc = */ desc,
                /* distId = */ distId,
                /* distName = */ distName,
                /* face = */ face,
                /* floor = */ floor,
                /* houseId = */ houseId,
                /* images = */ images,
                /* lat = */ lat,
                /* livingRoomCnt = */ livingRoomCnt,
                /* lon = */ lon,
                /* mainImage = */ mainImage,
                /* monthRent = */ monthRent,
                /* payMonth = */ payMonth,
                /* publicConfig = */ publicConfig,
                /* rentType = */ rentType,
                /* roomArea = */ roomArea,
                /* roomClass = */ roomClass,
                /* roomConfig = */ roomConfig,
                /* roomNum = */ roomNum,
                /* shopPushStatus = */ shopPushStatus,
                /* source = */ source,
                /* title = */ title,
                /* totalArea = */ totalArea,
                /* totalFloor = */ totalFloor,
                /* updateTime = */ updateTime,
                /* userId = */ userId,
                /* reserveButton = */ reserveButton
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<KdyHouseDetail>? = constructorRef
            // Only a call that finds the cache empty pays for the reflective lookup.
            if (localConstructor == null) {
                // Kotlin compiles a constructor with default values into a synthetic one that
                // takes every parameter, then one Int mask per 32 parameters, then a
                // DefaultConstructorMarker. With 43 parameters that means two masks, the first
                // covering indexes 0 to 31 and the second covering 32 to 42. The types must match
                // that signature in order, or getDeclaredConstructor throws NoSuchMethodException;
                // List::class.java stands for every list parameter because generic types are
                // erased.
                localConstructor = KdyHouseDetail::class.java.getDeclaredConstructor(
                    String::class.java, // 0 address
                    String::class.java, // 1 areaId
                    String::class.java, // 2 areaName
                    String::class.java, // 3 bathRoomCnt
                    String::class.java, // 4 bedRoomCnt
                    String::class.java, // 5 channel
                    String::class.java, // 6 checkInTime
                    String::class.java, // 7 cityId
                    String::class.java, // 8 cityName
                    String::class.java, // 9 communityAddress
                    String::class.java, // 10 communityAddressConverted
                    String::class.java, // 11 communityId
                    String::class.java, // 12 communityName
                    String::class.java, // 13 createTime
                    String::class.java, // 14 decorateLevel
                    String::class.java, // 15 deposit
                    String::class.java, // 16 desc
                    String::class.java, // 17 distId
                    String::class.java, // 18 distName
                    String::class.java, // 19 face
                    String::class.java, // 20 floor
                    String::class.java, // 21 houseId
                    List::class.java, // 22 images
                    String::class.java, // 23 lat
                    String::class.java, // 24 livingRoomCnt
                    String::class.java, // 25 lon
                    String::class.java, // 26 mainImage
                    String::class.java, // 27 monthRent
                    String::class.java, // 28 payMonth
                    List::class.java, // 29 publicConfig
                    String::class.java, // 30 rentType
                    String::class.java, // 31 roomArea
                    String::class.java, // 32 roomClass
                    List::class.java, // 33 roomConfig
                    String::class.java, // 34 roomNum
                    String::class.java, // 35 shopPushStatus
                    String::class.java, // 36 source
                    String::class.java, // 37 title
                    String::class.java, // 38 totalArea
                    String::class.java, // 39 totalFloor
                    String::class.java, // 40 updateTime
                    String::class.java, // 41 userId
                    String::class.java, // 42 reserveButton
                    Int::class.javaPrimitiveType, // 43 first defaults mask
                    Int::class.javaPrimitiveType, // 44 second defaults mask
                    DefaultConstructorMarker::class.java,
                )
                // Stores the constructor for later calls and for other threads.
                this.constructorRef = localConstructor
            }
            // The arguments follow the same order as the parameter types above. A set bit in a
            // mask tells the synthetic constructor to replace that parameter with its declared
            // default, and the trailing null fills the DefaultConstructorMarker slot. Reflection
            // wraps any exception thrown by the constructor in InvocationTargetException.
            return localConstructor.newInstance(
                address,
                areaId,
                areaName,
                bathRoomCnt,
                bedRoomCnt,
                channel,
                checkInTime,
                cityId,
                cityName,
                communityAddress,
                communityAddressConverted,
                communityId,
                communityName,
                createTime,
                decorateLevel,
                deposit,
                desc,
                distId,
                distName,
                face,
                floor,
                houseId,
                images,
                lat,
                livingRoomCnt,
                lon,
                mainImage,
                monthRent,
                payMonth,
                publicConfig,
                rentType,
                roomArea,
                roomClass,
                roomConfig,
                roomNum,
                shopPushStatus,
                source,
                title,
                totalArea,
                totalFloor,
                updateTime,
                userId,
                reserveButton,
                constructorMarkerConstructorCallCount,
                /* second defaults mask = */ -1,
                null
            )
        }
    }

    /**
     * Writes every property, including null ones, in the same order as the options table. Whether
     * a null value and its name actually appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, detail: KdyHouseDetail?) {
        if (detail == null) {
            // This adapter only handles non-null values, so a null detail stops here before
            // anything is written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, detail.address)
        writer.name("areaId")
        nullableStringAdapter.toJson(writer, detail.areaId)
        writer.name("areaName")
        nullableStringAdapter.toJson(writer, detail.areaName)
        writer.name("bathRoomCnt")
        nullableStringAdapter.toJson(writer, detail.bathRoomCnt)
        writer.name("bedRoomCnt")
        nullableStringAdapter.toJson(writer, detail.bedRoomCnt)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, detail.channel)
        writer.name("checkInTime")
        nullableStringAdapter.toJson(writer, detail.checkInTime)
        writer.name("cityId")
        nullableStringAdapter.toJson(writer, detail.cityId)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, detail.cityName)
        writer.name("communityAddress")
        nullableStringAdapter.toJson(writer, detail.communityAddress)
        writer.name("communityAddressConverted")
        nullableStringAdapter.toJson(writer, detail.communityAddressConverted)
        writer.name("communityId")
        nullableStringAdapter.toJson(writer, detail.communityId)
        writer.name("communityName")
        nullableStringAdapter.toJson(writer, detail.communityName)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, detail.createTime)
        writer.name("decorateLevel")
        nullableStringAdapter.toJson(writer, detail.decorateLevel)
        writer.name("deposit")
        nullableStringAdapter.toJson(writer, detail.deposit)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, detail.desc)
        writer.name("distId")
        nullableStringAdapter.toJson(writer, detail.distId)
        writer.name("distName")
        nullableStringAdapter.toJson(writer, detail.distName)
        writer.name("face")
        nullableStringAdapter.toJson(writer, detail.face)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, detail.floor)
        writer.name("houseId")
        nullableStringAdapter.toJson(writer, detail.houseId)
        writer.name("images")
        // The list delegate writes each image through the Image adapter, or writes null for a null
        // list.
        nullableListOfIMAGEAdapter.toJson(writer, detail.images)
        writer.name("lat")
        nullableStringAdapter.toJson(writer, detail.lat)
        writer.name("livingRoomCnt")
        nullableStringAdapter.toJson(writer, detail.livingRoomCnt)
        writer.name("lon")
        nullableStringAdapter.toJson(writer, detail.lon)
        writer.name("mainImage")
        nullableStringAdapter.toJson(writer, detail.mainImage)
        writer.name("monthRent")
        nullableStringAdapter.toJson(writer, detail.monthRent)
        writer.name("payMonth")
        nullableStringAdapter.toJson(writer, detail.payMonth)
        writer.name("publicConfig")
        // publicConfig and roomConfig share the List of String delegate and are written as JSON
        // arrays of strings.
        nullableListOfStringAdapter.toJson(writer, detail.publicConfig)
        writer.name("rentType")
        nullableStringAdapter.toJson(writer, detail.rentType)
        writer.name("roomArea")
        nullableStringAdapter.toJson(writer, detail.roomArea)
        writer.name("roomClass")
        nullableStringAdapter.toJson(writer, detail.roomClass)
        writer.name("roomConfig")
        nullableListOfStringAdapter.toJson(writer, detail.roomConfig)
        writer.name("roomNum")
        nullableStringAdapter.toJson(writer, detail.roomNum)
        writer.name("shopPushStatus")
        nullableStringAdapter.toJson(writer, detail.shopPushStatus)
        writer.name("source")
        nullableStringAdapter.toJson(writer, detail.source)
        writer.name("title")
        nullableStringAdapter.toJson(writer, detail.title)
        writer.name("totalArea")
        nullableStringAdapter.toJson(writer, detail.totalArea)
        writer.name("totalFloor")
        nullableStringAdapter.toJson(writer, detail.totalFloor)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, detail.updateTime)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, detail.userId)
        // Written as reserve_button to match the key that fromJson reads at index 42, so a round
        // trip keeps the snake_case name.
        writer.name("reserve_button")
        nullableStringAdapter.toJson(writer, detail.reserveButton)
        writer.endObject()
    }
}
