/*
 * Gson response whose operatorConnect stays null when operator_connect is absent.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

class QueryAgentMobileResp(
    @SerializedName("operator_connect") val operatorConnect: String?,
) {
}
