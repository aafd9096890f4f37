/*
 * Fragment that lists paged comments from TalvoBexViewModel and opens a subdistrict detail screen
 * when a row is tapped. onViewCreated attaches the adapter, sets the refresh and retry listeners,
 * starts collecting pages into the adapter and links the adapter to the swipe and loading layouts.
 * Pull-to-refresh and retry both reload the paging data through the adapter.
 */
package app.talvobex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentTalvoBexBinding
import app.util.OnItemClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.lanmetor.ui.qa.question.TalvoBexViewModel
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import kotlinx.coroutines.launch

/**
 * @property viewModel TalvoBexViewModel
 * @property adapter WaitMyAnswerAdapter
 */
class WaitMyAnswerFragment : Hilt_WaitMyAnswerFragment<FragmentTalvoBexBinding>(
    FragmentTalvoBexBinding::inflate) {

  private val viewModel by viewModels<TalvoBexViewModel>()
  /**
   * The adapter is built once per fragment instance, so it outlives each view that onViewCreated
   * attaches it to.
   */
  private val adapter = WaitMyAnswerAdapter().apply {
    setOnItemClickListener(object : OnItemClickListener {
      override fun onItemClick(
        adapter: RecyclerView.Adapter<*>,
        view: View,
        position: Int,
      ) {
        // If no item is found at the tapped position, the tap does nothing.
        val comment = this@apply.getItemAt(position) ?: return
        // A missing subdistrictId is passed as an empty string, not null.
        startActivity(SubdistrictDetailActivity.createIntent(
            requireActivity(), null, comment.subdistrictId ?: ""))
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    views.rvQuestions.adapter = adapter
    views.swiperRefreshLayout.setOnRefreshListener { onRefresh() }
    views.loadingLayout.onRetryListener = View.OnClickListener { onRetryClick(it) }
    // Collection runs in the view's lifecycleScope and is cancelled with it; each page emitted
    // is handed to the adapter.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.pagedComments()
        .collect(adapter::submitData)
    }
    adapter.bindLoadState(views.swiperRefreshLayout, views.loadingLayout)
  }

  private fun onRefresh() {
    adapter.refresh()
  }

  @SensorsDataInstrumented
  private fun onRetryClick(view: View) {
    // Reloads the paging data from the first page, the same as pull-to-refresh.
    adapter.refresh()
    // Records the click with the analytics SDK after the reload has been requested.
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

}
