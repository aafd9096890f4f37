/*
 * Reads and writes FennoToResp.Info through Moshi's streaming JsonReader and JsonWriter. fromJson
 * walks the object's keys once and matches each one against the options table by index. It decodes
 * the value with one of three shared nullable adapters and builds Info from the collected locals.
 * toJson writes the same 22 keys, in the same order, from Info's properties. The options order,
 * the when branch numbers and the key names in toJson must stay in step, because the index is the
 * only link between a key and its property.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Converts FennoToResp.Info to and from a JSON object with snake_case keys. Every property is
 * nullable, so no key is required when reading.
 */
class FennoToResp_InfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FennoToResp.Info>() {

    /**
     * selectName returns a key's position in this list, so the order here fixes the branch numbers
     * in fromJson: agent_score is 0 and has_card is 21. A new key must be appended and given a
     * matching branch. Otherwise the existing indices shift and values land in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agent_score",
            "area_id", "bargain_price", "bedroom", "city_id", "hire_way", "house_cnt",
            "month_rent", "need_special", "nickname", "is_auth", "operator_head_img",
            "operator_id", "agency_user_id", "text2", "house_area_desc", "hours",
            "minutes", "times", "rent_name", "rent_head_img", "has_card")

    /**
     * Looked up with the boxed Double class so that the adapter can yield null for a JSON null.
     * Only agent_score uses it; the last argument only names the property for Moshi's lookup.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(),
                    "agentScore")

    /**
     * One String adapter serves all 18 string properties, not only areaId. A JSON number read
     * through it comes back as its string form, so these fields accept either a string or a
     * number.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "areaId")

    /**
     * Serves bargain_price, city_id and house_cnt. A value that is not a whole number within Int
     * range makes the read fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(),
                    "bargainPrice")

    /**
     * Capacity 43 is the exact final length: 21 for "GeneratedJsonAdapter(", 21 for
     * "FennoToResp.Info" and 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FennoToResp.Info").append(')')
    }

    override fun fromJson(reader: JsonReader): FennoToResp.Info {
        reader.beginObject()
        // Every local starts as null, so a missing key and a key whose value is JSON null both
        // leave the property null, and the two cases cannot be told apart afterwards.
        var agentScore: Double? = null
        var areaId: String? = null
        var bargainPrice: Int? = null
        var bedroom: String? = null
        var cityId: Int? = null
        var hireWay: String? = null
        var houseCnt: Int? = null
        var monthRent: String? = null
        var needSpecial: String? = null
        var nickname: String? = null
        var isAuth: String? = null
        var operatorHeadImg: String? = null
        var operatorId: String? = null
        var agencyUserId: String? = null
        var text2: String? = null
        var houseAreaDesc: String? = null
        var hours: String? = null
        var minutes: String? = null
        var times: String? = null
        var rentName: String? = null
        var rentHeadImg: String? = null
        var hasCard: String? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
        // one wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // For {"agent_score": 4.5, "extra": 1, "city_id": null}, agent_score selects 0 and
                // sets agentScore to 4.5, extra selects -1 and is skipped, and city_id selects 4
                // and sets cityId to null. All other properties stay null.
                0 -> agentScore = this.nullableDoubleAdapter.fromJson(reader)
                1 -> areaId = this.nullableStringAdapter.fromJson(reader)
                2 -> bargainPrice = this.nullableIntAdapter.fromJson(reader)
                3 -> bedroom = this.nullableStringAdapter.fromJson(reader)
                4 -> cityId = this.nullableIntAdapter.fromJson(reader)
                5 -> hireWay = this.nullableStringAdapter.fromJson(reader)
                6 -> houseCnt = this.nullableIntAdapter.fromJson(reader)
                7 -> monthRent = this.nullableStringAdapter.fromJson(reader)
                8 -> needSpecial = this.nullableStringAdapter.fromJson(reader)
                9 -> nickname = this.nullableStringAdapter.fromJson(reader)
                10 -> isAuth = this.nullableStringAdapter.fromJson(reader)
                11 -> operatorHeadImg = this.nullableStringAdapter.fromJson(reader)
                12 -> operatorId = this.nullableStringAdapter.fromJson(reader)
                13 -> agencyUserId = this.nullableStringAdapter.fromJson(reader)
                14 -> text2 = this.nullableStringAdapter.fromJson(reader)
                15 -> houseAreaDesc = this.nullableStringAdapter.fromJson(reader)
                16 -> hours = this.nullableStringAdapter.fromJson(reader)
                17 -> minutes = this.nullableStringAdapter.fromJson(reader)
                18 -> times = this.nullableStringAdapter.fromJson(reader)
                19 -> rentName = this.nullableStringAdapter.fromJson(reader)
                20 -> rentHeadImg = this.nullableStringAdapter.fromJson(reader)
                21 -> hasCard = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name and then
                    // its whole value, including any nested object or array, must be skipped
                    // before the loop can reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Info is built through its constructor with every property passed explicitly, since this
        // adapter tracks no defaults.
        return FennoToResp.Info(
                agentScore = agentScore,
                areaId = areaId,
                bargainPrice = bargainPrice,
                bedroom = bedroom,
                cityId = cityId,
                hireWay = hireWay,
                houseCnt = houseCnt,
                monthRent = monthRent,
                needSpecial = needSpecial,
                nickname = nickname,
                isAuth = isAuth,
                operatorHeadImg = operatorHeadImg,
                operatorId = operatorId,
                agencyUserId = agencyUserId,
                text2 = text2,
                houseAreaDesc = houseAreaDesc,
                hours = hours,
                minutes = minutes,
                times = times,
                rentName = rentName,
                rentHeadImg = rentHeadImg,
                hasCard = hasCard
        )
    }

    override fun toJson(writer: JsonWriter, info: FennoToResp.Info?) {
        // A null Info is rejected here. Callers that need to write null must wrap this adapter
        // with nullSafe(), as the message says.
        info ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written in the same order as options, even when the property is null. With
        // the writer's serializeNulls off, which is JsonWriter's default, a name followed by a
        // null value is dropped from the output.
        writer.beginObject()
        writer.name("agent_score")
        this.nullableDoubleAdapter.toJson(writer, info.agentScore)
        writer.name("area_id")
        this.nullableStringAdapter.toJson(writer, info.areaId)
        writer.name("bargain_price")
        this.nullableIntAdapter.toJson(writer, info.bargainPrice)
        writer.name("bedroom")
        this.nullableStringAdapter.toJson(writer, info.bedroom)
        writer.name("city_id")
        this.nullableIntAdapter.toJson(writer, info.cityId)
        writer.name("hire_way")
        this.nullableStringAdapter.toJson(writer, info.hireWay)
        writer.name("house_cnt")
        this.nullableIntAdapter.toJson(writer, info.houseCnt)
        writer.name("month_rent")
        this.nullableStringAdapter.toJson(writer, info.monthRent)
        writer.name("need_special")
        this.nullableStringAdapter.toJson(writer, info.needSpecial)
        writer.name("nickname")
        this.nullableStringAdapter.toJson(writer, info.nickname)
        writer.name("is_auth")
        this.nullableStringAdapter.toJson(writer, info.isAuth)
        writer.name("operator_head_img")
        this.nullableStringAdapter.toJson(writer, info.operatorHeadImg)
        writer.name("operator_id")
        this.nullableStringAdapter.toJson(writer, info.operatorId)
        writer.name("agency_user_id")
        this.nullableStringAdapter.toJson(writer, info.agencyUserId)
        writer.name("text2")
        this.nullableStringAdapter.toJson(writer, info.text2)
        writer.name("house_area_desc")
        this.nullableStringAdapter.toJson(writer, info.houseAreaDesc)
        writer.name("hours")
        this.nullableStringAdapter.toJson(writer, info.hours)
        writer.name("minutes")
        this.nullableStringAdapter.toJson(writer, info.minutes)
        writer.name("times")
        this.nullableStringAdapter.toJson(writer, info.times)
        writer.name("rent_name")
        this.nullableStringAdapter.toJson(writer, info.rentName)
        writer.name("rent_head_img")
        this.nullableStringAdapter.toJson(writer, info.rentHeadImg)
        writer.name("has_card")
        this.nullableStringAdapter.toJson(writer, info.hasCard)
        writer.endObject()
    }
}
