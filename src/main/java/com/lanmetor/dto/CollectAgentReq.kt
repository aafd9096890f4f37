package com.lanmetor.dto

import androidx.annotation.IntDef
import app.api.c_2
import app.api.d_2

data class CollectAgentReq (
    @c_2(name = "operator_id")
    val operatorId: String,//经纪人id
    @c_2(name = "area_id")
    val areaId: String? = null,//所在商圈id
    @c_2(name = "type")
    val type: String?,
    @c_2(name = "subdistrict_id")
    val subdistrictId: String? = null,//商圈id
    @c_2(name = "subdistrict_name")
    val subdistrictName: String? = null,//商圈名称
    @c_2(name = "entrance")
    val entrance: Int,
    @d_2
    val position: Int = -1,
){
    /**
     * The two allowed entrance values.
     */
    companion object{
        const val ENTRANCE_AGENT_LIST = 1

        const val ENTRANCE_GRAB_ORDER_AGENT_LIST = 2
    }

    /**
     * Where this annotation is applied, lint accepts only these two constants.
     */
    @IntDef(
            ENTRANCE_AGENT_LIST,
            ENTRANCE_GRAB_ORDER_AGENT_LIST
    )
    /**
     * SOURCE retention keeps the check at compile time only.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class Entrance
}
