/*
 * Dialog that asks for a phone number and checks its shape. On success it closes itself before
 * passing the trimmed number to a confirm callback. The host sets that callback before showing the
 * dialog; if it is unset, a valid entry just closes the dialog.
 */
package com.lanmetor.im.conversation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.util.setElementContent
import app.util.setExtraInfo
import com.lanmetor.base.BaseViewBindingDialogFragment
import app.binding.DialogConversationInputPhoneNumberBinding
import toast.showToast

class ConversationInputPhoneNumberDialog :
    BaseViewBindingDialogFragment<DialogConversationInputPhoneNumberBinding>({ inflater, parent, attach ->
        // A dialog's view has no parent yet, and this binding's inflate wants one for the layout params.
        DialogConversationInputPhoneNumberBinding.inflate(inflater, parent ?: FrameLayout(inflater.context), attach)
    }) {
    // Held only in memory, so it is null after the dialog is recreated unless it is set again.
    private var onConfirm: ((String) -> Unit)? = null

    fun setOnConfirm(d: ((String) -> Unit)) {
        onConfirm = d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.run {
            submitText.setOnClickListener {
                val wechatNumber = wechatNumberEdit .text.toString().trim()
                it.setElementContent("输入手机号-提交")
                // The view calls run before any check, so rejected input is passed to them too.
                it.setExtraInfo(wechatNumber)
                if (wechatNumber.isEmpty()) {
                    showToast("手机号不能为空")
                } else if (wechatNumber.startsWith("1") && wechatNumber.length == 11){
                    // Because dismiss comes first, the callback runs while the dialog is already
                    // closing.
                    dismiss()
                    onConfirm?.invoke(wechatNumber)
                } else {
                    showToast("手机号格式不正确")
                }
            }
        }
    }
}
