/*
 * Shows a message dialog with a single copy operation. When the listener receives operator type 3,
 * it puts `messageText` on the clipboard as plain text and shows a toast. The dialog is dismissed
 * after any action.
 */
package com.lanmetor.ui.qa.list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import toast.ToastUtils
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog

class CopyTextDialog : BltOperationDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setType(1)
        setOperatorState(2)
        setOperator1Text("复制")
        setCloseVisible(true)
        // Back presses and outside taps do nothing, so only the listener's actions close the
        // dialog.
        isCancelable = false
        setSizeListener { dialog, operatorType -> copyTextOnAction(dialog, operatorType) }
    }

    private fun copyTextOnAction(dialog: BltBaseDialog, operatorType: Int) {
        when (operatorType) {
            3 -> {
                // If the service is not a `ClipboardManager`, the clip is skipped but the toast
                // still shows.
                val manager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val text = messageText.toString()
                manager?.setPrimaryClip(ClipData.newPlainText(text, text))
                ToastUtils.show("已复制")
            }
        }

        // Dismissal runs for every operator type, not only the copy action.
        dialog.dismissSafely()
    }
}
