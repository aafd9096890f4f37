/*
 * Shows the user's demand screen: a header list of their demands, evaluation rows of matched
 * agents shown under three badge modes chosen by a tab group, and a list of agents that took up
 * the demands. Row clicks go to FennoToViewModel. The activity reacts in observers of its results:
 * dialing a number, opening a chat, showing an info card, removing a deleted demand or reloading a
 * list. A publish dialog, opened by a button or once at start through the show_demand_dialog
 * extra, reloads both lists when dismissed. A take-video fragment can be shown over the content.
 */
package com.lanmetor.ui.demand

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.solrolia.app.R
import app.agent.DemandAdapter as HeadDemandAdapter
import app.binding.ActivityFennoToBinding
import app.chat.ui.ConversationLauncher
import app.demand.list.HagglingAdapter as EvalHelper
import app.demand.list.OperatorAdapter
import app.util.PhoneDialer
import app.util.createLoadingDialog as LoadingHelper
import app.util.observeDialog as observeWith
import com.lanmetor.dto.AllotUserWayReq
import com.lanmetor.dto.CollectAgentReq
import com.lanmetor.dto.DelDemandReq as DelDemandRequest
import com.lanmetor.dto.FennoToResp
import com.lanmetor.ui.demand.haggling.HagglingMode
import com.lanmetor.ui.home.PublishDemandDialog
import com.lanmetor.ui.infocard.InfoCardDialog
import dagger.hilt.android.AndroidEntryPoint
import fennoto.FennoToTakeVideoFragment
import toast.ToastUtils

@AndroidEntryPoint
class FennoToActivity : Hilt_FennoToActivity<ActivityFennoToBinding>(ActivityFennoToBinding::inflate), View.OnClickListener {

    private val viewModel by viewModels<FennoToViewModel>()

    /**
     * The header (add button and my demands) is the layout's headView.
     */
    private val bindingHolder get() = views.headView

    /**
     * Starts in EVAL mode, the same mode the rbEval tab sets.
     */
    private val evalHelper = EvalHelper().apply { setItemTag(HagglingMode.EVAL) }

    private val headDemandAdapter by lazy { HeadDemandAdapter() }

