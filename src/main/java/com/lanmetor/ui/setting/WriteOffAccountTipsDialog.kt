/*
 * Confirmation dialog drawn with a transparent theme over a view-bound layout. The verify button
 * closes it and opens VerifyPhoneNumDialog, while the dismiss button only closes it. Both handlers
 * ignore the clicked view.
 */
package com.lanmetor.ui.setting

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.solrolia.app.R
import com.lanmetor.base.BaseViewBindingDialogFragment
import app.binding.DialogRiskConfirmBinding

class WriteOffAccountTipsDialog : BaseViewBindingDialogFragment<DialogRiskConfirmBinding>(
    DialogRiskConfirmBinding::inflate
) {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.run {
            verifyButton.setOnClickListener { onVerifyClick(it) }
            dismissButton.setOnClickListener { onDismissClick(it) }
        }
    }

    fun onVerifyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
        // Shown through the activity's fragment manager because this dialog has just been
        // dismissed, so the next dialog must not depend on it.
        VerifyPhoneNumDialog().show(requireActivity().supportFragmentManager, "VerifyPhoneNumDialog")
    }

    fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }
}
