/*
 * Gson response mapping the JSON key list to a nullable list of strings.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

class QuickQuestionsResp(
    @SerializedName("list") val list: List<String>?,
) {
}
