/*
 * Models a response holding a nullable list of sublet entries. Each Info entry carries its poster,
 * location ids and names, rent text, images and an optional ConnectInfo with contact details.
 * Every field is nullable, so readers must handle missing values.
 */
package com.lanmetor.dto

import app.api.JsonField

class SubletListResp(
        @JsonField("list")
        val list: List<Info>?
) {

    /**
     * One sublet entry. monthRent and onCreate stay strings and category is the only Int, so any
     * numeric or date use needs parsing. imgUrl may be null or empty.
     */
    class Info (
            @JsonField("id")
            val id: String?,
            @JsonField("user_id")
            val userId: String?,
            @JsonField("user_name")
            val userName: String?,
            @JsonField("head_portrait")
            val headPortrait: String?,
            @JsonField("city_id")
            val cityId: String?,
            @JsonField("district_id")
            val districtId: String?,
            @JsonField("area_id")
            val areaId: String?,
            @JsonField("area_info")
            val areaInfo: String?,
            @JsonField("subdistrict_name")
            val subdistrictName: String?,
            @JsonField("month_rent")
            val monthRent: String?,
            @JsonField("rent_describe")
            val rentDescribe: String?,
            @JsonField("category")
            val category: Int?,
            @JsonField("on_create")
            val onCreate: String?,
            @JsonField("im_user_id")
            val imUserId: String?,
            @JsonField("img_url")
            val imgUrl: List<String>?,
            @JsonField("connect_info")
            val connectInfo: ConnectInfo?
    )

    /**
     * Contact details nested in an Info; either field may be absent.
     */
    class ConnectInfo (
            @JsonField("mobile")
            val mobile: String?,
            @JsonField("wx_num")
            val wxNum: String?
    )
}
