package com.lanmetor.dto

import request.RequestField

/**
 * Every field defaults to null, so a caller names only the parameters it fills. Prices, ids,
 * bedroom count and times are all strings, so format them before building the request. The wire
 * names come from RequestField, not from the property names.
 */
data class SubmitDemandReq(
        @RequestField(name = "city_id")
        val cityId: String? = null,
        @RequestField(name = "area_id")
        val areaId: String? = null,
        @RequestField(name = "start_price")
        val startPrice: String? = null,
        @RequestField(name = "end_price")
        val endPrice: String? = null,
        @RequestField(name = "operator_id")
        val operatorId: String? = null,
        @RequestField(name = "hire_way")
        val hireWay: String? = null,
        @RequestField(name = "bedroom")
        val bedroom: String? = null,
        @RequestField(name = "need_special")
        val needSpecial: String? = null,
        @RequestField(name = "check_time")
        val checkTime: String? = null,
        @RequestField(name = "other_mobile")
        val otherMobile: String? = null,
        @RequestField(name = "subdistrict_id")
        val subdistrictId: String? = null,
        @RequestField(name = "agency_user_id")
        val agencyUserId: String? = null,
        @RequestField(name = "content")
        val content: String? = null,
        @RequestField(name = "im_group_id")
        val imGroupId: String? = null,
        @RequestField(name = "entrance")
        val entrance: String? = null,
        @RequestField(name = "rent_time")
        val rentTime: String? = null
)
