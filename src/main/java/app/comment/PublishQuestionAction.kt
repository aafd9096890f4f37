/*
 * Opens PublishQuestionFrontActivity through the activity resolved from the stored context; if
 * getActivity returns null, nothing is started.
 */
package app.comment

import android.content.Context
import android.content.Intent
import app.util.getActivity
import com.lanmetor.ui.qa.publish.PublishQuestionFrontActivity

internal class PublishQuestionAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, PublishQuestionFrontActivity::class.java)
        context.getActivity()?.startActivity(intent)
    }
}
