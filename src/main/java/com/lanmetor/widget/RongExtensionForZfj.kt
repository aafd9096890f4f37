/*
 * Extends the chat input bar with a quick-text list and a row of shortcut buttons, both tied to
 * the hosting ConversationActivity and its ConversationViewModel. Quick texts arrive through
 * commonMsgLiveData into a QuickTextAdapter, and tapping one sends it and switches back to text
 * input. bindToConversation fetches the view model and reads the parent's private input panel by
 * reflection. onPluginClick needs both of these to force plugin mode. The list is shown by the
 * common-phrases button and hidden by any non-null input mode change.
 */
package com.lanmetor.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanmetor.im.conversation.ConversationActivity
import com.lanmetor.im.conversation.ConversationViewModel
import com.lanmetor.ui.login.LoginActivity
import app.util.OnItemClickListener
import app.util.UserStore
import app.util.activity
import app.binding.ConversationBottomBinding
import io.rong.imkit.conversation.extension.InputMode
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.RongExtensionViewModel
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel
import io.rong.imlib.model.Conversation
import app.chat.quicktext.QuickTextAdapter

class RongExtensionForZfj(context: Context, attrs: AttributeSet?) :
    RongExtension(context, attrs) {

    /**
     * Set only once inflation finishes, so the init observer and updateInputMode reach it through
     * safe calls.
     */
    private var binding: ConversationBottomBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ConversationBottomBinding.bind(this)
        val bottomBinding = binding ?: return
        initView(bottomBinding)
    }

    fun initView(bottomBinding: ConversationBottomBinding) {
        bottomBinding.run {
            rv.adapter = adapter
            adapter.setItemClickListener(object : OnItemClickListener {
                override fun onItemClick(clickedAdapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                    // A position past the current data is ignored, while a valid tap sends the
                    // text and hides the list through updateInputMode.
                    adapter.data?.getOrNull(position)?.let {
                        conversationViewModel.sendImMessage(it)
                        updateInputMode(InputMode.TextInput)
                    } ?: return
                }
            })

            // Visibility follows the target id: "t_42" or "SaasKdy_7" shows the row with the dial
            // button, "lr_0" shows the row without it, and any other id hides the row.
            val targetId = conversationViewModel.targetId
            val isCs = targetId.isCsZfj
            val isKsa = targetId.isKsaZfj
            val isCsOrKsa = isCs || isKsa
            val isBuqz = targetId == "lr_0"
            hsvButtons.visibility = (if (isCsOrKsa || isBuqz) View.VISIBLE else View.GONE)
            tvDdh.visibility = if (isBuqz) View.GONE else View.VISIBLE
            tvCyy.setOnClickListener { onPluginClick(bottomBinding) }
            tvDdh.setOnClickListener { targetId.block() }
            tvJwx.setOnClickListener { conversationActivity.showAddWechatDialog() }
            // Both shortcut buttons act only through requireLoginThen, passing its argument to a
            // request and to allotUserWay with a different code each.
            tvBzf.setOnClickListener { conversationActivity.requireLoginThen { conversationViewModel.requestYuedaikan(it); conversationViewModel.allotUserWay(5, it) } }
            tvKfyt.setOnClickListener { conversationActivity.requireLoginThen { conversationViewModel.requestAskPrice(it); conversationViewModel.allotUserWay(6, it) } }
        }
    }

    private val adapter = QuickTextAdapter()
    /**
     * The cast throws unless the view's context resolves to a ConversationActivity, so this view
     * can only be inflated there.
     */
    private val conversationActivity = context.activity as ConversationActivity
    /**
     * Shared with the activity, so targetId and the send and query calls act on the conversation
     * the activity shows.
     */
    private val conversationViewModel by conversationActivity.viewModels<ConversationViewModel>()
    /**
     * Filled by bindToConversation, so onPluginClick cannot reach the panel or view model until
     * the view is bound.
     */
    private var inputPanel: InputPanel? = null
    private var viewModel: RongExtensionViewModel? = null

    init {
        // Init runs before onFinishInflate, so binding may still be null when this fires, and then
        // only the adapter is updated.
        conversationViewModel.commonMsgLiveData.observe(conversationActivity) {
            adapter.replaceData(it?.msgList ?: emptyList())
            binding?.tvCyy?.isVisible = it?.msgList.isNullOrEmpty().not()
        }
        // Group conversations do not show this extension
        post {
            // The check is posted so that it runs after construction, and the type name is
            // compared case-insensitively against GROUP.
            if (Conversation.ConversationType.GROUP.name.equals(conversationViewModel.conversationType, ignoreCase = true)) {
                visibility = View.GONE
            }
        }
    }

    override fun bindToConversation(
        fragment: Fragment,
        type: Conversation.ConversationType?,
        s: String?
    ) {
        super.bindToConversation(fragment, type, s)
        this.viewModel = ViewModelProvider(fragment).get(RongExtensionViewModel::class.java)
        // The parent class keeps its input panel private, so read it via reflection
        RongExtensionForZfj::class.java.superclass.getDeclaredField("mInputPanel").run {
            isAccessible = true
            inputPanel = get(this@RongExtensionForZfj) as? InputPanel
        }
    }

    override fun updateInputMode(mode: InputMode?) {
        super.updateInputMode(mode)
        // A null mode leaves the quick-text list as it is.
        if (mode != null)
            binding?.rv?.isVisible = false
    }

    private fun onPluginClick(bindingNotNull: ConversationBottomBinding) {
        bindingNotNull.rv.isVisible = true
        // Closes the extension board and keyboard so that the quick-text list takes their place.
        collapseExtension()
        viewModel?.setSoftInputKeyBoard(false)
        viewModel?.extensionBoardState?.value = false
        try {
            // Invokes the panel's private method reflectively, and any failure, such as a missing
            // method, is only logged.
            inputPanel?.javaClass?.getDeclaredMethod(
                "updateViewByInputMode",
                InputMode::class.java
            )
                ?.apply { isAccessible = true }
                ?.invoke(inputPanel, InputMode.PluginMode)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Prefix checks on a nullable id, and null gives false for both this and isKsaZfj.
     */
    private val String?.isCsZfj
        get() = this != null && startsWith("t_")

    private val String?.isKsaZfj
        get() = this != null && startsWith("SaasKdy_")

    private fun String?.block() = run {
        // A SaasKdy_ id with no logged-in user opens the login screen instead, and every other
        // case queries the agent mobile.
        if (isKsaZfj && UserStore.isLoggedIn.not()) {
            conversationActivity.resultLauncher.launch(
                Intent(
                    conversationActivity,
                    LoginActivity::class.java
                )
            )
            return@run
        }
        conversationViewModel.queryAgentMobile()
    }
}
