package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * 视频房源详情返回
 */
class SubdistrictVideoDetailResp(
    @SerializedName("detail") val detail: SubdistrictVideoListResp,
    @SerializedName("house_ids") val houseIds: List<String>
)
