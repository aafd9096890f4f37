/*
 * Gson-mapped response for a hot-area screen that bundles a comment card, topic list, subdistrict
 * list and advisor-style robot card under one area name. Gson matches each JSON key to its
 * @SerializedName string, so renaming a Kotlin property is harmless to parsing but editing an
 * annotation string changes which key is read.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * Every card is nullable, so any one of them may be absent and callers check each before use.
 * topicCard reuses IxdeViaResp.Topic, and subdistricts is annotated with "search_card" rather
 * than a name matching the property.
 */
data class HotSubdistrictListResp(
    @SerializedName("area_name")
    val areaName: String?,
    @SerializedName("comment_card")
    val commentCard: CommentCard?,
    @SerializedName("topic_card")
    val topicCard: List<IxdeViaResp.Topic>?,
    @SerializedName("search_card")
    val subdistricts: List<SubdistrictListResp>?,
    @SerializedName("robot_card")
    val robotCard: RobotCard?,
) {
    /**
     * num is kept as a String, so callers needing a count must parse it and cope with null;
     * sublet_list keeps the underscore spelling of its JSON key.
     */
    data class CommentCard(
        @SerializedName("area_name")
        val areaName: String?,
        @SerializedName("num")
        val num: String?,
        @SerializedName("hot_comment")
        val hotComment: List<String>?,
        @SerializedName("img_list")
        val imgList: List<String>?,
        @SerializedName("sublet_list")
        val sublet_list: List<SubletListItem>?
    )

    /**
     * monthRent is a String, not a number, so it is shown as sent; subletImg holds one image while
     * CommentCard.imgList holds several.
     */
    data class SubletListItem(
        @SerializedName("id")
        val id: String?,
        @SerializedName("hire_way")
        val hireWay: String?,
        @SerializedName("month_rent")
        val monthRent: String?,
        @SerializedName("sublet_img")
        val subletImg: String?,
        @SerializedName("subdistrict_name")
        val subdistrictName: String?,
    )

    /**
     * goodAtField is a list of labels; area_id is a String here, so comparing it with Int ids
     * elsewhere needs conversion.
     */
    data class RobotCard(
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("agency_user_id")
        val agencyUserId: String?,
        @SerializedName("head_img")
        val headImg: String?,
        @SerializedName("good_at_field")
        val goodAtField: List<String>?,
        @SerializedName("area_id")
        val areaId: String?,
        @SerializedName("area_name")
        val areaName: String?,
        @SerializedName("area_desc")
        val areaDesc: String?,
    )
}
