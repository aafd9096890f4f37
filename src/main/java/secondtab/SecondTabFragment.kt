/*
 * Switches the message tab between a login placeholder and the messaging library's conversation
 * list, based on UserStore.isLoggedIn. showState does the switch. It runs from onResume, after a
 * login started from the placeholder's button succeeds, and on each GlobalEvents.loading emission
 * while the view exists. It attaches the list fragment only when none is present and removes it
 * only when one is, so calling it again without a change does nothing.
 */
package secondtab

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import app.binding.MessageFragmentBinding
import app.store.GlobalEvents
import app.ui.base.BaseBindingFragment
import app.util.UserStore
import app.util.requireLogin
import com.solrolia.app.R
import io.rong.imkit.conversationlist.ConversationListFragment

/**
 * 消息 Tab：未登录时显示登录占位，登录后显示会话列表。每次回到页面和登录状态变化时重新判断。
 */
class SecondTabFragment : BaseBindingFragment<MessageFragmentBinding>(MessageFragmentBinding::inflate) {

    /**
     * Looked up on every access rather than cached, so it always reads the current view hierarchy.
     */
    private val fragmentContainerView get() = views.root.findViewById<FragmentContainerView>(R.id.fragmentContainerView)
    private val llLoginPlaceHolder get() = views.root.findViewById<LinearLayout>(R.id.llLoginPlaceHolder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.tvLogin.setOnClickListener {
            requireActivity().requireLogin { showState() }
        }
        GlobalEvents.loading.observe(viewLifecycleOwner) { showState() }
    }

    override fun onResume() {
        super.onResume()
        showState()
    }

    private fun showState() {
        val loggedIn = UserStore.isLoggedIn
        llLoginPlaceHolder.isVisible = !loggedIn
        fragmentContainerView.isVisible = loggedIn
        val current = childFragmentManager.findFragmentById(R.id.fragmentContainerView)
        if (loggedIn && current == null) {
            // Committed now so the next findFragmentById sees the result; the state-loss variant
            // also lets this run after the fragment's state is saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, ConversationListFragment())
                .commitNowAllowingStateLoss()
        } else if (!loggedIn && current != null) {
            // Signing out drops the previous user's conversations.
            childFragmentManager.beginTransaction().remove(current).commitNowAllowingStateLoss()
        }
    }
}
