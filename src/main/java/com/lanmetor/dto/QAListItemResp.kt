/*
 * Holds one list entry parsed from JSON: its content, author, area, like state, images, tag and
 * replies. Each property is bound to a snake_case key through JsonField. Replies come as a nested
 * list of SubComment objects.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * Only subComment, likeNum and isLike are var, so they can be changed after parsing. They also
 * feed the generated equals and hashCode, so changing them changes how the object compares.
 */
data class QAListItemResp(
    @JsonField("area_id") val areaId: String?,
    @JsonField("area_name") val areaName: String?,
    @JsonField("content") val content: String?,
    @JsonField("head_portrait") val headPortrait: String?,
    @JsonField("id") val id: String?,
    @JsonField("is_operator") val isOperator: Int?,
    @JsonField("on_create") val onCreate: String?,
    @JsonField("reply_cnt") val replyCnt: Int?,
    @JsonField("sub_comment") var subComment: List<SubComment>?,
    @JsonField("user_id") val userId: String?,
    @JsonField("user_name") val userName: String?,
    @JsonField("like_num") var likeNum: Int,
    @JsonField("is_like") var isLike: String,
    @JsonField("image_list") val imageList: List<String>?,
    @JsonField("tag") val tag: TagResp?,
    @JsonField("requirement") val requirement: String?,
) {
    /**
     * Prints all sixteen constructor properties as name=value, and subComment prints through each
     * SubComment's own toString.
     */
    override fun toString(): String {
        return "QAListItemResp(areaId=$areaId, areaName=$areaName, content=$content, headPortrait=$headPortrait, id=$id, isOperator=$isOperator, onCreate=$onCreate, replyCnt=$replyCnt, subComment=$subComment, userId=$userId, userName=$userName, likeNum=$likeNum, isLike=$isLike, imageList=$imageList, tag=$tag, requirement=$requirement)"
    }

    /**
     * One reply inside subComment, with an extra agencyUserId key and no like, image or tag
     * fields.
     */
    data class SubComment(
        @JsonField("agency_user_id") val agencyUserId: String?,
        @JsonField("content") val content: String?,
        @JsonField("head_portrait") val headPortrait: String?,
        @JsonField("id") val id: String?,
        @JsonField("is_operator") val isOperator: Int?,
        @JsonField("on_create") val onCreate: String?,
        @JsonField("user_id") val userId: String?,
        @JsonField("user_name") val userName: String?
    ){
        override fun toString(): String {
            return "SubComment(agencyUserId=$agencyUserId, content=$content, headPortrait=$headPortrait, id=$id, isOperator=$isOperator, onCreate=$onCreate, userId=$userId, userName=$userName)"
        }
    }
}
