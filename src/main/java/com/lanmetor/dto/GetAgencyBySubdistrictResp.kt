/*
 * Maps a response whose only JSON key, agency_user_id, gives an agent's user id.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

class GetAgencyBySubdistrictResp(
    @SerializedName("agency_user_id")
    val agencyUserId: String
)
