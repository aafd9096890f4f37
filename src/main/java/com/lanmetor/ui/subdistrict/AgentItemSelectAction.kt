/*
 * Bound to one agent list item, it sends that agent a scene "6" message carrying the item's
 * bedroom count, then opens a chat with them.
 */
package com.lanmetor.ui.subdistrict

import com.lanmetor.dto.SubdistrictDetailResp

internal class AgentItemSelectAction(
    private val activity: SubdistrictDetailActivity,
    private val agentUserId: String,
    private val item: SubdistrictDetailResp.AgentUserListItem
) : Function0<Unit> {

    override fun invoke() {
        SubdistrictDetailActivity.getViewModel(activity)
            .sendMessageByScene("6", agentUserId, item.bedRoomCnt)
        SubdistrictDetailActivity.openChatWith(activity, agentUserId)
    }
}
