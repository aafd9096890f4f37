/*
 * Shows the paged list of collected agents with pull-to-refresh, a retry action and a load-state
 * footer. Paging data from the view model is submitted to the adapter. Taps on a row's call, chat
 * or info-card views are routed to viewModel.pager with that row's operator ids. The controller
 * wraps the same pager and is started last in onCreate.
 */
package com.lanmetor.ui.collection.agent

import agent.vo.AgentVO
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityCollectedAgentListBinding
import talsatec.CollectedAgentAdapter
import com.solrolia.app.R
import dagger.hilt.android.AndroidEntryPoint
import density.DensityUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.chat.quicktext.LoadStateFooterAdapter
import app.chat.quicktext.SpacingItemDecoration
import app.util.AgentCardController
import app.util.OnItemClickListener

@AndroidEntryPoint
class CollectedAgentListActivity : Hilt_CollectedAgentListActivity<ActivityCollectedAgentListBinding>(ActivityCollectedAgentListBinding::inflate) {

    private val viewModel by viewModels<CollectedAgentListViewModel>()

    private val controller: AgentCardController by lazy {
        // Lazy, so it is created on its first use at the end of onCreate and shares
        // viewModel.pager with the click handlers.
        AgentCardController(null, viewModel.pager, this@CollectedAgentListActivity, this@CollectedAgentListActivity, null)
    }

    private val adapter = CollectedAgentAdapter().apply {
        setOnItemChildClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                // Positions with no item are ignored.
                val operator = getItemAt(position) ?: return
                when (view.id) {
                    // Missing ids are passed as empty strings.
                    R.id.iconCall -> viewModel.pager.queryAgentMobile(operator.operatorId ?: "", operator.agencyUserId ?: "")
                    R.id.iconChat -> viewModel.pager.allotUserWay(AgentVO(operator.agencyUserId, operatorId = operator.operatorId), 3)
                    R.id.ivInfoCard, R.id.tvInfoCard, R.id.tvAgentName -> viewModel.pager.queryAgentInfoCard(operator.operatorId ?: "")
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The footer adapter wraps the list adapter to show its load state below the items.
        views.rvAgentList.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter(adapter))
        views.rvAgentList.addItemDecoration(
            SpacingItemDecoration(
                topOffset = DensityUtil.dp(5).toInt(), bottomOffset = DensityUtil.dp(5).toInt()
                , firstTopPadding = DensityUtil.dp(5).toInt(), lastBottomPadding = DensityUtil.dp(5).toInt()
            )
        )
        // Swipe and retry both reload through the adapter, which rebuilds the list from the paging
        // source.
        views.swiperRefreshLayout.setOnRefreshListener { adapter.refresh() }
        views.loadingLayout.onRetryListener = View.OnClickListener {
            adapter.refresh()
        }
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
            viewModel.pagingData.collect {
                adapter.submitData(it)
            }
        }
        adapter.bindLoadState(views.swiperRefreshLayout, views.loadingLayout)
        controller.loadAgentData()
    }
}
