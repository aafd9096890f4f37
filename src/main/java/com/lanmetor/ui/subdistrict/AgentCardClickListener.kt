/*
 * Handles taps on child views inside agent card rows. The row's rent info is looked up by
 * position. The call icon then dials the agent through the card controller. The chat icon either
 * allots a chat way for a logged-in user or opens a conversation directly.
 */
package com.lanmetor.ui.subdistrict

import android.os.Bundle
import android.view.View
import agent.vo.AgentVO
import app.chat.ui.ConversationLauncher
import app.list.ListItemDelegate
import app.util.OnItemChildClickListener
import app.util.UserStore
import com.drakeet.multitype.MultiTypeAdapter
import com.solrolia.app.R
import com.lanmetor.dto.AgentListResp

internal class AgentCardClickListener(private val activity: SubdistrictDetailActivity) : OnItemChildClickListener {

    override fun onItemChildClick(delegate: ListItemDelegate<*, *>, view: View, pos: Int) {
        val agentCardListViews = SubdistrictDetailActivity.getAgentCardListViews(activity)
        val rv = agentCardListViews.agentList
        val adapter = rv.adapter as MultiTypeAdapter
        // A position beyond the list, or an item that is not rent info, ends the click silently.
        val rentInfo = adapter.items.getOrNull(pos) as? AgentListResp.RentInfo ?: return
        val sourceId = SubdistrictDetailActivity.getViewModel(activity).getSourceId()
        val agentInfo = rentInfo.operatorInfo
        // The agent ids may be null here, and a null id is passed on as is.
        val agentVO = AgentVO(agencyUserId = agentInfo?.agencyUserId, operatorId = agentInfo?.operatorId, sourceId = sourceId)
        when (view.id) {
            R.id.iconCall -> {
                val agentCardController = SubdistrictDetailActivity.getAgentCardController(activity)
                val agentInfo = rentInfo.operatorInfo
                agentCardController.callAgent(agentInfo?.operatorId, agentInfo?.agencyUserId, subdistrictId = SubdistrictDetailActivity.getViewModel(activity).getSubdistrictId())
            }
            R.id.iconChat -> {
                // Logged-in users go through allotUserWay with scene value 4. Others jump straight
                // to the conversation, with the subdistrict id put in the bundle.
                if (UserStore.isLoggedIn()) {
                    SubdistrictDetailActivity.getViewModel(activity)
                        .getAgentListController()
                        .allotUserWay(agentVO, 4)
                } else {
                    val bundle = Bundle()
                    bundle.putString("subdistrictId", SubdistrictDetailActivity.getViewModel(activity).getSubdistrictId())
                    val agentInfo = rentInfo.operatorInfo
                    // A missing agency user id becomes an empty string instead of aborting the
                    // click.
                    ConversationLauncher.openConversation(activity, agentInfo?.agencyUserId ?: "", bundle)
                }
            }
        }
    }
}
