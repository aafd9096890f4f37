/*
 * Runs the login screen, which offers two routes. One-step carrier authentication yields a token
 * that apiService.login exchanges for a session. Otherwise the user types a mobile number, passes
 * a verification dialog, requests an SMS code and completes login in InputVerifyCodeActivity. On
 * success both routes end in onLoginResult, which stores the session in UserManager, sets the push
 * alias, raises the AppEvents flags and finishes with RESULT_OK. Network calls run in
 * lifecycleScope between showLoading and dismissLoading, any exception becomes an error Result
 * with code 1, and outcomes are recorded as SensorsDataAPI events.
 */
package com.lanmetor.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import api.ApiService
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solrolia.app.R
import app.binding.LoginBinding
import com.lanmetor.dto.LoginReq
import com.lanmetor.dto.LoginResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.VerifyCodeReq
import com.lanmetor.ui.config.EnvironmentConfigActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.VerifyDialog
import event.AppEvents
import density.dp
import kotlinx.coroutines.launch
import model.VerifyUrlReq
import org.json.JSONObject
import toast.showErrorToast
import toast.showSuccessToast
import toast.showToast
import utils.AppConfig
import utils.JiGuangManager
import utils.ScreenUtils
import utils.UserManager
import app.util.getCompatColor as getColorCompat
import utils.setAccessibilityDescription
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/LoginModule/login")
class LoginActivity : BaseVBActivity<LoginBinding>(LoginBinding::inflate), View.OnClickListener {
    /**
     * Used only to reset the push device when setting the alias reports a specific code.
     */
    private val viewModel by viewModels<LoginViewModel>()

    @Inject
    lateinit var apiService: ApiService

    /**
     * Button backgrounds are built once by initBackgrounds from initView; reading them before that
     * throws, because they are lateinit.
     */
    private lateinit var checkedBackground: Drawable
    private lateinit var uncheckedBackground: Drawable

    /**
     * Exchanges the one-step token for a LoginResp, sending userType "1". The catch turns a thrown
     * exception into an error Result, so dismissLoading runs on every path and the failure branch
     * shows the message.
     */
    private fun httpTokenLogin(loginToken: String) {
        showLoading()
        lifecycleScope.launch {
            val result = try {
                apiService.login(
                    LoginReq(
                        loginToken = loginToken,
                        userType = "1"
                    )
                )
            } catch (e: Exception) {
                Result.error(1, "请求出错")
            }
            dismissLoading()
            if (result.isSuccess()) {
                // When a successful result carries null data, onLoginResult is skipped and the
                // screen stays open, but the success event below is still tracked.
                result.data()?.let { onLoginResult(it) }
                val jsonObject = JSONObject()
                jsonObject.put("is_success", true)
                jsonObject.put("login_type", "极光一键登录")
                jsonObject.put("failed_reason", "登录成功")
                SensorsDataAPI.sharedInstance().track("login_event", jsonObject)
            } else {
                showErrorToast(result.message())
                val jsonObject = JSONObject()
                jsonObject.put("is_success", false)
                jsonObject.put("login_type", "极光一键登录")
                jsonObject.put("failed_reason", result.message())
                SensorsDataAPI.sharedInstance().track("login_event", jsonObject)
            }
        }
    }

    /**
     * Both drawables use a 5dp corner radius and differ only in solid color; afterTextChanged
     * picks checked when the trimmed number has 11 characters.
     */
    private fun initBackgrounds(context: Context) {
        val radius = 5.dp
        checkedBackground =
            DrawableCreator.Builder().setSolidColor(context.getColorCompat(R.color.color_ff3e33))
                .setCornersRadius(radius).build()
        uncheckedBackground =
            DrawableCreator.Builder().setSolidColor(context.getColorCompat(R.color.color_fed5d8))
                .setCornersRadius(radius).build()
    }

