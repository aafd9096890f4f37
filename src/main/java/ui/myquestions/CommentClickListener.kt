/*
 * Opens the subdistrict detail screen for a tapped question. The clicked row's item is read back
 * through the adapter, and the fragment's activity supplies the launch context.
 */
package ui.myquestions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.OnItemClickListener
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity

class CommentClickListener(
    private val questionAdapter: MyQuestionsAdapter,
    private val fragment: MyQuestionsFragment
) : OnItemClickListener {


    override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
        // A null item at this position ends the click without navigation.
        val question = questionAdapter.getItemAt(position) ?: return
        val context = fragment.requireActivity()
        fragment.startActivity(
            SubdistrictDetailActivity.createIntent(
                context,
                null,
                question.subdistrictId ?: ""
            )
        )
    }
}
