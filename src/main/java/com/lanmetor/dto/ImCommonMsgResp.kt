package com.lanmetor.dto

import mapping.Json

/**
 * msgList may be null as well as empty, so readers must handle both.
 */
class ImCommonMsgResp(
    @Json("msg_list")
    val msgList: List<String>?
)