    /**
     * JiGuangManager performs the carrier authentication. A token goes on to httpTokenLogin, while
     * a failure is tracked with its code and message.
     */
    private fun requestOneStepAuth() {
        JiGuangManager.loginAuth(this, object : JiGuangManager.LoginAuthCallback {
            override fun onSuccess(token: String) {
                httpTokenLogin(token)
            }

            override fun onFailure(code: Int, msg: String?) {
                val jsonObject = JSONObject()
                jsonObject.put("is_success", false)
                jsonObject.put("login_type", "极光一键登录")
                // A null msg is logged as empty, so code 7 with null msg gives "code=7,msg=".
                jsonObject.put("failed_reason", "code=${code},msg=${msg ?: ""}")
                SensorsDataAPI.sharedInstance().track("login_event", jsonObject)
                // Blank or null messages are tracked but not shown to the user.
                if (!msg.isNullOrBlank()) {
                    showToast(msg)
                }
            }
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        val jsonObject = JSONObject()
        // The exit event carries an empty properties object and is sent before super.onDestroy
        // tears the activity down.
        SensorsDataAPI.sharedInstance().track("login_page_exit", jsonObject)
        super.onDestroy()
    }

    private fun initView() {
        views.iconClose.setOnClickListener(this)
        views.tvGetCode.setOnClickListener(this)
        views.ivOneStepLogin.setOnClickListener(this)
        views.tvOneStepLogin.setOnClickListener(this)
        // Top padding adds the status bar height to the 10dp used on the other sides, keeping the
        // icon below the status bar area.
        views.iconClose.setPadding(
            10.dp.toInt(),
            ScreenUtils.getStatusBarHeight() + 10.dp.toInt(),
            10.dp.toInt(),
            10.dp.toInt()
        )
        // Comparing with != true hides both one-step entries when the flag is false or null.
        if (AppConfig.isOneStepLoginEnabled() != true) {
            views.ivOneStepLogin.isVisible = false
            views.tvOneStepLogin.isVisible = false
        }
        // Guard keeps the drawables from being rebuilt if initView runs again on the same
        // instance.
        if (!::checkedBackground.isInitialized) {
            initBackgrounds(this)
        }
        views.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only the trimmed length is checked, not the characters. For example, "
                // 12345678901 " trims to 11 characters and gets the checked background, while 10
                // or 12 characters revert to unchecked.
                if (((s?.toString() ?: "").trim().length == 11)) {
                    views.tvGetCode.background = checkedBackground
                } else {
                    views.tvGetCode.background = uncheckedBackground
                }
                // Entering this number opens the environment configuration screen
                if (s?.toString() == "2253888378") {
                    startActivity(Intent(this@LoginActivity, EnvironmentConfigActivity::class.java))
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Dispatch is by view id; a null view or an unlisted id does nothing.
        when (v?.id) {
            R.id.iconClose -> finish()
            R.id.tv_get_code -> getVerifyUrl()
            R.id.tvOneStepLogin, R.id.ivOneStepLogin -> {
                // When checkVerifyEnable is false, the one-step flow is not started; the failure
                // is tracked and the same message is shown as a toast.
                if (JVerificationInterface.checkVerifyEnable(this)) {
                    requestOneStepAuth()
                } else {
                    val jsonObject = JSONObject()
                    jsonObject.put("is_success", false)
                    jsonObject.put("login_type", "极光一键登录")
                    jsonObject.put("failed_reason", "当前网络环境不支持认证")
                    SensorsDataAPI.sharedInstance().track("login_event", jsonObject)
                    showToast("当前网络环境不支持认证")
                }
            }
        }
    }

    /**
     * Copies the session fields into UserManager before publishing the AppEvents flags, so
     * observers reacting to loginChanged already see the new token and userId.
     */
    private fun onLoginResult(data: LoginResp) {
        UserManager.userId = data.userId
        UserManager.nickname = data.nickname
        UserManager.token = data.token
        UserManager.avatar = data.avatar
        UserManager.mobile = data.mobile
        UserManager.userType = data.userType
        // The alias is the userId; the callback arrives asynchronously and may run after finish
        // below.
        JPushInterface.setAlias(this, data.userId) { code, alias, tags ->
            if (code == 6017) {
                viewModel.resetJpushDevice()
            }
        }
        AppEvents.loginChanged.value = true
        AppEvents.userInfoChanged.value = true
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Forwards the dialog's verified mobile and code to getVerifyCode.
     */
    inner class VerifyCallback : VerifyDialog.OnVerifyListener {
        override fun onVerified(mobile: String, verifyCode: String) {
            getVerifyCode(mobile, verifyCode)
        }
    }

    /**
     * A blank trimmed number stops here with a toast and a failure event, and no request is sent.
     */
    private fun getVerifyUrl() {
        val mobile = views.etMobile.text.toString().trim()
        if (mobile.isBlank()) {
            showErrorToast("请输入手机号")
            val jsonObject = JSONObject()
            jsonObject.put("is_success", false)
            jsonObject.put("failed_reason", "未输入手机号码")
            SensorsDataAPI.sharedInstance().track("login_get_verify_code", jsonObject)
            return
        }
        views.tvGetCode.setAccessibilityDescription("已勾选")
        lifecycleScope.launch {
            showLoading()
            val result = try {
                apiService.verifyUrl(
                    VerifyUrlReq(mobile = mobile)
                )
            } catch (e: Exception) {
                Result.error(1, "请求出错")
            }
            dismissLoading()
            if (result.isSuccess()) {
                val url = result.data()?.url
                // The dialog is shown only when the response has a url; a null url shows nothing
                // and tracks nothing.
                var dialog = url?.let {
                    VerifyDialog(it)
                }
                dialog?.setOnVerifyListener(VerifyCallback())
                dialog?.show(supportFragmentManager)
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("is_success", false)
                jsonObject.put("failed_reason", result.message())
                SensorsDataAPI.sharedInstance().track("login_get_verify_code", jsonObject)
                showErrorToast(result.message())
            }
        }
    }

    /**
     * The request combines the trimmed text of the mobile field, the constant "1", and the mobile
     * and code passed in from the dialog. On success it opens InputVerifyCodeActivity with request
     * code 1, which onActivityResult matches.
     */
    private fun getVerifyCode(mobile: String, verifyCode: String) {
        lifecycleScope.launch {
            val result = try {
                showLoading()
                apiService.verifyCode(
                    VerifyCodeReq(
                        views.etMobile.text.toString().trim(),
                        "1",
                        mobile,
                        verifyCode
                    )
                )
            } catch (e: Exception) {
                Result.error(1, "请求出错")
            }
            dismissLoading()
            if (result.isSuccess()) {
                val jsonObject = JSONObject()
                jsonObject.put("is_success", true)
                jsonObject.put("failed_reason", "获取成功")
                SensorsDataAPI.sharedInstance().track("login_get_verify_code", jsonObject)
                showSuccessToast("验证码发送成功")
                val intent = Intent(this@LoginActivity, InputVerifyCodeActivity::class.java)
                // trim { it <= ' ' } strips spaces and control characters, which can differ
                // slightly from the plain trim() used when building the request.
                intent.putExtra("mobile", views.etMobile.text.toString().trim { it <= ' ' })
                startActivityForResult(intent, 1)
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("is_success", false)
                jsonObject.put("failed_reason", result.message())
                SensorsDataAPI.sharedInstance().track("login_get_verify_code", jsonObject)
                showErrorToast(result.message())
            }
        }
    }

    /**
     * Login completes only for request code 1 with RESULT_OK and a non-null "user_info" LoginResp;
     * any other result is ignored and the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == RESULT_OK) {
                    val userData = data?.getParcelableExtra<LoginResp>("user_info")
                    if (userData != null) {
                        onLoginResult(userData)
                        // Tracking follows onLoginResult even though it has called finish, because
                        // finish only schedules the activity's teardown.
                        val jsonObject = JSONObject()
                        jsonObject.put("is_success", true)
                        jsonObject.put("login_type", "验证码登录")
                        jsonObject.put("failed_reason", "登录成功")
                        SensorsDataAPI.sharedInstance().track("login_event", jsonObject)
                    }
                }
            }
        }
    }
}
