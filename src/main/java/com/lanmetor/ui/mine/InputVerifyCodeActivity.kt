/*
 * Collects the SMS code sent to the mobile number passed in the launching intent, logs in with it,
 * and hands the user back to the caller. initView reads the "mobile" and "entrance" extras, starts
 * a 60-second countdown and wires the code input so that a completed code triggers httpCodeLogin.
 * httpCodeLogin calls the API on lifecycleScope. On success it returns the result under
 * "user_info" with RESULT_OK and finishes. On failure it records a login_event with the server
 * message and toasts that message.
 */
package com.lanmetor.ui.mine

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.binding.InputVerifyCodeBinding
import com.lanmetor.dto.LoginReq
import com.lanmetor.dto.Result
import com.lanmetor.widget.VerifyCodeView
import toast.toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

class InputVerifyCodeActivity : Hilt_InputVerifyCodeActivity<InputVerifyCodeBinding>(InputVerifyCodeBinding::inflate) {

    @Inject
    lateinit var apiService: ApiService

    // 获取手机号
    private var mobile: String? = ""

    /**
     * Replaced in initView by getStringExtra, which gives null when the extra is absent, so this
     * default does not survive.
     */
    private var entrance: String? = "1"

    /**
     * Ticks once per second for 60 seconds, and onTick shows whole seconds left, so 42500 ms
     * remaining displays as 42.
     */
    private val countDownTimer = object: CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            views.countDown.text = String.format(Locale.getDefault(),"%dS重新获取验证码", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            views.countDown.text = "返回上级页面重新获取验证码"
        }
    }

    fun initView() {
        mobile = intent.getStringExtra("mobile")
        entrance = intent.getStringExtra("entrance")
        views.mobile.text = String.format("验证码已发送至手机：%s", mobile)
        views.verifyCode.setOnInputListener(object : VerifyCodeView.OnInputListener {
            override fun onInputCleared() {
            }

            override fun onComplete(verifyCode: String) {
                httpCodeLogin(verifyCode)
                // The login runs asynchronously, so the keyboard is hidden right after the request
                // is started, without waiting for the response.
                WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
            }
        })
        countDownTimer.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to the views after the activity is destroyed.
        countDownTimer.cancel()
    }

    // 验证码登录
    private fun httpCodeLogin(verifyCode: String?) {
        // onComplete always passes a non-null string, so in practice this catches blank input.
        if (verifyCode == null || verifyCode.isBlank()) {
            "验证码出错".toast()
            return
        }
        lifecycleScope.launch {
            // Any thrown exception other than cancellation becomes a failure with code 1, so network errors take the same
            // tracking and toast path as server rejections.
            val response = try {
                apiService.login(
                    LoginReq(
                        entrance = entrance,
                        mobile = mobile,
                        smsCode = verifyCode,
                    )
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled scope ends the coroutine instead of
                // reaching the failure toast.
                if (e is CancellationException) throw e
                Result.failure(1, "请求出错")
            }

            if (response.isSuccessful) {
                val user = response.result
                val intent = Intent()
                intent.putExtra("user_info", user)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // Only failed logins are tracked here.
                val jsonObject = JSONObject()
                jsonObject.put("is_success", false)
                jsonObject.put("login_type", "验证码登录")
                jsonObject.put("failed_reason", response.msg)
                SensorsDataAPI.sharedInstance().track("login_event", jsonObject)
                response.msg.toast()
            }
        }
    }
}
