package com.lanmetor.dto

import xa.c_2

/**
 * 视频房源详情返回
 */
class SubdistrictVideoDetailResp(
    @c_2("detail") val detail: SubdistrictVideoListResp,
    @c_2("house_ids") val houseIds: List<String>
)
