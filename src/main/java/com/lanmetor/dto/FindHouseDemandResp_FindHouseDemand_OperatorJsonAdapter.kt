/*
 * Converts FindHouseDemandResp.FindHouseDemand.Operator to and from a JSON object with 20 keys.
 * fromJson reads each key into a local and records in the bit mask mask0 which defaulted
 * constructor parameters were seen. When all of them were seen, it calls the constructor directly.
 * Otherwise it calls the Kotlin synthetic defaults constructor through reflection, passing mask0
 * so that absent parameters take their declared defaults. That reflected constructor is cached in
 * constructorRef after the first lookup, and toJson writes all 20 keys from the object's
 * properties.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindHouseDemandResp_FindHouseDemand_OperatorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FindHouseDemandResp.FindHouseDemand.Operator>() {

    /**
     * A key's position in this list is both its when branch number and, for defaulted parameters,
     * the bit index it clears in mask0; for example, has_card at 18 clears 0x40000. Reordering or
     * inserting keys therefore means changing the branches, the bit constants and the value mask0
     * is compared against. activeDay is the only key not in snake_case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agency_user_id",
            "agent_score", "deal_cnt", "done_years", "good_at_field", "head_img",
            "hire_way_1_cnt", "hire_way_2_cnt", "is_auth", "is_collect", "last_7_deal_cnt",
            "last_7_service_cnt", "nickname", "operator_id", "operator_sort",
            "praise_cnt", "rent_rate", "area_id", "has_card", "activeDay")

    /**
     * Shared by all 13 string properties. agent_score is read as a string here, so a JSON number
     * arrives as its string form.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
                    "agencyUserId")

    /**
     * Serves the six count keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(),
                    "dealCnt")

    /**
     * Reads good_at_field. A JSON null gives a null list, while an empty array gives an empty
     * list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "goodAtField")

    @Volatile
    private var constructorRef:
            Constructor<FindHouseDemandResp.FindHouseDemand.Operator>? = null

    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("FindHouseDemandResp.FindHouseDemand.Operator")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): FindHouseDemandResp.FindHouseDemand.Operator {
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        var agencyUserId: String? = null
        var agentScore: String? = null
        var dealCnt: Int? = null
        var doneYears: String? = null
        var goodAtField: List<String>? = null
        var headImg: String? = null
        var hireWay1Cnt: Int? = null
        var hireWay2Cnt: Int? = null
        var isAuth: String? = null
        var isCollect: String? = null
        var last7DealCnt: Int? = null
        var last7ServiceCnt: Int? = null
        var nickname: String? = null
        var operatorId: String? = null
        var operatorSort: String? = null
        var praiseCnt: Int? = null
        var rentRate: String? = null
        var areaId: String? = null
        var hasCard: String? = null
        var activeDay: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // agency_user_id clears no bit, so its presence never affects which constructor is
                // chosen.
                0 -> agencyUserId = this.nullableStringAdapter.fromJson(reader)
                // Index 1 clears bit 1 (0x2). Every other defaulted key follows the same rule,
                // with index i clearing 1 shl i.
                1 -> {
                    agentScore = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    dealCnt = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    doneYears = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    goodAtField = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    headImg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    hireWay1Cnt = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    hireWay2Cnt = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    isAuth = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isCollect = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    last7DealCnt = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    last7ServiceCnt = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    nickname = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                // Like agency_user_id, operator_id clears no bit. Bit 13 (0x2000) therefore stays
                // set, which is why no 0x2000 constant appears.
                13 -> operatorId = this.nullableStringAdapter.fromJson(reader)
                14 -> {
                    operatorSort = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    praiseCnt = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    rentRate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    areaId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    hasCard = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    activeDay = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                -1 -> {
                    // Matching is exact, so a key such as active_day does not select activeDay and
                    // is skipped here with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were present: call the constructor directly
        if (mask0 == -1040383) {
            // -1040383 is -1 with bits 1 to 12 and 14 to 19 cleared (0xFDFFE is 1040382). It means
            // every one of the 18 defaulted keys was seen, even if its value was null. Bits 0, 13
            // and 20 to 31 stay set. On this path a missing agency_user_id or operator_id reaches
            // the constructor as null.
            return FindHouseDemandResp.FindHouseDemand.Operator(
                    agencyUserId = agencyUserId,
                    agentScore = agentScore,
                    dealCnt = dealCnt,
                    doneYears = doneYears,
                    goodAtField = goodAtField,
                    headImg = headImg,
                    hireWay1Cnt = hireWay1Cnt,
                    hireWay2Cnt = hireWay2Cnt,
                    isAuth = isAuth,
                    isCollect = isCollect,
                    last7DealCnt = last7DealCnt,
                    last7ServiceCnt = last7ServiceCnt,
                    nickname = nickname,
                    operatorId = operatorId,
                    operatorSort = operatorSort,
                    praiseCnt = praiseCnt,
                    rentRate = rentRate,
                    areaId = areaId,
                    hasCard = hasCard,
                    activeDay = activeDay,
            )
        }

        // Otherwise use the synthetic defaults constructor so missing fields keep their defaults
        val localConstructor: Constructor<FindHouseDemandResp.FindHouseDemand.Operator> =
                this.constructorRef
                        ?: FindHouseDemandResp.FindHouseDemand.Operator::class.java.getDeclaredConstructor(
                                String::class.java, String::class.java, Int::class.javaObjectType,
                                String::class.java, List::class.java, String::class.java,
                                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                                String::class.java, String::class.java, String::class.java,
                                Int::class.javaObjectType, String::class.java, String::class.java,
                                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
        // The lookup above lists the 20 property types in constructor order, with boxed Integer
        // for counts, then a primitive int for the mask and the marker type. A property added to
        // or reordered in Operator must be mirrored there and in these arguments, or the lookup
        // throws. For example, if only nickname is missing, mask0 is -1040383 plus 0x1000, giving
        // -1036287. Bit 12 stays set, and the synthetic constructor substitutes nickname's default
        // for the null passed. The marker slot receives null.
        return localConstructor.newInstance(
                agencyUserId,
                agentScore,
                dealCnt,
                doneYears,
                goodAtField,
                headImg,
                hireWay1Cnt,
                hireWay2Cnt,
                isAuth,
                isCollect,
                last7DealCnt,
                last7ServiceCnt,
                nickname,
                operatorId,
                operatorSort,
                praiseCnt,
                rentRate,
                areaId,
                hasCard,
                activeDay,
                mask0,
                null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        operator: FindHouseDemandResp.FindHouseDemand.Operator?
    ) {
        // A null Operator throws. Wrap this adapter in nullSafe() to allow writing one.
        operator ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All 20 keys are written in options order straight from the properties. A property
        // holding its default value is written like any other value.
        writer.beginObject()
        writer.name("agency_user_id")
        this.nullableStringAdapter.toJson(writer, operator.agencyUserId)
        writer.name("agent_score")
        this.nullableStringAdapter.toJson(writer, operator.agentScore)
        writer.name("deal_cnt")
        this.nullableIntAdapter.toJson(writer, operator.dealCnt)
        writer.name("done_years")
        this.nullableStringAdapter.toJson(writer, operator.doneYears)
        writer.name("good_at_field")
        this.nullableListOfStringAdapter.toJson(writer, operator.goodAtField)
        writer.name("head_img")
        this.nullableStringAdapter.toJson(writer, operator.headImg)
        writer.name("hire_way_1_cnt")
        this.nullableIntAdapter.toJson(writer, operator.hireWay1Cnt)
        writer.name("hire_way_2_cnt")
        this.nullableIntAdapter.toJson(writer, operator.hireWay2Cnt)
        writer.name("is_auth")
        this.nullableStringAdapter.toJson(writer, operator.isAuth)
        writer.name("is_collect")
        this.nullableStringAdapter.toJson(writer, operator.isCollect)
        writer.name("last_7_deal_cnt")
        this.nullableIntAdapter.toJson(writer, operator.last7DealCnt)
        writer.name("last_7_service_cnt")
        this.nullableIntAdapter.toJson(writer, operator.last7ServiceCnt)
        writer.name("nickname")
        this.nullableStringAdapter.toJson(writer, operator.nickname)
        writer.name("operator_id")
        this.nullableStringAdapter.toJson(writer, operator.operatorId)
        writer.name("operator_sort")
        this.nullableStringAdapter.toJson(writer, operator.operatorSort)
        writer.name("praise_cnt")
        this.nullableIntAdapter.toJson(writer, operator.praiseCnt)
        writer.name("rent_rate")
        this.nullableStringAdapter.toJson(writer, operator.rentRate)
        writer.name("area_id")
        this.nullableStringAdapter.toJson(writer, operator.areaId)
        writer.name("has_card")
        this.nullableStringAdapter.toJson(writer, operator.hasCard)
        // The key is written as activeDay, the same spelling fromJson accepts.
        writer.name("activeDay")
        this.nullableStringAdapter.toJson(writer, operator.activeDay)
        writer.endObject()
    }
}
