/*
 * Shows a transparent dialog that lists the agents of one subdistrict and lets the user chat with
 * one of them or open the subdistrict detail screen. newInstance puts the subdistrict id and name
 * into the arguments, and the view model reads them from its SavedStateHandle. The view model
 * fetches the agent list once when it is created and publishes it through LiveData. When the list
 * arrives, the dialog hides the progress bar and fills OperatorAdapter. A ConcatAdapter adds a
 * single "more" row after the agent rows.
 */
package com.lanmetor.ui.home

import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.SpacingItemDecoration
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ConversationLauncher
import coil.load
import com.solrolia.app.R
import app.binding.DialogSubdistrictAgentListBinding
import app.binding.ItemSubdistrictAgentListBinding
import app.binding.SubdistrictAgentMoreBinding
import com.lanmetor.dto.MainVideoListResp
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.lanmetor.widget.BaseBindingAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.repository.Repository
import app.util.OnItemClickListener
import density.DensityUtil
import app.util.ignoreSensors
import app.util.setElementContent

/**
 * 小区经纪人列表弹窗
 * 每个经纪人展示：头像、名字、评分、从业年限、合租/整租套数、评语
 * 点击“向他提问”向该经纪人提问
 */
@AndroidEntryPoint
class SubdistrictAgentListDialog : Hilt_SubdistrictAgentListDialog<DialogSubdistrictAgentListBinding>(
    DialogSubdistrictAgentListBinding::inflate) {

    /**
     * viewModels() scopes the view model to this fragment, and its SavedStateHandle receives the
     * fragment arguments, so the values set in newInstance reach subdistrictId and
     * subdistrictName.
     */
    private val viewModel: SubdistrictAgentListViewModel by viewModels()

    /**
     * Kept as a field so the child-click listener can look up the clicked agent in its data.
     */
    private val operatorAdapter = OperatorAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.root.ignoreSensors()
        // A click on the root view, outside any consuming child, dismisses the dialog.
        views.root.setOnClickListener { onCloseClick(it) }
        val moreAdapter = MoreAdapter().apply {
            setItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                    view.setElementContent("底部弹窗-查看更多")
                    // If the arguments had no subdistrictId, the detail screen gets an empty
                    // string instead.
                    view.context.startActivity(SubdistrictDetailActivity.createIntent(view.context, null, viewModel.subdistrictId ?: ""))
                }
            })
        }
        views.rvAgentList.apply {
            // Adapters are shown in the order they are added, so the agent rows come first and the
            // single "more" row is always last.
            adapter = ConcatAdapter().apply {
                addAdapter(operatorAdapter)
                addAdapter(moreAdapter)
            }
            // Offsets are converted from dp to pixels: 5dp above and below each item, plus 10dp
            // before the first item and after the last one.
            addItemDecoration(SpacingItemDecoration(
                topOffset = DensityUtil.dpToPx(5).toInt(),
                bottomOffset = DensityUtil.dpToPx(5).toInt(),
                firstTopPadding = DensityUtil.dpToPx(10).toInt(),
                lastBottomPadding = DensityUtil.dpToPx(10).toInt(),
            ))
        }
        operatorAdapter.setItemChildClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                // Only tvChat is registered as a clickable child in OperatorAdapter, and clicks on
                // any other id are ignored here.
                if (view.id == R.id.tvChat) {
                    view.setElementContent("底部弹窗-向他提问")
                    // The listener returns without doing anything if the adapter has no data.
                    val item = operatorAdapter.data?.get(position) ?: return
                    val targetId = item.agencyUserId ?: "lr_0"
                    val bundle = Bundle().apply {
                        putString("subdistrictId", viewModel.subdistrictId)
                        putString("subdistrictName", viewModel.subdistrictName)
                        // These arguments tell the conversation screen which subdistrict it
                        // concerns, and the false flag turns off its subdistrict info display.
                        putBoolean("showSubdistrictInfo", false)
                    }
                    ConversationLauncher.openConversation(this@SubdistrictAgentListDialog, targetId, bundle)
                    // The scene message runs in the view model's scope, so it is not cancelled
                    // when the dialog's view goes away after the conversation opens.
                    viewModel.sendMessageByScene(targetId, "25")
                }
            }
        })
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Because
        // LiveData replays its last value, a recreated view gets the list without a new request.
        viewModel.agents.observe(viewLifecycleOwner) { onAgentsLoaded(it) }
    }

    private fun onAgentsLoaded(list: List<MainVideoListResp.Operator>) {
        // The list replaces the spinner only after the first successful load.
        views.progressBar.isGone = true
        views.rvAgentList.isVisible = true
        operatorAdapter.replaceData(list)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Both values must be put in the arguments here, because the view model reads them by
         * these exact keys.
         */
        fun newInstance(subdistrictId: String, subdistrictName: String): SubdistrictAgentListDialog {
            return SubdistrictAgentListDialog().apply {
                arguments = Bundle().apply {
                    putString("subdistrictId", subdistrictId)
                    putString("subdistrictName", subdistrictName)
                }
            }
        }
    }

    class OperatorAdapter : BaseBindingAdapter<MainVideoListResp.Operator, ItemSubdistrictAgentListBinding>(
        ItemSubdistrictAgentListBinding::inflate,
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSubdistrictAgentListBinding> {
            return super.onCreateViewHolder(parent, viewType).apply {
                // Registers the chat button so its clicks reach the child-click listener set up in
                // the dialog.
                addOnItemChildChildClickListener(binding.tvChat)
            }
        }

        override fun bindItem(holder: BindingViewHolder<ItemSubdistrictAgentListBinding>, binding: ItemSubdistrictAgentListBinding, item: MainVideoListResp.Operator) {
            binding.ivAvatar.load(item.headImg) {
                placeholder(R.drawable.ic_logo)
                error(R.drawable.ic_logo)
            }
            binding.tvAgentName.text = item.nickname
            // Values are inserted as they are. For example, a score of 4.8 with 3 years gives
            // "评分4.8 | 从业3", and a null value appears as the text "null".
            binding.tvAgentScore.text = "评分${item.agentScore} | 从业${item.doneYears}"
            binding.tvHouseCnt.text = "合租${item.hireWay2Cnt}套 ｜ 整租${item.hireWay1Cnt}套"
            binding.marqueeView.text = item.evaluation
        }
    }

    /**
     * One placeholder item makes this adapter always show exactly one row. bindItem is empty, so
     * the row shows only its layout's fixed content.
     */
    class MoreAdapter : BaseBindingAdapter<String, SubdistrictAgentMoreBinding>(SubdistrictAgentMoreBinding::inflate) {
        init {
            replaceData(listOf(""))
        }
        override fun bindItem(holder: BindingViewHolder<SubdistrictAgentMoreBinding>, binding: SubdistrictAgentMoreBinding, item: String) {
        }
    }

    class SubdistrictAgentListViewModel constructor(savedStateHandle: SavedStateHandle, private val repository: Repository) : ViewModel() {
        val subdistrictId: String? = savedStateHandle["subdistrictId"]
        val subdistrictName: String? = savedStateHandle["subdistrictName"]
        val agents = MutableLiveData<List<MainVideoListResp.Operator>>()
        init {
            viewModelScope.launch {
                // The request runs even if subdistrictId is null, and it is passed through
                // unchanged.
                val res = repository.getAgencyListBySubdistrict(subdistrictId)
                // If the response is not successful, agents never gets a value, so the progress
                // bar stays visible. A null result gives an empty list.
                if (res.isSuccessful) {
                    val list = res.result?.operatorList ?: emptyList()
                    agents.value = list
                }
            }
        }
        /**
         * entrance is sent together with the subdistrictId taken from the dialog's arguments.
         */
        fun sendMessageByScene(targetId: String, entrance: String) {
            viewModelScope.launch {
                repository.sendMessageByScene(targetId, entrance, subdistrictId)
            }
        }
    }
}