    private val operatorAdapter = OperatorAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the extra is removed, so the publish dialog does not open again after a
        // restore.
        if (savedInstanceState != null) intent.removeExtra("show_demand_dialog")
        initView()
    }

    fun initView() {
        // This is a var so the fennoToResult observer can clear it after the first opening.
        var showDemandDialog = intent.getBooleanExtra("show_demand_dialog", false)

        // The header is in the layout, above the evaluation rows.
        views.rvHagglingList.adapter = evalHelper
        views.rvDemandList.adapter = operatorAdapter

        // The tab picks the badge of the rows; bound rows are bound again to show it.
        views.rgHagglingTabLayout.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbEval -> evalHelper.setItemTag(HagglingMode.EVAL)
                R.id.rbHaggling -> evalHelper.setItemTag(HagglingMode.BARGAIN)
                R.id.rbHouseSource -> evalHelper.setItemTag(HagglingMode.RENTING)
            }
            evalHelper.notifyDataSetChanged()
        }

        bindingHolder.addDemand.setOnClickListener(this)
        bindingHolder.helpTakePhoto.setOnClickListener(this)

        // A click on a header demand row deletes that demand through onDemandClick. getOrNull
        // ignores a stale position.
        headDemandAdapter.setItemChildClickListener { _, _, position ->
            headDemandAdapter.data?.getOrNull(position)?.let { onDemandClick(it, position) }
        }

        evalHelper.setItemChildClickListener { _, view, position ->
            val item = evalHelper.data?.getOrNull(position) ?: return@setItemChildClickListener
            when (view.id) {
                R.id.iconChat -> onImClick(item)
                R.id.iconCall -> onPhoneClick(item)
                // A missing operator id is sent as an empty string.
                R.id.tvInfoCard, R.id.ivInfoCard, R.id.tvAgentName -> viewModel.queryAgentInfoCard(item.operatorId ?: "")
            }
        }

        operatorAdapter.setItemChildClickListener { _, view, position ->
            val item = operatorAdapter.data?.getOrNull(position) ?: return@setItemChildClickListener
            when (view.id) {
                R.id.iconCollect -> viewModel.collectOrCancel(item, CollectAgentReq.ENTRANCE_GRAB_ORDER_AGENT_LIST)
                R.id.iconCall -> viewModel.queryAgentMobile(item.operatorId ?: "", item.agencyUserId ?: "", item.areaId)
                R.id.iconChat -> {
                    // The demand id comes from the demand whose operatorList contains this agent.
                    // If no demand matches, allotUserWay gets null.
                    val demandId = viewModel.findHouseDemandResult.value?.data?.list?.find { item in it.operatorList.orEmpty() }?.demandId
                    viewModel.allotUserWay(demandId, item, AllotUserWayReq.PRIVATE_CHAT, 2)
                }
                R.id.tvInfoCard, R.id.ivInfoCard -> viewModel.queryAgentInfoCard(item.operatorId ?: "")
            }
        }

        // Null data is ignored. Null items take the else branch and leave the list visible.
        viewModel.fennoToResult.observeWith(this, LoadingHelper()) { resp, msg ->
            val data = resp ?: return@observeWith
            val items = data.demandList
            // Only a non-null empty list hides the header list; the adapter is attached only when
            // rows are shown.
            if (items?.isEmpty() == true) {
                bindingHolder.demandList.visibility = View.GONE
            } else {
                bindingHolder.demandList.visibility = View.VISIBLE
                bindingHolder.demandList.adapter = headDemandAdapter
                headDemandAdapter.replaceData(data.demandList)
            }
            // listInfo holds the agents matched to each demand; the eval rows list them all.
            evalHelper.replaceData(data.listInfo?.flatten())

            // With the extra set, the dialog opens on the first emission only.
            if (showDemandDialog) {
                showDemandDialog = false
                showPublishDialog()
            }
        }

        // The agents that took up the user's demands, all demands in one list.
        viewModel.findHouseDemandResult.observeWith(this, LoadingHelper()) { resp, msg ->
            operatorAdapter.replaceData(resp?.list?.flatMap { it.operatorList.orEmpty() })
        }

        // One loading helper is shared by the five observers below, while the two list observers
        // above each get their own.
        val loadingHelper = LoadingHelper()
        viewModel.queryAgentMobileResult.observeWith(this, loadingHelper) { resp, mgs ->
            val phone = resp?.operatorConnect
            if (phone.isNullOrBlank()) {
                ToastUtils.show("号码为空")
                return@observeWith
            }

            PhoneDialer.run { dialPhone(phone) }
        }

        viewModel.delDemandResult.observeWith(this, loadingHelper) { resp, msg ->
            val delReq = viewModel.delDemandRequest.value
            if (delReq != null) {
                // The position is the one stored in the request at click time, read when the
                // result arrives.
                headDemandAdapter.removeItem(delReq.position)
            }
        }

        // A collect or cancel reloads the agents, so each row shows its new state.
        viewModel.collectOrCancelResult.observeWith(this, loadingHelper) { resp, msg ->
            viewModel.findHouseDemand(viewModel.findHouseDemandData)
        }

        viewModel.allotUserWayResult.observeWith(this, loadingHelper) { resp, msg ->
            val agencyUserId = resp?.first?.agencyUserId ?: return@observeWith
            // resp is a pair; its first part supplies both the chat target and the areaId put in
            // the bundle.
            ConversationLauncher.openConversation(this, agencyUserId, Bundle().apply { putString("areaId", resp.first?.areaId) })
        }

        viewModel.queryAgentCardResult.observeWith(this, loadingHelper) { resp, msg ->
            val url = resp?.cardInfo
            if (url.isNullOrBlank()) {
                ToastUtils.show("未查询到信息卡")
            } else {
                InfoCardDialog.create(this, this, url).show()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvAddDemand -> showPublishDialog()
            R.id.llHelpTakePhoto -> showTakePhoto()
        }
    }

    private fun showPublishDialog() {
        // A published demand reloads both lists.
        PublishDemandDialog().apply { dismissCallback = { viewModel.loadFennoTo(viewModel.fennoToData); viewModel.findHouseDemand(viewModel.findHouseDemandData) } }
                .show(supportFragmentManager, "PublishDemandDialog")
    }

    /**
     * The "帮拍" page is added once and then only shown or hidden; its back button calls
     * showDemandContent.
     */
    private fun showTakePhoto() {
        // The fragment is added only when none exists, so repeated taps do not stack copies.
        if (supportFragmentManager.findFragmentById(R.id.takePhotoFragment) == null) {
            supportFragmentManager.beginTransaction().add(R.id.takePhotoFragment, FennoToTakeVideoFragment()).commit()
        }
        views.takePhotoFragment.visibility = View.VISIBLE
    }

    fun showDemandContent() {
        views.takePhotoFragment.visibility = View.GONE
    }

    fun onDemandClick(demand: FennoToResp.Demand, position: Int) {
        // The row position travels with the request so delDemandResult can remove that row
        // afterwards.
        viewModel.delDemand(DelDemandRequest(demand.id, position))
    }

    fun onImClick(item: FennoToResp.Info) {
        // This opens the chat directly, without the allotUserWay call used by the agent list.
        ConversationLauncher.openConversation(this, item.agencyUserId, Bundle().apply { putString("areaId", item.areaId) })
    }

    fun onPhoneClick(item: FennoToResp.Info) {
        // The agent's operatorId is passed where the phone number is expected.
        val phone = item.operatorId
        // A missing agent id is sent as an empty string; the result observer then ignores a blank
        // number.
        viewModel.queryAgentMobile(phone ?: "", item.agencyUserId ?: "", item.areaId)
    }
}
