/*
 * One response carrying a nullable comment list and a required list of TabResp tags.
 */
package com.lanmetor.dto

import app.api.JsonField

data class QAListResp(
    @JsonField("comment_list") val commentList: List<QAListItemResp>?,
    @JsonField("tag_list") val tagList: List<TabResp>
)
