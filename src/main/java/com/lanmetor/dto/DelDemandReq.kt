package com.lanmetor.dto

import param.FieldName
import app.api.JsonIgnore

data class DelDemandReq(
    @FieldName(name = "demand_id")
    val demandId: String? = null,
    @JsonIgnore
    val position: Int = -1,
)
