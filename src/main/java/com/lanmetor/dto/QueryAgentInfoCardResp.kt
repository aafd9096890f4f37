package com.lanmetor.dto

import app.api.JsonField

//查询经纪人名片信息
class QueryAgentInfoCardResp (
    @JsonField("card_info") val cardInfo: String?
)
