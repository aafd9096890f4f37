package com.lanmetor.dto

import xa.c_2

/**
 * Every card is nullable, so any one of them may be absent and callers check each before use.
 * topicCard reuses IxdeViaResp.Topic, and subdistricts is annotated with "search_card" rather
 * than a name matching the property.
 */
data class HotSubdistrictListResp(
    @c_2("area_name")
    val areaName: String?,
    @c_2("comment_card")
    val commentCard: CommentCard?,
    @c_2("topic_card")
    val topicCard: List<IxdeViaResp.Topic>?,
    @c_2("search_card")
    val subdistricts: List<SubdistrictListResp>?,
    @c_2("robot_card")
    val robotCard: RobotCard?,
) {
    /**
     * num is a String, so counting or comparing it needs parsing, with a fallback for null or
     * non-numeric text.
     */
    data class CommentCard(
        @c_2("area_name")
        val areaName: String?,
        @c_2("num")
        val num: String?,
        @c_2("hot_comment")
        val hotComment: List<String>?,
        @c_2("img_list")
        val imgList: List<String>?,
        @c_2("sublet_list")
        val sublet_list: List<SubletListItem>?
    )

    /**
     * monthRent is text; parse it before sorting or summing by rent.
     */
    data class SubletListItem(
        @c_2("id")
        val id: String?,
        @c_2("hire_way")
        val hireWay: String?,
        @c_2("month_rent")
        val monthRent: String?,
        @c_2("sublet_img")
        val subletImg: String?,
        @c_2("subdistrict_name")
        val subdistrictName: String?,
    )

    data class RobotCard(
        @c_2("nickname")
        val nickname: String?,
        @c_2("agency_user_id")
        val agencyUserId: String?,
        @c_2("head_img")
        val headImg: String?,
        @c_2("good_at_field")
        val goodAtField: List<String>?,
        @c_2("area_id")
        val areaId: String?,
        @c_2("area_name")
        val areaName: String?,
        @c_2("area_desc")
        val areaDesc: String?,
    )
}
