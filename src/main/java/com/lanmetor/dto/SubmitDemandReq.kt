/*
 * Models a request describing a rental demand: where, price range, room and hire preferences,
 * contacts and linked ids. It is a data class, so copy can vary single fields.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * Every parameter defaults to null, so callers pass only what they set, by name. startPrice and
 * endPrice are strings, so any range check must be done elsewhere.
 */
data class SubmitDemandReq(
        @JsonField(name = "city_id")
        val cityId: String? = null,
        @JsonField(name = "area_id")
        val areaId: String? = null,
        @JsonField(name = "start_price")
        val startPrice: String? = null,
        @JsonField(name = "end_price")
        val endPrice: String? = null,
        @JsonField(name = "operator_id")
        val operatorId: String? = null,
        @JsonField(name = "hire_way")
        val hireWay: String? = null,
        @JsonField(name = "bedroom")
        val bedroom: String? = null,
        @JsonField(name = "need_special")
        val needSpecial: String? = null,
        @JsonField(name = "check_time")
        val checkTime: String? = null,
        @JsonField(name = "other_mobile")
        val otherMobile: String? = null,
        @JsonField(name = "subdistrict_id")
        val subdistrictId: String? = null,
        @JsonField(name = "agency_user_id")
        val agencyUserId: String? = null,
        @JsonField(name = "content")
        val content: String? = null,
        @JsonField(name = "im_group_id")
        val imGroupId: String? = null,
        @JsonField(name = "entrance")
        val entrance: String? = null,
        @JsonField(name = "rent_time")
        val rentTime: String? = null
)
