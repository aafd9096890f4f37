/*
 * Shows the user's questions as a paged list with pull-to-refresh and retry. Pages collected from
 * the view model are submitted to one adapter, and that adapter's load state drives the refresh
 * indicator and the msv view.
 */
package ui.myquestions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentMyQuestionsBinding
import app.chat.quicktext.LoadStateFooterAdapter
import com.lanmetor.ui.qa.answer.MyQuestionsViewModel
import kotlinx.coroutines.launch

class MyQuestionsFragment : Hilt_MyQuestionsFragment<FragmentMyQuestionsBinding>(FragmentMyQuestionsBinding::inflate) {

    private val viewModel: MyQuestionsViewModel by viewModels()

    /**
     * The listener receives this same adapter so that clicks can read items from it.
     */
    private val adapter = MyQuestionsAdapter().apply {
        this.setOnItemClickListener(CommentClickListener(this, this@MyQuestionsFragment))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        views.rvAnswers.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter(adapter))
        views.swiperRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
        views.msv.onRetryListener = View.OnClickListener {
            adapter.refresh()
        }
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedComments().collect {
                adapter.submitData(it)
            }
        }

        adapter.bindLoadState(views.swiperRefreshLayout, views.msv)
    }
}
