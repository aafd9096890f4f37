/*
 * Runs a phone-verified account cancellation inside a full-screen dialog. Getting a code is a
 * chain of steps: getVerifyUrl checks the number and fetches a captcha url, LoginVerifyDialog
 * reports sessionId and sig, and getVerifyCode then asks the server to send the code and starts a
 * 60-second countdown on the button. Submitting is separate: httpCodeLogin sends the number and
 * the typed code to cancelUser. On success it clears UserStore and finishes the host activity.
 * Every step reads the number straight from etMobile, so editing it between steps changes what is
 * sent.
 */
package com.lanmetor.ui.setting

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import com.elvalio.baseui.dialog.BltMessageDialog
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solrolia.app.R
import app.binding.DialogWriteOffAccountBinding
import com.lanmetor.dto.CancelUserReq
import com.lanmetor.dto.Result
import com.lanmetor.dto.VerifyCodeReq
import com.lanmetor.dto.VerifyUrlReq
import com.lanmetor.ui.login.LoginVerifyDialog
import app.store.GlobalEvents
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import toast.ToastUtils
import density.dp
import app.util.UserStore
import app.util.createLoadingDialog
import androidx.core.content.ContextCompat.getColor

class VerifyPhoneNumDialog : Hilt_VerifyPhoneNumDialog<DialogWriteOffAccountBinding>(DialogWriteOffAccountBinding::inflate) {

