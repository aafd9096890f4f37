/*
 * Fetches the subdistrict data behind a loading indicator. On success it opens a chat with the
 * returned random agent and sends a scene "26" message carrying the caller's text. On failure the
 * response message is shown as a toast.
 */
package com.lanmetor.ui.subdistrict

import agent.vo.AgentListVO
import toast.ToastUtils

internal suspend fun loadSubdistrictCoroutine(
    activity: SubdistrictDetailActivity,
    message: String
) {
    activity.showLoading()
    val vm = SubdistrictDetailActivity.getViewModel(activity)
    val response = vm.fetchSubdistrict()
    activity.dismissLoading()
    if (response.isSuccessful()) {
        val agentListVO = response.getResult() as AgentListVO?
        var agentUserId = agentListVO?.randAgentUserId ?: "lr_0"
        SubdistrictDetailActivity.openChatWith(activity, agentUserId)
        vm.sendMessageByScene("26", agentUserId, message = message)
    } else {
        ToastUtils.showToast(response.getMsg())
    }
}
