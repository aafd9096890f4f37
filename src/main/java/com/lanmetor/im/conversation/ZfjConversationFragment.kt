/*
 * Keeps one locally built info-card message pinned at the top of the conversation list. At
 * construction the fragment swaps in its own adapter, so every data refresh goes through
 * setDataCollection, which drops the previously pinned card and puts the current one first.
 * sendInfoMessage builds either a subdistrict card or an agent card from the response and pins it.
 * onViewCreated reads the intent flag that allows the subdistrict card, so that card is only
 * possible once the view exists. Denied results for certain permission requests show a dialog
 * instead of reaching the parent.
 */
package com.lanmetor.im.conversation

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.lanmetor.dto.ImDetailInfoResp
import com.lanmetor.im.message.AgentInfoCardMessage
import com.lanmetor.im.message.SubdistrictInfoMessage
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import app.chat.ui.PermissionResultHelper

/**
 * 项目定制的ConversationFragment，在消息列表顶部保留一条本地插入的信息卡片消息。
 * 默认的 ConversationAdapter 刷新数据时会刷新掉该消息。
 */
class ZfjConversationFragment : ConversationFragment() {
    /**
     * The same object as mAdapter, kept with its own type so setPendingMessage can be called on
     * it.
     */
    private lateinit var messageAdapter: PendingMessageAdapter
    private var showSubdistrictInfo = false

    inner class PendingMessageAdapter(listener: IViewProviderListener<UiMessage>) :
        MessageListAdapter(listener) {

        /**
         * The card kept first in the list; null until sendInfoMessage pins one, and while null,
         * data passes through unchanged.
         */
        private var pendingMessage: UiMessage? = null
        /**
         * The card pinned before the current one; the next refresh removes it so two cards never
         * stack up after a replacement.
         */
        private var replacedMessage: UiMessage? = null

        fun setPendingMessage(message: UiMessage) {
            replacedMessage = pendingMessage
            pendingMessage = message
        }

        override fun setDataCollection(data: MutableList<UiMessage>?) {
            // A local copy lets the null check smart-cast the mutable property.
            val pendingMessage = pendingMessage
            if (pendingMessage != null) {
                // Builds a new list so the caller's list is not modified; null data gives a list
                // holding only the card.
                val newData = ArrayList(data ?: emptyList<UiMessage>())
                // Identity comparison (===) removes only that exact object, not other messages
                // that happen to be equal.
                replacedMessage?.let { old -> newData.removeAll { it === old } }
                // Index 0 puts the card first: data [a, b] becomes [card, a, b].
                newData.add(0, pendingMessage)
                super.setDataCollection(newData)
            } else {
                super.setDataCollection(data)
            }
        }

    }


    init {
        // Set in init so the parent fragment uses this adapter from its first data load; mAdapter
        // is the parent's field.
        messageAdapter = PendingMessageAdapter(this)
        mAdapter = messageAdapter
    }

    fun sendInfoMessage(data: ImDetailInfoResp) {
        // The subdistrict card needs both the intent flag and a non-empty subdistrict name;
        // otherwise control falls through to the agent card check.
        if (showSubdistrictInfo) {
            val subdistrict = data.subdistrictInfoResp
            if (!subdistrict?.subdistrictName.isNullOrEmpty()) {
                val contentMessage = SubdistrictInfoMessage()
                contentMessage.setSubdistrictInfo(data.subdistrictInfoResp)

                contentMessage.setOperators(data.operatorList)

                // The fixed sender id, private type and RECEIVE direction make the card render as
                // an incoming message.
                val message =
                    Message.obtain("bl_0", Conversation.ConversationType.PRIVATE, contentMessage)
                message.senderUserId = "bl_0"
                message.messageDirection = Message.MessageDirection.RECEIVE

                val messageResult = UiMessage(message)

                messageAdapter.setPendingMessage(messageResult)
                // Re-runs the data setter on the adapter's current data, so the new card appears
                // at once and the old one is removed.
                messageAdapter.setDataCollection(mAdapter.data)
                return
            }
        }
        val imInfo = data.imInfo
        // The agent card needs a non-empty agentScore; if neither check passes, nothing is pinned
        // and the list is unchanged.
        if (!imInfo?.agentScore.isNullOrEmpty()) {
            val contentMessage = AgentInfoCardMessage()
            contentMessage.setImInfo(data.imInfo)

            val message =
                Message.obtain("bl_0", Conversation.ConversationType.PRIVATE, contentMessage)
            message.senderUserId = "bl_0"
            message.messageDirection = Message.MessageDirection.RECEIVE

            val messageResult = UiMessage(message)

            messageAdapter.setPendingMessage(messageResult)
            messageAdapter.setDataCollection(mAdapter.data)
            return
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // With no attached activity, the result is dropped and not passed to the parent.
        val activity = activity ?: return
        // Only request codes 100, 101 and 1000 with a non-empty result are intercepted, and only
        // the first grant result is checked.
        if ((requestCode == 100 || requestCode == 101 || requestCode == 1000)
            && grantResults.isNotEmpty()
        ) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 用户选择了禁止权限
                PermissionResultHelper.showPermissionDeniedDialog(
                    activity,
                    permissions,
                    grantResults
                )
                // Returning here skips the parent's handling of a denied permission.
                return
            }
        }
        // 其他情况交给父类处理
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to false when the activity or the extra is missing.
        showSubdistrictInfo = activity?.intent?.getBooleanExtra("showSubdistrictInfo", false) ?: false
    }
}