    /**
     * Every network call in this dialog goes through this injected service.
     */
    @Inject
    lateinit var apiService: ApiService

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is changed before the dialog is returned, so these settings apply from the
        // first show.
        val dialog = AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
        dialog.window?.apply {
            // 键盘弹出不遮挡界面
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // 进行高度适配
            val attributes = attributes
            // -1 is MATCH_PARENT, so the window fills the screen in both directions; together with
            // ADJUST_RESIZE, the content shrinks to sit above the keyboard.
            attributes.width = -1
            attributes.height = -1
            setAttributes(attributes)
        }
        return dialog
    }

    /**
     * Both drawables are lateinit and are only assigned in initBackgrounds.
     */
    private lateinit var checkedBackground: Drawable
    private lateinit var uncheckedBackground: Drawable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the text watcher is attached, because afterTextChanged reads the
        // lateinit drawables.
        initBackgrounds(requireActivity())
        views.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Typing the tenth digit keeps the faded background, and the eleventh switches it
                // to the solid one; surrounding spaces do not count.
                updateSubmitBackground(s.toString())
            }

        })
        views.getVerifyCodeButton.setOnClickListener {
            getVerifyUrl()
        }
        views.loginButton.setOnClickListener {
            httpCodeLogin()
        }
        views.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Step one of the code flow: it validates the number, then opens the captcha dialog.
     */
    private fun getVerifyUrl() {
        val mobile = views.etMobile.text.toString().trim()
        // Fewer than 11 characters is rejected here, but a longer entry passes this check.
        if (mobile.isBlank() || mobile.length < 11) {
            ToastUtils.showError("请输入正确手机号")
            trackPhoneError("未输入正确手机号码")
            return
        }
        lifecycleScope.launch {
            val loading = createLoadingDialog()
            loading.show()
            val result = try {
                apiService.getVerifyUrl(VerifyUrlReq(mobile = mobile))
            } catch (e: Exception) {
                // Cancellation closes the loading dialog and is rethrown so the coroutine still
                // cancels. Any other exception becomes a local failure with code 1, so the branch
                // below handles it like a server error.
                if (e is CancellationException) {
                    loading.dismiss()
                    throw e
                }
                Result.failure(1, "请求出错")
            }
            loading.dismiss()
            if (result.isSuccessful) {
                // If the result has no url, dialog stays null, nothing is shown and no error is
                // reported.
                val dialog = result.result?.url?.let {
                    LoginVerifyDialog(it)
                }
                dialog?.listener = object : LoginVerifyDialog.VerifyListener {
                    override fun onVerified(sessionId: String, sig: String) {
                        // A passed captcha leads straight into step two.
                        getVerifyCode(sessionId, sig)
                    }
                }
                dialog?.show(childFragmentManager)
            } else {
                trackPhoneError(result.msg)
                ToastUtils.showError(result.msg)
            }
        }
    }

    /** 注销登录 */
    private fun httpCodeLogin() {
        // Submits the cancellation. It needs exactly 11 trimmed characters and a non-blank code;
        // the code itself is sent untrimmed.
        val mobile = views.etMobile.text.toString().trim()
        val verifyCode = views.etCode.text.toString()
        // This checks the trimmed text, matching the other mobile checks.
        if (mobile.length != 11) {
            ToastUtils.showError("手机号不正确")
            return
        }
        if (verifyCode.isBlank()) {
            ToastUtils.showError("验证码出错")
            return
        }
        // The loading dialog is shown before the coroutine starts, and every path below dismisses
        // it.
        val dialog = createLoadingDialog()
        dialog.show()
        // 注销
        lifecycleScope.launch {
            val result = try {
                apiService.cancelUser(CancelUserReq(mobile, verifyCode))
            } catch (e: Exception) {
                if (e is CancellationException) {
                    dialog.dismiss()
                    throw e
                }
                Result.failure(1, "请求出错")
            }
            dialog.dismiss()
            // Code 90005 is checked before isSuccessful and shows the server message in a modal
            // dialog rather than a toast.
            if (result.code == 90005) {
                BltMessageDialog().apply {
                    setTitleText("提示")
                    setMessageText(result.msg)
                    setType(1)
                    setNeutralText("我知道了")
                    setSizeListener { dialog, _ ->
                        dialog.dismiss()
                    }
                }.showWithDefaultTag(activity?.supportFragmentManager!!)
            } else if (result.isSuccessful) {
                ToastUtils.showSuccess("注销成功")
                // Stored user data is cleared and the global flags are reset before the host
                // activity finishes.
                UserStore.clearAll()
                GlobalEvents.refreshing.value = false
                GlobalEvents.loading.value = false
                requireActivity().finish()
            } else {
                ToastUtils.showError(result.msg)
            }
        }
    }

    /**
     * Both drawables have 5dp corners and differ only in their colour resource.
     */
    private fun initBackgrounds(context: Context) {
        checkedBackground = DrawableCreator.Builder()
            .setSolidColor(getColor(context, R.color.color_ff6a39))
            .setCornersRadius(5.dp)
            .build()
        uncheckedBackground = DrawableCreator.Builder()
            .setSolidColor(getColor(context, R.color.color_80ff6a39))
            .setCornersRadius(5.dp)
            .build()
    }

    /**
     * The solid background only marks an 11-character number; the button stays clickable either
     * way.
     */
    private fun updateSubmitBackground(mobile: String) {
        if (mobile.trim().length == 11) {
            views.loginButton.background = checkedBackground
        } else {
            views.loginButton.background = uncheckedBackground
        }
    }

    /**
     * Step two: the captcha's sessionId and sig go out as ticket and randstr with the trimmed
     * number.
     */
    private fun getVerifyCode(csessionid: String?, sig: String?) {
        val dialog = createLoadingDialog()
        lifecycleScope.launch {
            val result = try {
                dialog.show()
                apiService.checkVerifyCode(
                    VerifyCodeReq(
                        mobile = views.etMobile.text.toString().trim(),
                        type = "1",
                        ticket = csessionid,
                        randstr = sig,
                    )
                )
            } catch (e: Exception) {
                if (e is CancellationException) {
                    dialog.dismiss()
                    throw e
                }
                Result.failure(1, "请求出错")
            }
            dialog.dismiss()
            if (result.isSuccessful) {
                trackVerifyCodeSuccess()
                ToastUtils.showSuccess("验证码发送成功")
                // The countdown runs in its own coroutine, so this request's coroutine finishes at
                // once and the timer follows the same lifecycle scope.
                lifecycleScope.launch {
                    // The background is saved here so it can be put back after being cleared.
                    val originalBackground: Drawable = views.getVerifyCodeButton.background
                    views.getVerifyCodeButton.text = "${60}s"
                    views.getVerifyCodeButton.isEnabled = false
                    views.getVerifyCodeButton.background = null
                    // The button shows "60s", then each second shows i-1: 59, 58 … 0. After 60
                    // seconds it returns to its label and is enabled again.
                    for (i in 60 downTo 1) {
                        delay(1000)
                        views.getVerifyCodeButton.text = "${i - 1}s"
                    }
                    views.getVerifyCodeButton.text = "获取验证码"
                    views.getVerifyCodeButton.isEnabled = true
                    views.getVerifyCodeButton.background = originalBackground
                }
            } else {
                trackVerifyCodeError(result.msg)
                ToastUtils.showError(result.msg)
            }
        }
    }

    /**
     * All three trackers send the same event name. This one and trackVerifyCodeError build
     * identical failure payloads.
     */
    private fun trackPhoneError(errorMessage: String) {
        val jsonObject = JSONObject()
        jsonObject.put("is_success", false)
        jsonObject.put("failed_reason",errorMessage)
        SensorsDataAPI.sharedInstance().track("write_off_account_get_verify_code", jsonObject)
    }

    private fun trackVerifyCodeSuccess() {
        // The success event still sets failed_reason, so every event of this name carries both
        // keys.
        val jsonObject = JSONObject()
        jsonObject.put("is_success", true)
        jsonObject.put("failed_reason","获取成功")
        SensorsDataAPI.sharedInstance().track("write_off_account_get_verify_code", jsonObject)
    }

    private fun trackVerifyCodeError(errorMessage: String) {
        val jsonObject = JSONObject()
        jsonObject.put("is_success", false)
        jsonObject.put("failed_reason",errorMessage)
        SensorsDataAPI.sharedInstance().track("write_off_account_get_verify_code", jsonObject)
    }

}
