/*
 * Converts GoldAgentResp.Operator to and from a JSON object of 23 optional keys: 22 hold strings
 * and good_at_field holds a list of strings. fromJson matches each key by its position in options
 * and stores the value in a local. After endObject it hands all locals to the constructor by name.
 * toJson writes every key back in the same order. Two adapters do all the work: one string adapter
 * shared by the 22 string fields, and one list adapter. Keys not in options are skipped, and keys
 * not present leave their field null.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types



class GoldAgentResp_OperatorJsonAdapter(moshi: Moshi) : JsonAdapter<GoldAgentResp.Operator>() {
    /**
     * Holds 23 keys at positions 0 to 22, and the when in fromJson depends on that order; for
     * example, hire_way_1_cnt is position 6 and lands in hireWay1Cnt. All keys are snake case
     * except activeDay at position 12, which is matched and written exactly as activeDay.
     */
    private val options: JsonReader.Options =

        JsonReader.Options.of("agency_user_id", "agent_score", "deal_cnt", "done_years", "good_at_field", "head_img", "hire_way_1_cnt", "hire_way_2_cnt", "is_auth", "is_collect", "last_7_deal_cnt", "last_7_service_cnt", "activeDay", "nickname", "operator_id", "operator_sort", "praise_cnt", "rent_rate", "know_area", "show_news", "has_card", "is_online", "last_7_ask_cnt")

    /**
     * The name argument agencyUserId names only the first field, yet this one adapter serves all
     * 22 string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "agencyUserId"
    )

    /**
     * Used only for good_at_field at position 4, read as a JSON array whose elements go through
     * Moshi's string adapter.
     */
    private val goodAtFieldAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java,
            String::class.java
        ), emptySet(), "goodAtField"
    )


    override fun fromJson(reader: JsonReader): GoldAgentResp.Operator {
        var agencyUserId: String? = null
        // Counts, scores and flags such as agentScore, dealCnt and isOnline are kept as strings.
        // Moshi's string adapter reads with nextString, which also accepts a JSON number, so
        // "deal_cnt": 12 is stored as "12".
        var agentScore: String? = null
        var dealCnt: String? = null
        var doneYears: String? = null
        var goodAtField: List<String>? = null
        var headImg: String? = null
        var hireWay1Cnt: String? = null
        var hireWay2Cnt: String? = null
        var isAuth: String? = null
        var isCollect: String? = null
        var last7DealCnt: String? = null
        var last7ServiceCnt: String? = null
        var activeDay: String? = null
        var nickname: String? = null
        var operatorId: String? = null
        var operatorSort: String? = null
        var praiseCnt: String? = null
        var rentRate: String? = null
        var knowArea: String? = null
        var showNews: String? = null
        var hasCard: String? = null
        var isOnline: String? = null
        var last7AskCnt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"nickname":"x","extra":[1,2]}, nickname returns 13 and sets nickname,
            // while extra returns -1 and skipValue steps over the whole array.
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> agencyUserId = stringAdapter.fromJson(reader)
                1 -> agentScore = stringAdapter.fromJson(reader)
                2 -> dealCnt = stringAdapter.fromJson(reader)
                3 -> doneYears = stringAdapter.fromJson(reader)
                // This is the only branch that reads an array rather than a single string.
                4 -> goodAtField = goodAtFieldAdapter.fromJson(reader)
                5 -> headImg = stringAdapter.fromJson(reader)
                6 -> hireWay1Cnt = stringAdapter.fromJson(reader)
                7 -> hireWay2Cnt = stringAdapter.fromJson(reader)
                8 -> isAuth = stringAdapter.fromJson(reader)
                9 -> isCollect = stringAdapter.fromJson(reader)
                10 -> last7DealCnt = stringAdapter.fromJson(reader)
                11 -> last7ServiceCnt = stringAdapter.fromJson(reader)
                12 -> activeDay = stringAdapter.fromJson(reader)
                13 -> nickname = stringAdapter.fromJson(reader)
                14 -> operatorId = stringAdapter.fromJson(reader)
                15 -> operatorSort = stringAdapter.fromJson(reader)
                16 -> praiseCnt = stringAdapter.fromJson(reader)
                17 -> rentRate = stringAdapter.fromJson(reader)
                18 -> knowArea = stringAdapter.fromJson(reader)
                19 -> showNews = stringAdapter.fromJson(reader)
                20 -> hasCard = stringAdapter.fromJson(reader)
                21 -> isOnline = stringAdapter.fromJson(reader)
                22 -> last7AskCnt = stringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // Named arguments tie each local to its field, so the result does not depend on the
        // constructor's parameter order.
        return GoldAgentResp.Operator(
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
            activeDay = activeDay,
            nickname = nickname,
            operatorId = operatorId,
            operatorSort = operatorSort,
            praiseCnt = praiseCnt,
            rentRate = rentRate,
            knowArea = knowArea,
            showNews = showNews,
            hasCard = hasCard,
            isOnline = isOnline,
            last7AskCnt = last7AskCnt
        )
    }

    override fun toJson(writer: JsonWriter, operator: GoldAgentResp.Operator?) {
        if (operator == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the 23 keys in options order. A null field is still passed to its adapter, so how
        // nulls appear in the output depends on the sub-adapter and the writer's null settings.
        writer.beginObject()
        writer.name("agency_user_id")
        stringAdapter.toJson(writer, operator.agencyUserId)
        writer.name("agent_score")
        stringAdapter.toJson(writer, operator.agentScore)
        writer.name("deal_cnt")
        stringAdapter.toJson(writer, operator.dealCnt)
        writer.name("done_years")
        stringAdapter.toJson(writer, operator.doneYears)
        writer.name("good_at_field")
        goodAtFieldAdapter.toJson(writer, operator.goodAtField)
        writer.name("head_img")
        stringAdapter.toJson(writer, operator.headImg)
        writer.name("hire_way_1_cnt")
        stringAdapter.toJson(writer, operator.hireWay1Cnt)
        writer.name("hire_way_2_cnt")
        stringAdapter.toJson(writer, operator.hireWay2Cnt)
        writer.name("is_auth")
        stringAdapter.toJson(writer, operator.isAuth)
        writer.name("is_collect")
        stringAdapter.toJson(writer, operator.isCollect)
        writer.name("last_7_deal_cnt")
        stringAdapter.toJson(writer, operator.last7DealCnt)
        writer.name("last_7_service_cnt")
        stringAdapter.toJson(writer, operator.last7ServiceCnt)
        // Written as activeDay, the same spelling fromJson matches at position 12, so this field
        // survives a round trip.
        writer.name("activeDay")
        stringAdapter.toJson(writer, operator.activeDay)
        writer.name("nickname")
        stringAdapter.toJson(writer, operator.nickname)
        writer.name("operator_id")
        stringAdapter.toJson(writer, operator.operatorId)
        writer.name("operator_sort")
        stringAdapter.toJson(writer, operator.operatorSort)
        writer.name("praise_cnt")
        stringAdapter.toJson(writer, operator.praiseCnt)
        writer.name("rent_rate")
        stringAdapter.toJson(writer, operator.rentRate)
        writer.name("know_area")
        stringAdapter.toJson(writer, operator.knowArea)
        writer.name("show_news")
        stringAdapter.toJson(writer, operator.showNews)
        writer.name("has_card")
        stringAdapter.toJson(writer, operator.hasCard)
        writer.name("is_online")
        stringAdapter.toJson(writer, operator.isOnline)
        writer.name("last_7_ask_cnt")
        stringAdapter.toJson(writer, operator.last7AskCnt)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of the result: a 21-character prefix, a 22-character name and one
        // parenthesis.
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("GoldAgentResp.Operator")
            .append(')').toString()
    }
}
