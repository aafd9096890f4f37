/*
 * Hosts a chat screen whose header and actions depend on whether the view model reports a private
 * or a group conversation. In a private chat it observes user, detail, agent-phone and request
 * LiveData. A detail result fills the toolbar subtitle and the house card, and is also forwarded
 * to the chat fragment. An agent-phone result dials the number it holds. Actions that need a phone
 * number go through requireLoginThen, which uses the stored mobile or collects one through a
 * cached input dialog.
 */
package com.lanmetor.im.conversation

import androidx.core.view.WindowInsetsCompat
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import app.api.LoadingStatus
import app.util.PhoneDialer.dialPhone
import app.util.UserStore
import app.util.applyStyle
import app.util.createLoadingDialog
import app.util.observeDialog
import coil.load
import coil.transform.RoundedCornersTransformation
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import app.binding.ConversationActivityBinding
import com.lanmetor.ui.main.CommonWebActivity
import dagger.hilt.android.AndroidEntryPoint
import density.DensityUtil
import toast.showToast

@AndroidEntryPoint
class ConversationActivity : Hilt_ConversationActivity<ConversationActivityBinding>(
    ConversationActivityBinding::inflate
) {

    private val viewModel by viewModels<ConversationViewModel>()
    /**
     * When the user is logged in, the action runs at once with the stored mobile, or an empty
     * string if there is none; otherwise it runs only after the phone dialog accepts a number.
     */
    fun requireLoginThen(doAfterLogin: (String) -> Unit) {
        if (UserStore.isLoggedIn) {
            doAfterLogin(UserStore.mobile ?: "")
        } else {
            // Reuses the dialog from an earlier successful show, so repeated taps share one
            // instance and its callback is replaced each time.
            val phoneNumberDialog = phoneNumberDialog
                ?: ConversationInputPhoneNumberDialog()
            phoneNumberDialog.setOnConfirm(doAfterLogin)
            // If show throws, for example after state is saved, the error is swallowed and the
            // dialog is not cached.
            runCatching {
                phoneNumberDialog.show(supportFragmentManager, "phoneNumber")
                this.phoneNumberDialog = phoneNumberDialog
            }
        }
    }

    /**
     * A RESULT_OK return re-queries the agent mobile, and the agentMobileLive observer below then
     * dials it.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                viewModel.queryAgentMobile()
            }
        }

    /**
     * The "addWechat" tag matches the lookup in onCreate that reattaches the confirm action to a
     * restored dialog.
     */
    fun showAddWechatDialog() {
        val dialog = ConversationAddWechatDialog()
        dialog.setOnConfirm { wechatNumber ->
            viewModel.requestAddWechat(wechatNumber)
            // The dialog never dismisses itself, so the caller closes it after sending the
            // request.
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "addWechat")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored after a rotation gets its confirm action again.
        (supportFragmentManager.findFragmentByTag("addWechat") as? ConversationAddWechatDialog)?.let { dialog ->
            dialog.setOnConfirm { viewModel.requestAddWechat(it); dialog.dismiss() }
        }
        // Pads only the conversation container by the system-bar bottom inset and passes the
        // insets on unchanged.
        views.root.applyStyle { _, windowInsets ->
            windowInsets.let {
                val insets = it.getInsets(WindowInsetsCompat.Type.systemBars())
                views.containerViewConversation.updatePadding(bottom = insets.bottom)
                it
            }
        }
        with(viewModel) {
            // Observers are registered for only one conversation type; if neither check passes,
            // only the settings button is wired.
            if (viewModel.isPrivateConversation()) {
                userInfoLiveData.observe(this@ConversationActivity) {
                    views.toolBar.setTitle(it?.name ?: "")
                }
                detailInfoLiveData.observe(this@ConversationActivity) {
                    if (it.status == LoadingStatus.Status.Success) {
                        val data = it.data ?: return@observe
                        // The subtitle is set only when the service count exists; for example, a
                        // count of 3 and doneYears of 5 give "带看3次/服务时长:5年".
                        data.imInfo?.last7ServiceCnt?.also { last7ServiceCnt ->
                            val done = data.imInfo.doneYears
                            views.toolBar.setSubtitle(buildString {
                                append("带看${last7ServiceCnt}次/服务时长:${done}年")
                            })
                        }
                        // The house card is made visible only when house info is present; a null
                        // picture URL is loaded as an empty string.
                        data.houseInfo?.also { houseInfo ->
                            views.clHouseInfo.visibility = View.VISIBLE
                            views.tvHouseTitle.text = houseInfo.content
                            views.tvHouseRent.text = houseInfo.money
                            views.ivHouseCover.load(houseInfo.picUrl.orEmpty()) {
                                transformations(RoundedCornersTransformation(DensityUtil.dp(4)))
                            }
                        }
                        // Every successful detail emission is forwarded, but only when the
                        // fragment with this tag is a ZfjConversationFragment.
                        supportFragmentManager.findFragmentByTag("ConversationFragment")
                            ?.also { f ->
                                (f as? ZfjConversationFragment)?.sendInfoMessage(data)
                            }
                    }
                }
                // Both branches make the same two calls and differ only in where the mobile comes
                // from.
                views.tvLookHouse.setOnClickListener {
                    if (UserStore.isLoggedIn) {
                        allotUserWay(7)
                        imBtnCallback("", "3", mobile = UserStore.mobile)
                    } else {
                        requireLoginThen { mobile ->
                            allotUserWay(7, mobile)
                            imBtnCallback("", "3", mobile = mobile)
                        }
                    }
                }

                // A loading dialog shows during the query; only a non-blank operatorConnect is
                // dialed, and a null or blank value (including null data) gives a toast.
                agentMobileLive.observeDialog(
                    this@ConversationActivity,
                    createLoadingDialog()
                ) { data, error ->
                    val mobile = data?.operatorConnect
                    if (!mobile.isNullOrBlank()) {
                        this@ConversationActivity.dialPhone(mobile)
                    } else {
                        showToast("号码为空")
                    }
                }
                // These three are observed only for their loading dialog; no result handler is
                // passed here.
                wechatLive.observeDialog(this@ConversationActivity, createLoadingDialog())
                askPriceLive.observeDialog(this@ConversationActivity, createLoadingDialog())
                yuedaikanLive.observeDialog(this@ConversationActivity, createLoadingDialog())
            } else if (viewModel.isGroupConversation()) {
                groupLiveData.observe(this@ConversationActivity) {
                    views.toolBar.setTitle(it?.name ?: "")
                }
            }
        }

        // The listener ignores which item was tapped, since the menu has a single entry, and opens
        // the report page with the user and target ids.
        views.iconSetting.setOnClickListener {
            val frag = BltBottomChoiceDialog()
            frag.setItems(listOf("举报"))
            frag.setListener { dialog, _ ->
                dialog.dismissSafely()
                startActivity(Intent(this, CommonWebActivity::class.java).apply {
                    putExtra(
                        "url",
                        "https://m.rental-app.example/webview/imFeedback?userId=${UserStore.userId}&targetId=${viewModel.targetId}&appName=zfj"
                    )
                })
            }
            frag.showWithDefaultTag(supportFragmentManager)
        }
    }

    /**
     * Set only after a successful show in requireLoginThen; as a plain field it is null again
     * after the activity is recreated.
     */
    private var phoneNumberDialog : ConversationInputPhoneNumberDialog? = null



}
