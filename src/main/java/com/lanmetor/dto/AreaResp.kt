/*
 * One area with id, name and string coordinates. fid and level are optional and default to null;
 * the rest are required.
 */
package com.lanmetor.dto

import app.api.JsonField

class AreaResp(

        @JsonField("id") var id: String,//区域id
        @JsonField("fid") val fid: String? = null,//区区域遍历上一级
        @JsonField("name") val name: String,//区区域遍历名称
        @JsonField("level") val level: String? = null,
        @JsonField("lon") val lon: String,// 区域经度
        @JsonField("lat") val lat: String,// 区域纬度

)
