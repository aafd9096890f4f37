/*
 * Shows a privacy consent dialog that the user cannot cancel. Its body text gets two coloured,
 * tappable phrases, and each one opens the in-app web page with a url and a title. The agree and
 * denied buttons both go through onClick to listeners set by the chainable setters, and each
 * listener receives the dialog itself.
 */
package com.lanmetor.ui.main

import android.os.Bundle
import android.content.Intent
import android.view.View
import app.util.SpanHelper
import com.solrolia.app.R
import app.binding.PrivacyPolicyDialogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivatePolicyDialog: Hilt_PrivatePolicyDialog<PrivacyPolicyDialogBinding>(PrivacyPolicyDialogBinding::inflate),
    View.OnClickListener {

    /**
     * Returns this so that both listeners can be set in one chain.
     */
    fun setOnAgreeListener(listener: (view: PrivatePolicyDialog) -> Unit): PrivatePolicyDialog{
        this.onAgreeListener = listener
        return this
    }

    fun setOnDeniedListener(listener: (view: PrivatePolicyDialog) -> Unit): PrivatePolicyDialog {
        this.onDeniedListener = listener
        return this
    }

    private var onAgreeListener: ((view: PrivatePolicyDialog) -> Unit)? = null
    private var onDeniedListener: ((view: PrivatePolicyDialog) -> Unit)? = null

    /**
     * A click only calls the matching listener. If none is set, the click is ignored, and closing
     * the dialog is left to the listener.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.tvAgree -> onAgreeListener?.invoke(this)
            R.id.tvDenied -> onDeniedListener?.invoke(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the two buttons act on
        // it.
        isCancelable = false
        views.tvDenied.setOnClickListener(this)
        views.tvAgree.setOnClickListener(this)

        // Each append is followed by safe calls, so a null result skips the rest of the chain,
        // including applyTo.
        SpanHelper.createOption(requireActivity(),
            "服务协议和隐私政策\n请充分阅读并理解《用户服务协议》和《隐私政策》。\n1.在仅浏览时,为保障服务所需,我们会申请系统权限收集设备信息、日志信息,用于信息推送和安全风控,并申请存储权限,用于下载房源信息及缓存相关文件。\n2.为帮助你在APP中拔打看房电话或其他咨询热线,我们可能会申请拔打电话权限,该权限不会收集隐私信息,且仅在你使用前述功能时使用。\n3.为了实现线索分配功能,我们可能需要您主动提供微信号、手机号码等个人敏感信息,若您拒绝提供,可能无法实现该功能,但不影响其他功能的实现。")
            .createItem("《用户服务协议》").setColorRes(R.color.red_ff3e33)
            .setClickListener {
                val intent = Intent(context, CommonWebActivity::class.java)
                intent.putExtra("url", "https://m.housing.example/pact/user")
                intent.putExtra("title", "用户服务协议")
                // context is null once the dialog is detached, and then no page opens.
                context?.startActivity(intent)
            }.append("《隐私政策》")?.setColorRes(R.color.red_ff3e33)
            ?.setClickListener {
                val intent = Intent(context, CommonWebActivity::class.java)
                intent.putExtra("url", "https://m.housing.example/pact/privacy")
                intent.putExtra("title", "隐私政策")
                context?.startActivity(intent)
            }?.applyTo(views.tvContent)
    }

}
