/*
 * Carries an operator id, optional area and subdistrict data, a type and an entrance code as JSON
 * fields, while position is left out of serialization through JsonIgnore.
 */
package com.lanmetor.dto

import androidx.annotation.IntDef
import app.api.JsonField
import app.api.JsonIgnore

data class CollectAgentReq (
    @JsonField(name = "operator_id")
    val operatorId: String,//经纪人id
    @JsonField(name = "area_id")
    val areaId: String? = null,//所在商圈id
    @JsonField(name = "type")
    val type: String?,
    @JsonField(name = "subdistrict_id")
    val subdistrictId: String? = null,//商圈id
    @JsonField(name = "subdistrict_name")
    val subdistrictName: String? = null,//商圈名称
    @JsonField(name = "entrance")
    val entrance: Int,
    @JsonIgnore
    val position: Int = -1,
){
    companion object{
        const val ENTRANCE_AGENT_LIST = 1

        const val ENTRANCE_GRAB_ORDER_AGENT_LIST = 2
    }

    /**
     * Lint checks Int parameters marked Entrance against only these two constants, and SOURCE
     * retention keeps the annotation out of compiled classes.
     */
    @IntDef(
            ENTRANCE_AGENT_LIST,
            ENTRANCE_GRAB_ORDER_AGENT_LIST
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class Entrance
}
