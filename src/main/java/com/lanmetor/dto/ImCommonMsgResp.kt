/*
 * Holds the msg_list strings of a response, and the list may be null.
 */
package com.lanmetor.dto

import app.api.JsonField

class ImCommonMsgResp(
    @JsonField("msg_list")
    val msgList: List<String>?
)
