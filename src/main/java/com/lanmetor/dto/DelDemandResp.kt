/*
 * Carries one integer position mapped from JSON, defaulting to -1.
 */
package com.lanmetor.dto

import app.api.JsonField

data class DelDemandResp(
    @JsonField(name="position")
    val position:Int = -1
)
