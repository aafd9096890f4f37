/*
 * Opens a chat about a house's subdistrict with the house operator's agent and reports the entry
 * with source type 17 in the fragment's lifecycle scope; invoking the object runs the same steps.
 */
package app.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.chat.ui.ConversationLauncher
import com.lanmetor.dto.HouseListResp
import kotlinx.coroutines.launch

internal class OpenConversationAction(
    private val house: HouseListResp.House,
    private val showSubdistrictInfo: Boolean,
    private val homeFragment: HomeFragment
) : () -> Unit {

    fun openConversation() {
        val bundle = Bundle().apply {
            putString("subdistrictId", house.subdistrictId)
            putString("areaId", house.areaId)
            putString("subdistrictName", house.subdistrictName)
            putBoolean("showSubdistrictInfo", showSubdistrictInfo)
        }
        // With no operator or agent id, the chat is opened with an empty id.
        val agencyUserId = house.operator?.agencyUserId ?: ""
        ConversationLauncher.openConversation(homeFragment, agencyUserId, bundle)
        // The report runs in a coroutine, so opening the chat does not wait on it, and the
        // coroutine is tied to the fragment's lifecycle.
        homeFragment.lifecycleScope.launch {
            homeFragment.repository.sendSubdistrictEntry(
                agencyUserId = agencyUserId,
                sourceType = "17",
                subdistrictId = house.subdistrictId,
                areaId = house.areaId
            )
        }
    }

    override fun invoke() {
        openConversation()
    }
}
