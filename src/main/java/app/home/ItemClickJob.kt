/*
 * Handles a tap on a house. It looks up the subdistrict's agent behind a loading dialog and
 * records the user's allotment through the view model. When the house carries an agent id, it also
 * opens a chat with the subdistrict's agent and logs the entry. A failed lookup only shows its
 * message as a toast.
 */
package app.home

import android.os.Bundle
import app.chat.ui.ConversationLauncher
import app.util.createLoadingDialog
import com.lanmetor.dto.AllotUserWayReq
import com.lanmetor.dto.GetAgencyBySubdistrictResp
import com.lanmetor.dto.HouseListResp
import toast.ToastUtils

suspend fun itemClickJob(homeFragment: HomeFragment, house: HouseListResp.House) {
    val loadingDialog = homeFragment.createLoadingDialog()
    loadingDialog.show()

    val subdistrictId = house.subdistrictId
    // A null subdistrict id is sent as an empty string rather than skipping the call.
    val agencyResult = homeFragment.repository.getAgencyBySubdistrict(subdistrictId ?: "")
    // The dialog is dismissed right after the lookup, before either branch runs.
    loadingDialog.dismiss()

    if (agencyResult.isSuccessful) {
        homeFragment.homeViewModel.allotUserWay(
            AllotUserWayReq(
                areaId = house.areaId,
                entrance = 1,
                source = 2,
                subdistrictId = subdistrictId,
                agencyUserId = (agencyResult.result as GetAgencyBySubdistrictResp?)?.agencyUserId
            )
        )
        // The chat opens only when the house itself lists an agent, although it is addressed to
        // the agent returned for the subdistrict.
        if (!house.agencyUserId.isNullOrEmpty()) {
            val bundle = Bundle().apply {
                putString("areaId", house.areaId)
                putString("house_detail_entrance", "1")
                putString("areaId", house.areaId)
                putString("subdistrictId", house.subdistrictId)
                putBoolean("showSubdistrictInfo", true)
            }
            // Fall back to the default agent when the subdistrict has none
            val agencyUserId = (agencyResult.result as GetAgencyBySubdistrictResp?)?.agencyUserId ?: "lr_0"
            ConversationLauncher.openConversation(homeFragment, agencyUserId, bundle)
            homeFragment.repository.sendSubdistrictEntry(
                agencyUserId = agencyUserId,
                sourceType = "2",
                subdistrictId = house.subdistrictId,
                areaId = house.areaId
            )
        }
    } else {
        ToastUtils.show(agencyResult.msg)
    }
}
