/*
 * Dialog that collects a WeChat id and hands the trimmed text to a confirm callback set by the
 * host, which is also responsible for dismissing it.
 */
package com.lanmetor.im.conversation

import android.os.Bundle
import android.view.View
import app.util.setElementContent
import app.util.setExtraInfo
import com.lanmetor.base.BaseViewBindingDialogFragment
import app.binding.DialogConversationAddWechatBinding
import toast.showToast

/**
 * 添加微信号dialog
 */
class ConversationAddWechatDialog :
    BaseViewBindingDialogFragment<DialogConversationAddWechatBinding>(DialogConversationAddWechatBinding::inflate) {

    /**
     * Held only in memory, so after recreation it is null until the host sets it again.
     */
    private var onConfirm: ((String) -> Unit)? = null

    fun setOnConfirm(d: ((String) -> Unit)) {
        onConfirm = d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.run {
            tvSubmit.setOnClickListener {
                val wechatNumber = etWechatNumber.text.toString().trim()
                // These two view calls run before validation, so they receive the text even when
                // it is empty.
                it.setElementContent("加微信弹窗-提交")
                it.setExtraInfo(wechatNumber)
                if (wechatNumber.isEmpty()) {
                    showToast("微信号不能为空")
                } else {
                    // If no callback was set, a valid submit does nothing.
                    onConfirm?.invoke(wechatNumber)
                }
            }
        }
    }
}
