/*
 * Wraps one nullable group info read from the im_group_info key.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

class ImGroupInfoResp(
    @SerializedName("im_group_info")
    val imGroupInfo: HouseListResp.ImGroupInfo?
)
