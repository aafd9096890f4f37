/*
 * Request body for looking up an agent's contact. Each property is written under the JSON key
 * named in its JsonField annotation.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * Only operatorId and entrance are required. areaId must be passed but may be null, and the other
 * ids default to null.
 */
data class QueryAgentMobileReq(
    @field:JsonField(name = "operator_id") val operatorId: String,
    @field:JsonField(name = "area_id") val areaId: String?,
    @field:JsonField(name = "entrance") val entrance: Int,
    @field:JsonField(name = "agency_user_id") val agencyUserId: String? = null,
    @field:JsonField(name = "house_id") val houseId: String? = null,
    @field:JsonField(name = "subway_id") val subwayId: String? = null,
    @field:JsonField(name = "subdistrict_id") val subdistrictId: String? = null
){
    companion object{
        // Values for [entrance]
        const val ENTRANCE_AGENT_LIST = 1
        const val ENTRANCE_GRAB_ORDERS_AGENT_LIST = 2
        const val ENTRANCE_DEMAND_SQUARE = 3
        /**
         * This is also a value for entrance, even though it lacks the ENTRANCE_ prefix.
         */
        const val CONVERSATION = 4
    }
}
