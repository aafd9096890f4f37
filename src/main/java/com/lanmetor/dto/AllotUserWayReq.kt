/*
 * Request body sent to assign a contact path for the user. Source marks the source argument, whose
 * allowed values are the companion constants. Entrance and source are required; the other IDs
 * default to null.
 */
package com.lanmetor.dto

import app.api.JsonField

class AllotUserWayReq(
    @JsonField(name = "area_id") val areaId: String?,//商圈ID
    @Source @JsonField(name = "source") val source: Int, //来源（1 委托找房，2 获取实时照片，3 在线咨询）
    @JsonField(name = "demand_id") val demandId: String? = null, //需求
    @JsonField(name = "agency_user_id") val agencyUserId: String? = null, //个人专属经纪人ID
    @JsonField(name = "operator_id") val operatorId: String? = null,
    @JsonField(name = "entrance") val entrance: Int,

    @JsonField(name = "subdistrict_id") val subdistrictId: String? = null,
    @JsonField(name = "user_mobile") val userMobile: String? = null, //手机号
    @JsonField(name = "subway_id") val subwayId: String? = null, //地铁站ID
) {
    /**
     * The annotation is kept only in source and is dropped at compile time, so nothing checks it
     * at runtime.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Source

    /**
     * Values for source. PRIVATE_CHAT (4) is defined alongside the three listed in the source
     * comment.
     */
    companion object {
        const val CommissionedToFindHouse = 1//委托找房
        const val GetHousePhotoOnline = 2//获取实时照片
        const val ConsultOnline = 3//在线咨询
        const val PRIVATE_CHAT = 4 //私聊
    }
}
