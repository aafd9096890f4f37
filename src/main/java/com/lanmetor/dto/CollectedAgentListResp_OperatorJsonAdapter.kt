/*
 * Converts CollectedAgentListResp.Operator to and from JSON objects with twenty snake_case keys.
 * Only id is required: fromJson reads it with a non-null String adapter and rejects both a JSON
 * null and a missing id. The other nineteen values, counts and rates included, are read as
 * optional strings through one shared nullable adapter. Keys not in options are skipped, so extra
 * fields do not break parsing. toJson writes every key, in the same order as options.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectedAgentListResp_OperatorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CollectedAgentListResp.Operator>() {
    /**
     * The position of each key in this list is the number selectName returns, so the when in
     * fromJson, from 0 to 19, must follow this order. Adding a key means appending it here and
     * adding a matching local and branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "area_id",
            "agency_user_id", "agent_score", "deal_cnt", "done_years", "good_at_field", "head_img",
            "hire_way_1_cnt", "hire_way_2_cnt", "is_auth", "is_collect", "last_7_deal_cnt",
            "last_7_service_cnt", "nickname", "operator_id", "operator_sort", "praise_cnt",
            "rent_rate", "has_card")

    /**
     * Used only for id. The elvis after its fromJson call turns a JSON null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Requested once and shared by all nineteen optional fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "areaId")

    override fun toString(): String {
        // 53 = 21 + 31 + 1, the exact length of the produced string.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("CollectedAgentListResp.Operator").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CollectedAgentListResp.Operator {
        // Every local starts null, and only id is checked after the loop; the other nineteen may
        // stay null.
        var id: String? = null
        var areaId: String? = null
        var agencyUserId: String? = null
        var agentScore: String? = null
        var dealCnt: String? = null
        var doneYears: String? = null
        var goodAtField: String? = null
        var headImg: String? = null
        var hireWay1Cnt: String? = null
        var hireWay2Cnt: String? = null
        var isAuth: String? = null
        var isCollect: String? = null
        var last7DealCnt: String? = null
        var last7ServiceCnt: String? = null
        var nickname: String? = null
        var operatorId: String? = null
        var operatorSort: String? = null
        var praiseCnt: String? = null
        var rentRate: String? = null
        var hasCard: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present id with a JSON null fails at once with unexpectedNull; a missing id is
                // caught after the loop with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // For optional keys, a JSON null and an absent key both leave null, so the result
                // cannot show which one the input had. A repeated key keeps the last value.
                1 -> areaId = nullableStringAdapter.fromJson(reader)
                2 -> agencyUserId = nullableStringAdapter.fromJson(reader)
                3 -> agentScore = nullableStringAdapter.fromJson(reader)
                4 -> dealCnt = nullableStringAdapter.fromJson(reader)
                5 -> doneYears = nullableStringAdapter.fromJson(reader)
                6 -> goodAtField = nullableStringAdapter.fromJson(reader)
                7 -> headImg = nullableStringAdapter.fromJson(reader)
                8 -> hireWay1Cnt = nullableStringAdapter.fromJson(reader)
                9 -> hireWay2Cnt = nullableStringAdapter.fromJson(reader)
                10 -> isAuth = nullableStringAdapter.fromJson(reader)
                11 -> isCollect = nullableStringAdapter.fromJson(reader)
                12 -> last7DealCnt = nullableStringAdapter.fromJson(reader)
                13 -> last7ServiceCnt = nullableStringAdapter.fromJson(reader)
                14 -> nickname = nullableStringAdapter.fromJson(reader)
                15 -> operatorId = nullableStringAdapter.fromJson(reader)
                16 -> operatorSort = nullableStringAdapter.fromJson(reader)
                17 -> praiseCnt = nullableStringAdapter.fromJson(reader)
                18 -> rentRate = nullableStringAdapter.fromJson(reader)
                19 -> hasCard = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject is called only after the loop has consumed every name and value, skipped ones
        // included, so the reader is at the closing brace.
        reader.endObject()
        // Named arguments map locals to properties, so their order need not follow the
        // constructor. No mask is needed because all twenty parameters are passed.
        return CollectedAgentListResp.Operator(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                areaId = areaId,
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
                hasCard = hasCard
        )
    }

    /**
     * Calls name for all twenty keys in the order of options. A null operator itself throws, so
     * callers that need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, operator: CollectedAgentListResp.Operator?) {
        if (operator == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, operator.id)
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, operator.areaId)
        writer.name("agency_user_id")
        nullableStringAdapter.toJson(writer, operator.agencyUserId)
        writer.name("agent_score")
        nullableStringAdapter.toJson(writer, operator.agentScore)
        writer.name("deal_cnt")
        nullableStringAdapter.toJson(writer, operator.dealCnt)
        writer.name("done_years")
        nullableStringAdapter.toJson(writer, operator.doneYears)
        writer.name("good_at_field")
        nullableStringAdapter.toJson(writer, operator.goodAtField)
        writer.name("head_img")
        nullableStringAdapter.toJson(writer, operator.headImg)
        writer.name("hire_way_1_cnt")
        nullableStringAdapter.toJson(writer, operator.hireWay1Cnt)
        writer.name("hire_way_2_cnt")
        nullableStringAdapter.toJson(writer, operator.hireWay2Cnt)
        writer.name("is_auth")
        nullableStringAdapter.toJson(writer, operator.isAuth)
        writer.name("is_collect")
        nullableStringAdapter.toJson(writer, operator.isCollect)
        writer.name("last_7_deal_cnt")
        nullableStringAdapter.toJson(writer, operator.last7DealCnt)
        writer.name("last_7_service_cnt")
        nullableStringAdapter.toJson(writer, operator.last7ServiceCnt)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, operator.nickname)
        writer.name("operator_id")
        nullableStringAdapter.toJson(writer, operator.operatorId)
        writer.name("operator_sort")
        nullableStringAdapter.toJson(writer, operator.operatorSort)
        writer.name("praise_cnt")
        nullableStringAdapter.toJson(writer, operator.praiseCnt)
        writer.name("rent_rate")
        nullableStringAdapter.toJson(writer, operator.rentRate)
        writer.name("has_card")
        nullableStringAdapter.toJson(writer, operator.hasCard)
        writer.endObject()
    }
}
