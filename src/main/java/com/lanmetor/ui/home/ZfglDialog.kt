/*
 * Shows a non-cancelable dialog for a FindHouseStrategy: an agent card with avatar, description,
 * name and good-at tags, plus an optional chat-group row. It must be built through newInstance,
 * because onViewCreated reads the "data" argument and dismisses at once when it is missing. The
 * "go and see" button opens a conversation with the agent's user id and closes the dialog. The
 * group row's tag button calls ZfglViewModel.joinGroup. The fragment observes its result with a
 * loading dialog, and on success starts a GROUP conversation with the joined group id, then
 * dismisses.
 */
package com.lanmetor.ui.home

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agent.AgentLabelAdapter
import app.api.LoadingStatus
import app.chat.quicktext.SpacingItemDecoration
import app.chat.ui.ConversationLauncher.openConversation
import density.DensityUtil
import livedata.SingleLiveEvent
import app.repository.Repository
import app.util.createLoadingDialog
import app.util.loadWithStatus
import app.util.observeDialog
import app.util.setElementContent
import app.view.clipRound
import coil.load
import com.solrolia.app.R
import app.binding.DialogZfglBinding
import com.lanmetor.dto.FindHouseStrategy
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ZfglDialog : Hilt_ZfglDialog<DialogZfglBinding>(DialogZfglBinding::inflate) {

    /**
     * Set in onViewCreated from the arguments; onLookClick reads the agent id from it later.
     */
    var strategy: FindHouseStrategy? = null
    private val viewModel by viewModels<ZfglViewModel>()
    /**
     * The count check stops repeated calls from stacking the 4dp right spacing on the
     * RecyclerView.
     */
    private fun initItemDecoration() {
        if (views.rvLabels.itemDecorationCount==0){
            val space = DensityUtil.dp(4)
            views.rvLabels.addItemDecoration(
                SpacingItemDecoration(
                    trailingCount = 1,
                    rightOffset = space.toInt()
                )
            )
        }
    }
    /**
     * A fresh adapter is attached on every call, so old tags are dropped; an empty list hides the
     * label row entirely.
     */
    private fun showGoodAtTags(tags: List<String>){
        val adapter = AgentLabelAdapter()
        views.rvLabels.adapter =adapter
        initItemDecoration()

        adapter.replaceData(tags)
        views.rvLabels.isVisible=tags.isNotEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key "data" must match the one newInstance writes, or strategy stays null and the
        // dialog closes immediately.
        strategy = arguments?.getParcelable("data")
        if (strategy == null) {
            dismiss()
            return
        }
        views.apply {
            tvGoAndSee.setOnClickListener {
                onLookClick(it)
            }
            iconClose.setOnClickListener {
                onCloseClick(it)
            }
        }
        // The observer receives the group id that joinGroup posts on success, not the repository's
        // response, and uses it as the GROUP conversation target.
        viewModel.result.observeDialog(
            viewLifecycleOwner,
            createLoadingDialog()
        ) { data, _ ->
            RongIM.getInstance().startConversation(
                requireActivity(),
                Conversation.ConversationType.GROUP, data, ""
            )
            dismiss()
        }
        strategy?.otherAgencyInfo?.let { agencyInfo ->
            views.ivAvatar.load(agencyInfo.headImg ?: "") {
                placeholder(R.drawable.ic_logo)
                error(R.drawable.ic_logo)
            }
            views.tvDesc.text = agencyInfo.descInfo
            views.tvAgentName.text = agencyInfo.nickname
            showGoodAtTags(agencyInfo.goodAtField?.filterNotNull() ?: emptyList())
        }

        strategy?.groupInfo?.let { groupInfo ->
            views.itemHomeChatGroup.apply {
                // A group without an id hides both the group row and its title, and skips the rest
                // of the setup.
                if (groupInfo.imGroupId.isNullOrEmpty()) {
                    root.isGone = true
                    views.tvGroupTitle.isGone=true
                    return@let
                }
                tvGroupName.text = groupInfo.imGroupName
                tvDesc.text = "高性价比房源抢先看"
                ivIcon.clipRound(circle = true)
                ivIcon.load(groupInfo.imGroupHeadImg) {
                    transformations(coil.transform.CircleCropTransformation())
                }
                // Restyles the shared group-item layout's tag as a compact 7dp by 3dp padded chip
                // with 2dp corners and 11sp text.
                tvTag.setPadding(
                    DensityUtil.dp(7).roundToInt(),
                    DensityUtil.dp(3).roundToInt(),
                    DensityUtil.dp(7).roundToInt(),
                    DensityUtil.dp(3).roundToInt()
                )
                // Reassigning layoutParams makes the wrap-content size take effect on the next
                // layout pass.
                tvTag.layoutParams = tvTag.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                (tvTag.background as GradientDrawable).cornerRadius = DensityUtil.dp(2).toFloat()
                tvTag.setTextSize(11f)
                tvTag.setOnClickListener {
                    onJoinGroupClick(it, groupInfo.imGroupId)
                }
            }

        }
        // With no groupInfo at all, the let block above never runs, so the group row and title are
        // hidden here instead.
        if (strategy?.groupInfo == null) {
            views.itemHomeChatGroup.root.isGone = true
            views.tvGroupTitle.isGone=true
        }


    }

    fun onLookClick(view: View) {
        view.setElementContent("找房攻略弹窗-去看看")
        openConversation(
            this@ZfglDialog,
            strategy?.otherAgencyInfo?.agencyUserId ?: ""
        )
        dismiss()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Only records the click and starts the join; the dialog is dismissed later by the result
     * observer.
     */
    fun onJoinGroupClick(view: View, imGroupId: String) {
        view.setElementContent("找房攻略弹窗-我要进群")
        viewModel.joinGroup(imGroupId)
    }


    companion object {

        fun newInstance(
            data: FindHouseStrategy,
        ): ZfglDialog {
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            val dialog = ZfglDialog()
            // Non-cancelable, so back presses and outside touches do nothing; only the close
            // button or a completed action dismisses it.
            dialog.isCancelable = false
            dialog.arguments = bundle
            return dialog
        }

    }

    @HiltViewModel
    class ZfglViewModel @Inject constructor(val repository: Repository) : ViewModel() {
        private val _result = SingleLiveEvent<LoadingStatus<String>>()
        val result: LiveData<LoadingStatus<String>> = _result

        /**
         * On success it posts LoadingStatus.toSuccess with the requested imGroupId, which is what
         * the fragment's observer reads.
         */
        fun joinGroup(imGroupId: String) {
            viewModelScope.launch {
                loadWithStatus(_result, {
                    repository.joinGroup(imGroupId)
                }) { _: SingleLiveEvent<LoadingStatus<String>>, _ ->
                    _result.postValue(LoadingStatus.toSuccess(imGroupId))
                }

            }
        }
    }
}
