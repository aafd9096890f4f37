/*
 * Shows a chat screen whose toolbar title follows the peer's user info from ConversationViewModel.
 * It pads the conversation container for the bottom inset, and its settings icon opens a one-item
 * dialog whose choice launches a feedback web page carrying both user ids.
 */
package com.lanmetor.im.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import app.binding.ConversationActivityBinding
import com.lanmetor.ui.main.CommonWebActivity
import common.UserManager
import common.applyOnApplyWindowInsetsListener
import dialog.ItemListDialog
import io.rong.imkit.userinfo.db.model.User
import s2.j0_2

/**
 * <pre>
 *     desc   : 融云会话
 * </pre>
 */
class ConversationActivity : Hilt_ConversationActivity<ConversationActivityBinding>(ConversationActivityBinding::inflate) {
    private val viewModel: ConversationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep the conversation above the bottom inset
        views.root.applyOnApplyWindowInsetsListener { _, insets ->
            val systemBar = insets.getInsets(j0_2.m_2.b())
            // Only the bottom padding changes, and the insets are returned as given.
            views.containerViewConversation.updatePadding(bottom = systemBar.bottom)
            insets
        }

        viewModel.userInfoLiveData.observe(this) {
            updateTitle(it)
        }
        views.iconSetting.setOnClickListener {
            showReportDialog()
        }
    }

    private fun updateTitle(user: User?) {
        // A null user or name gives an empty title rather than the text "null".
        views.toolBar.title = user?.name.orEmpty()
    }

    private fun showReportDialog() {
        val dialog = ItemListDialog()
        dialog.setItems(listOf("举报"))
        // The list has one item, so the position is ignored and any click opens the feedback page.
        dialog.setOnItemClickListener { dialog, _ ->
            openFeedbackPage(dialog)
        }
        dialog.show(supportFragmentManager)
    }

    private fun openFeedbackPage(dialog: ItemListDialog) {
        dialog.dismiss()
        val intent = Intent(this, CommonWebActivity::class.java)
        // A null targetId is written into the query as the text "null".
        val url =
            "https://m.rental.example/webview/imFeedback?userId=${UserManager.getUserId()}&targetId=${viewModel.targetId}&appName=zfj"
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
