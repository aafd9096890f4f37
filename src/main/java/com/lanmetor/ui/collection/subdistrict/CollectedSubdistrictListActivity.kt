/*
 * Shows a paged list of the subdistricts the user has collected and opens a subdistrict's detail
 * screen when one is tapped. onCreate sets up the paging adapter with a load-state footer and even
 * spacing, then routes pull-to-refresh and the loading layout's retry to adapter.refresh(). It
 * finally collects the ViewModel's paging flow into the adapter, so data flows from the repository
 * pager through the ViewModel into the list.
 */
package com.lanmetor.ui.collection.subdistrict

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.collected.CollectedSubdistrictAdapter
import app.binding.CollectedSubdistrictListBinding
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.util.OnItemClickListener
import app.chat.quicktext.LoadStateFooterAdapter
import app.chat.quicktext.SpacingItemDecoration
import density.DensityUtil

@AndroidEntryPoint
class CollectedSubdistrictListActivity : Hilt_CollectedSubdistrictListActivity<CollectedSubdistrictListBinding>(
    CollectedSubdistrictListBinding::inflate
) {

    private val viewModel: CollectedSubdistrictListViewModel by viewModels()

    private val adapter = CollectedSubdistrictAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The RecyclerView gets the wrapped adapter, so page-append load states appear as a footer
        // row below the items.
        views.rvSubdistricts.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter(adapter))
        views.rvSubdistricts.addItemDecoration(
            SpacingItemDecoration(
                leftOffset = DensityUtil.dpToPx(7.5f).toInt(),
                rightOffset = DensityUtil.dpToPx(7.5f).toInt(),
                bottomOffset = DensityUtil.dpToPx(7.5f).toInt(),
                topOffset = DensityUtil.dpToPx(7.5f).toInt(),
            )
        )

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter1: RecyclerView.Adapter<*>, view: View, position: Int) {
                // If the adapter has no item at the tapped position, the click is ignored.
                val item = adapter.getItemAt(position) ?: return
                // A null subdistrictId is passed as an empty string.
                startActivity(SubdistrictDetailActivity.createIntent(this@CollectedSubdistrictListActivity, null, subdistrictId = item.subdistrictId.orEmpty()))
            }
        })

        // Both pull-to-refresh and the retry button call refresh(), which reloads the paged data
        // from the first page.
        views.swiperRefreshLayout.setOnRefreshListener { adapter.refresh() }

        views.loadingLayout.onRetryListener = View.OnClickListener { adapter.refresh() }

        adapter.bindLoadState(views.swiperRefreshLayout, views.loadingLayout)

        // Collecting in lifecycleScope ties the collection to the activity, so it is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.getCollectedSubdistricts().collect(adapter::submitData)
        }
    }
}
