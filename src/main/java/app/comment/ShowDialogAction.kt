/*
 * Invoking it opens the reply host dialog through showReplyHostDialog, passing the stored context
 * and view model.
 */
package app.comment

import android.content.Context
import com.lanmetor.ui.qa.detail.QaDetailViewModel

internal class ShowDialogAction(
    private val context: Context,
    private val model: QaDetailViewModel
) : () -> Unit {
    override fun invoke() {
        showReplyHostDialog(context, model)
    }
}
