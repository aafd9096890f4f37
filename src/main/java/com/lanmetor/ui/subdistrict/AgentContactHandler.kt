/*
 * Contacts the first agent in the view model's current agent list. It sends that agent a scene
 * "23" message, then opens a chat with them and passes the subdistrict id along.
 */
package com.lanmetor.ui.subdistrict

import android.os.Bundle
import android.view.View
import agent.vo.AgentListVO
import app.chat.ui.ConversationLauncher

internal class AgentContactHandler(private val activity: SubdistrictDetailActivity) : Function2<View, String?, Unit> {

    override fun invoke(view: View, subdistrictId: String?) {
        val agentList = SubdistrictDetailActivity.getViewModel(activity).getAgentListLiveData().value as AgentListVO?
        val agentVO = agentList?.agentList?.firstOrNull() ?: return
        SubdistrictDetailActivity.getViewModel(activity).sendMessageByScene("23", agentVO.agencyUserId ?: "")
        val bundle = Bundle()
        bundle.putString("subdistrictId", SubdistrictDetailActivity.getViewModel(activity).getSubdistrictId())
        ConversationLauncher.openConversation(activity, agentVO.agencyUserId, bundle)
    }
}
