package com.lanmetor.dto

import xa.c_2

/**
 * Its only field is nullable, so callers must check it first.
 */
class ImGroupInfoResp(
    @c_2("im_group_info")
    val imGroupInfo: HouseListResp.ImGroupInfo?
)
