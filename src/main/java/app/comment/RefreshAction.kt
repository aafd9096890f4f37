/*
 * Invoking it calls loadData on the held QaDetailViewModel.
 */
package app.comment

import com.lanmetor.ui.qa.detail.QaDetailViewModel

internal class RefreshAction(
    private val model: QaDetailViewModel
) : () -> Unit {
    override fun invoke() {
        model.loadData()
    }
}
