/*
 * Shows a comment input dialog over a transparent theme. On create it sets the soft input mode,
 * restores `draftText` into the input and copies each later edit back into `draftText`. A caller
 * can set `draftText` before showing the dialog to prefill it, and read the field after dismissal
 * to keep the draft. The send button only forwards to `confirmClickListener`, and tapping the root
 * view dismisses the dialog.
 */
package com.lanmetor.ui.qa.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.solrolia.app.R
import com.lanmetor.base.BaseViewBindingDialog
import app.binding.DialogSubdistrictQaCommentBinding

class QAListDialog(
    activity: FragmentActivity,
    themeId: Int = R.style.Theme_Dialog_Transparent,
) : BaseViewBindingDialog<DialogSubdistrictQaCommentBinding>(
    activity,
    DialogSubdistrictQaCommentBinding::inflate,
    themeId
) {
    var draftText: String? = null
    /**
     * The dialog does not dismiss itself on send, so closing it after a send is up to this
     * listener.
     */
    var confirmClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the window is null, this whole block is skipped, including restoring the draft and
        // watching the text, and only the send listener is set.
        window?.let { _window ->
            // 键盘始终可见，并随键盘调整窗口大小
            _window.setSoftInputMode(21)
            views.root.setOnClickListener(::onCancelClick)
            // 输入框聚焦弹出键盘
            views.etInput.postOnAnimation { focusInputAndShowKeyboard(_window) }

            draftText?.let {
                views.etInput.setText(it)
                // This puts the cursor after the restored text, using 0 if the text is null.
                views.etInput.setSelection(views.etInput.text?.length ?: 0)
            }

            views.etInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The draft becomes null when the editable is null.
                    draftText = s?.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            })
        }

        views.tvSend.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun focusInputAndShowKeyboard(window: Window) {
        views.etInput.requestFocus()
        WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.ime())
    }

    private fun onConfirmClick(v: View) {
        confirmClickListener?.onClick(v)
    }
}
