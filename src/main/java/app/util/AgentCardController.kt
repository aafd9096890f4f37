/*
 * Routes taps on an agent card's views to AgentCardHelper requests or to screens opened directly,
 * and turns the helper's LiveData responses into UI: a favorite toast, a phone dial, an info card
 * dialog or a conversation. handleAction stores the tapped item and picks the branch by view id. A
 * call that needs a login goes either through requireLogin or through loginLauncher, and
 * loginLauncher finishes the favorite toggle when the login screen returns. loadAgentData must be
 * called to attach the observers, and they all share one loading dialog.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import agent.vo.AgentVO
import app.api.LoadingStatus
import app.chat.ui.ConversationLauncher
import com.solrolia.app.R
import com.lanmetor.ui.infocard.InfoCardDialog
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.video.VideoListPlayerActivity
import app.util.PhoneDialer.dialPhone
import toast.ToastUtils

class AgentCardController(
    fragment: Fragment?,
    private val operateHelper: AgentCardHelper,
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val entrance: String?
) {

    /**
     * Registered on the fragment when one is given, and on the activity otherwise. Because this is
     * a property initializer, it runs at construction, so the controller must be built before that
     * caller is started. Only a RESULT_OK return toggles the favorite, and it uses the item stored
     * by the last handleAction call.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        (fragment as ActivityResultCaller? ?: activity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectedItem?.let { operateHelper.collectOrCancel(it) }
            }
        }
    var subdistrictId: String? = null

    private var selectedItem: AgentVO? = null

    fun callAgent(
        operatorId: String?,
        agencyUserId: String?,
        subwayId: String? = null,
        areaId: String? = null,
        subdistrictId: String? = null
    ) {
        // && binds tighter than ||, so a login is demanded only when the user is not logged in and
        // either operatorId is "0" or agencyUserId starts with "SaasKdy_". For example, operatorId
        // "5" with agencyUserId "SaasKdy_9" needs a login, while operatorId "5" with a null
        // agencyUserId does not. Null ids are sent as empty strings.
        if ((operatorId == "0" || agencyUserId != null && agencyUserId.startsWith("SaasKdy_")) && !UserStore.isLoggedIn) {
            // With requireLogin's defaults, the query runs only if the user is logged in once the
            // login screen returns.
            activity.requireLogin {
                operateHelper.queryAgentMobileWithSubwayId(
                    operatorId ?: "", agencyUserId ?: "", subwayId, areaId, subdistrictId
                )
            }
        } else {
                operateHelper.queryAgentMobileWithSubwayId(
                    operatorId ?: "",
                    agencyUserId ?: "",
                    subwayId,
                    areaId,
                    subdistrictId
                )
        }
    }

    fun handleAction(viewId: Int, item: AgentVO, subwayId: String? = null, areaId: String? = null) {
        // Stored so the loginLauncher callback knows which card to toggle after a login.
        selectedItem = item
        when (viewId) {
            R.id.iconCall -> {
                callAgent(item.operatorId, item.agencyUserId, subwayId, areaId, subdistrictId)
            }

            R.id.iconChat -> {
                if (UserStore.isLoggedIn) {
                    // The conversation is not opened here; the allotResult observer in
                    // loadAgentData opens it.
                    operateHelper.allotUserWay(item, 4, subwayId, areaId)
                } else {
                    val bundle = Bundle()
                    bundle.putString("subdistrictId", subdistrictId)
                    bundle.putString("areaId", areaId)
                    ConversationLauncher.openConversation(activity, item.agencyUserId ?: "", bundle)
                }
            }

            R.id.iconCollect -> {
                if (UserStore.isLoggedIn) {
                    operateHelper.collectOrCancel(item)
                } else {
                    loginLauncher.launch(Intent(activity, LoginActivity::class.java))
                }
            }

            R.id.ivInfoCard, R.id.tvInfoCard -> {
                operateHelper.queryAgentInfoCard(item.operatorId ?: "")
            }

            R.id.tvGetHousePhotoOnline -> {
                operateHelper.allotUserWay(item, 2, subwayId, areaId)
            }

            R.id.tvLiving -> {
                val intent = Intent(activity, VideoListPlayerActivity::class.java)
                // Only one location key is sent: the controller's subdistrictId when it is set,
                // and the item's own areaId otherwise.
                if (subdistrictId.isNullOrBlank()) {
                    intent.putExtra("areaId", item.areaId)
                } else {
                    intent.putExtra("subdistrictId", subdistrictId)
                }
                intent.putExtra("agencyUserId", item.agencyUserId)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Each call adds another set of observers, so a second call would handle every response twice.
     */
    fun loadAgentData() {
        val dialog = activity.createLoadingDialog()
        operateHelper.message.observeDialog(lifecycleOwner, dialog, FavoriteToggleCallback)
        operateHelper.agentMobile.observeDialog(lifecycleOwner,dialog) { resp, _ ->
            val mobile = resp?.operatorConnect
            if (mobile.isNullOrBlank()) {
                ToastUtils.show("号码为空")
            } else {
                activity.dialPhone(mobile)
            }
        }
        operateHelper.agentInfoCard.observeDialog(
            lifecycleOwner,dialog){ resp,_ ->
            val url = resp?.cardInfo
            if (url.isNullOrBlank()) {
                ToastUtils.show("未查询到信息卡")
            }else{
                val infoCardDialog = InfoCardDialog.create(activity,lifecycleOwner,url)
                infoCardDialog.show()
            }
        }
        operateHelper.allotResult.observe(lifecycleOwner){
            // The conversation opens on the Loading status. It reads the item, area and remark
            // from the helper rather than from this controller, and nothing opens when the helper
            // has no selected item.
            if (it.status == LoadingStatus.Status.Loading) {
                val agencyUserId = operateHelper.selectedItem?.agencyUserId ?: return@observe
                val bundle = Bundle().apply {
                    putString("houseDetailEntrance", entrance)
                    putString("subdistrictId", subdistrictId)
                    putString("areaId", operateHelper.areaId)
                    putString("subwayId", operateHelper.remark)
                }
                ConversationLauncher.openConversation(activity, agencyUserId, bundle)
            }
        }
    }
}
