/*
 * Delete request for one demand id; @JsonIgnore marks position for exclusion.
 */
package com.lanmetor.dto

import app.api.JsonField
import app.api.JsonIgnore

data class DelDemandReq(
    @JsonField(name = "demand_id")
    val demandId: String? = null,
    @JsonIgnore
    val position: Int = -1,
)
