/*
 * Runs the phone-number login screen with two routes to a session. The SMS route checks the number
 * and the agreement box, then fetches a captcha URL and shows LoginVerifyDialog. It sends the
 * dialog's ticket to checkVerifyCode, starts InputVerifyCodeActivity under request code 1, and
 * takes the returned LoginResp in onActivityResult. The one-key route gets a token from
 * OneKeyLoginHelper and exchanges it through loginOneKey. Both routes end in saveLoginSession,
 * which fills UserStore, sets the push alias, raises the GlobalEvents flags and finishes with
 * RESULT_OK, and most steps also record an analytics event with a success flag and reason.
 */
package com.lanmetor.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import app.store.GlobalEvents
import app.util.AppSettings
import util.OneKeyLoginHelper
import app.util.ScreenUtils
import app.util.SpanHelper
import app.util.UserStore
import androidx.core.content.ContextCompat.getColor
import app.util.setExtraInfo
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
import com.lanmetor.dto.VerifyUrlReq
import com.lanmetor.dto.VerifyUrlResp
import com.lanmetor.ui.config.EnvironmentConfigActivity
import com.lanmetor.ui.main.CommonWebActivity
import com.lanmetor.ui.mine.InputVerifyCodeActivity
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject
import density.DensityUtil

@AndroidEntryPoint
@Route(path = "/LoginModule/login")
class LoginActivity : Hilt_LoginActivity<LoginBinding>(BindingInflater), View.OnClickListener {
    /**
     * Used here only to reset the push device when the alias callback reports code 6017.
     */
    private val viewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var apiService: ApiService

    /**
     * Fill and pale backgrounds for the get-code button. initDrawables builds them once, and the
     * checkbox and text listeners read them, so those listeners must not fire before initView has
     * run.
     */
    private lateinit var checkedBackground: Drawable
    private lateinit var uncheckedBackground: Drawable

    /**
     * Receives the result of the alias set in saveLoginSession. Code 6017 asks the view model to
     * reset the push device, and every other code is ignored.
     */
    fun onAliasSet(code: Int, alias: String?, tags: Set<String>?) {
        if (code == 6017) viewModel.resetJpushDevice()
    }

    /**
     * Entry point for VerifyDialogCallback once the captcha dialog reports a ticket and random
     * string.
     */
    fun onVerifyDialogSubmit(ticket: String, randStr: String) {
        getVerifyCode(ticket, randStr)
    }

    fun onTokenReceived(loginToken: String) {
        httpTokenLogin(loginToken)
    }

    /**
     * Called from onActivityResult for the SMS route. It does the same as applyLoginResp, which
     * the one-key route uses.
     */
    fun handleLoginResult(user: LoginResp) {
        saveLoginSession(user)
    }

    fun applyLoginResp(user: LoginResp) {
        saveLoginSession(user)
    }

    /**
     * Sends the captcha ticket with the trimmed number and a fixed type of "1". On success it
     * opens the code-entry screen under request code 1, which onActivityResult matches.
     */
    private fun getVerifyCode(ticket: String, randStr: String) {
        lifecycleScope.launch {
            val resp = try {
                showLoading()
                apiService.checkVerifyCode(VerifyCodeReq(views.etMobile.text.toString().trim(), "1", ticket, randStr))
            } catch (e: Exception) {
                // Cancellation is rethrown after the loader is hidden so the coroutine still ends.
                // Any other error becomes a failure Result with code 1, so the shared else branch
                // shows its message and logs it.
                if (e is CancellationException) {
                    dismissLoading()
                    throw e
                }
                Result.failure<Unit>(1, "请求出错")
            }
            dismissLoading()
            if (resp.isSuccessful) {
                val json = JSONObject()
                json.put("is_success", true)
                json.put("failed_reason", "获取成功")
                SensorsDataAPI.sharedInstance().track("login_get_verify_code", json)
                ToastUtils.showSuccess("验证码发送成功")
                val i = Intent(this@LoginActivity, InputVerifyCodeActivity::class.java)
                i.putExtra("mobile", views.etMobile.text.toString().trim { it <= ' ' })
                startActivityForResult(i, 1)
            } else {
                val json = JSONObject()
                json.put("is_success", false)
                json.put("failed_reason", resp.msg)
                SensorsDataAPI.sharedInstance().track("login_get_verify_code", json)
                ToastUtils.showError(resp.msg)
            }
        }
    }

    /**
     * Both guards run before any request. The trimmed number needs at least 11 characters, so 10
     * digits are refused but 12 pass. When the agreement box is shown it must be ticked, and each
     * refusal logs its own reason.
     */
    private fun getVerifyUrl() {
        val mobile = views.etMobile.text.toString().trim()
        if (mobile.isBlank() || mobile.length < 11) {
            ToastUtils.showError("请输入正确手机号")
            val json = JSONObject()
            json.put("is_success", false)
            json.put("failed_reason", "未输入正确手机号码")
            SensorsDataAPI.sharedInstance().track("login_get_verify_code", json)
            return
        }

        if (views.cbAgree.visibility == View.VISIBLE && !views.cbAgree.isChecked) {
            ToastUtils.showError("请勾选服务协议")
            val json = JSONObject()
            json.put("is_success", false)
            json.put("failed_reason", "未勾选服务协议")
            SensorsDataAPI.sharedInstance().track("login_get_verify_code", json)
            return
        } else views.tvGetCode.setExtraInfo("已勾选")

        lifecycleScope.launch {
            showLoading()
            val resp = try {
                apiService.getVerifyUrl(VerifyUrlReq(mobile))
            } catch (e: Exception) {
                // Same cancellation and failure mapping as in getVerifyCode.
                if (e is CancellationException) {
                    dismissLoading()
                    throw e
                }
                Result.failure<Unit>(1, "请求出错")
            }
            dismissLoading()
            if (resp.isSuccessful) {
                // The result is cast, so a success without a VerifyUrlResp, or with a null URL,
                // shows no dialog and no message.
                val url = (resp.result as? VerifyUrlResp)?.url
                val dialog = if (url != null) LoginVerifyDialog(url) else null
                // The callback holds this activity. onCreate attaches a fresh one if the dialog
                // survives a rotation.
                dialog?.listener = VerifyDialogCallback(this@LoginActivity)
                dialog?.show(supportFragmentManager)
            } else {
                val json = JSONObject()
                json.put("is_success", false)
                json.put("failed_reason", resp.msg)
                SensorsDataAPI.sharedInstance().track("login_get_verify_code", json)
                ToastUtils.showError(resp.msg)
            }
        }
    }

    /**
     * Exchanges the one-key token for a session, with smsCode sent as the fixed value "1".
     */
    private fun httpTokenLogin(loginToken: String) {
        showLoading()
        lifecycleScope.launch {
            val resp = try {
                apiService.loginOneKey(
                    LoginReq(token = loginToken, smsCode = "1")
                )
            } catch (e: Exception) {
                // Same cancellation and failure mapping as in getVerifyCode.
                if (e is CancellationException) {
                    dismissLoading()
                    throw e
                }
                Result.failure<Unit>(1, "请求出错")
            }
            dismissLoading()
            if (resp.isSuccessful) {
                // A success whose result is not a LoginResp still logs a success event, but saves
                // no session and does not finish.
                val data = resp.result as? LoginResp
                if (data != null) applyLoginResp(data)
                val json = JSONObject()
                json.put("is_success", true)
                json.put("login_type", "极光一键登录")
                json.put("failed_reason", "登录成功")
                SensorsDataAPI.sharedInstance().track("login_event", json)
            } else {
                ToastUtils.showError(resp.msg)
                val json = JSONObject()
                json.put("is_success", false)
                json.put("login_type", "极光一键登录")
                json.put("failed_reason", resp.msg)
                SensorsDataAPI.sharedInstance().track("login_event", json)
            }
        }
    }

    /**
     * Both drawables share the 5 dp corner radius and differ only in fill colour.
     */
    private fun initDrawables(context: Context) {
        checkedBackground = DrawableCreator.Builder()
            .setSolidColor(getColor(context, R.color.color_ff3e33))
            .setCornersRadius(DensityUtil.dpToPx(5)).build()
        uncheckedBackground = DrawableCreator.Builder()
            .setSolidColor(getColor(context, R.color.color_fed5d8))
            .setCornersRadius(DensityUtil.dpToPx(5)).build()
    }

    private fun oneStepLogin() {
        OneKeyLoginHelper.login(this, object : OneKeyLoginHelper.Callback {
            override fun onSuccess(loginToken: String) {
                onTokenReceived(loginToken)
            }

            // Logs the SDK code and message together. The toast appears only when the message is
            // non-blank.
            override fun onFailure(code: Int, msg: String?) {
                val json = JSONObject()
                json.put("is_success", false)
                json.put("login_type", "极光一键登录")
                json.put("failed_reason", "code=$code,msg=${msg ?: ""}")
                SensorsDataAPI.sharedInstance().track("login_event", json)

                if (!msg.isNullOrBlank())
                    ToastUtils.showInfo(msg)
            }

        })
    }

    /**
     * Copies the profile into UserStore, then sets the push alias to the user id. The alias result
     * arrives later through onAliasSet. setResult comes before finish so the caller receives
     * RESULT_OK.
     */
    private fun saveLoginSession(user: LoginResp) {
        UserStore.userId = user.userId
        UserStore.name = user.name
        UserStore.nickname = user.nickname
        UserStore.avatar = user.headPortrait
        UserStore.mobile = user.mobile
        UserStore.ut = user.ut
        JPushInterface.setAlias(this@LoginActivity, user.userId) { code, alias, tags ->
            onAliasSet(code, alias, tags)
        }
        // Raises both shared GlobalEvents flags as this screen closes.
        GlobalEvents.loading.value = true
        GlobalEvents.refreshing.value = true
        setResult(RESULT_OK)
        finish()
    }

    private fun initView() {
        views.iconClose.setOnClickListener(this)
        views.tvGetCode.setOnClickListener(this)
        views.ivOneStepLogin.setOnClickListener(this)
        views.tvOneStepLogin.setOnClickListener(this)

        // The top padding adds the status bar height. At density 3, 10 dp is 30 px, so with a 72
        // px status bar the top padding is 102 px and the sides are 30 px.
        views.iconClose.setPadding(
            DensityUtil.dpToPx(10).toInt(),
            ScreenUtils.statusBarHeight + DensityUtil.dpToPx(10).toInt(),
            DensityUtil.dpToPx(10).toInt(),
            DensityUtil.dpToPx(10).toInt()
        )

        // Quick login stays visible only when the setting is exactly true, so a null setting hides
        // it.
        if (AppSettings.showQuickLoginButton != true) {
            views.ivOneStepLogin.visibility = View.GONE
            views.tvOneStepLogin.visibility = View.GONE
        }

        // Guards against rebuilding the drawables if initView runs again on this instance.
        if (!::checkedBackground.isInitialized) {
            initDrawables(this)
        }

        // The box shows only when loginMenuShow equals "1". When it is hidden, the get-code checks
        // and the button colour treat it as agreed.
        if (AppSettings.loginMenuShow == "1") views.cbAgree.visibility = View.VISIBLE
        else views.cbAgree.visibility = View.GONE

        if (views.cbAgree.visibility == View.VISIBLE) {
            SpanHelper.createOption(this, "勾选即代表您同意《找房菌服务协议》与《找房菌隐私协议》")
                .createItem("《找房菌服务协议》").setColorRes(R.color.black_333333)
                .setClickListener { v -> openServiceAgreement(v) }.append("《找房菌隐私协议》")
                ?.setColorRes(R.color.black_333333)?.setClickListener { v ->
                    openPrivacyPolicy(
                        v
                    )
                }?.applyTo(views.tvAgreement)
        }

        // Ticking swaps the icon and recolours the button. The button is filled only with an
        // 11-character trimmed number and a ticked box.
        views.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            views.cbAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isChecked) R.drawable.ic_red_checked else R.drawable.ic_gray_uncheck, 0, 0, 0
            )
            //有输入手机号码和同意协议
            views.tvGetCode.background =
                if (views.etMobile.text.toString().trim { it <= ' ' }.length == 11 && isChecked) {
                    checkedBackground
                } else {
                    uncheckedBackground
                }
        }

        views.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Example: with the box visible and unticked, reaching 11 characters leaves the last
            // background in place, which is pale after 10 characters. Any length other than 11
            // sets the pale one.
            override fun afterTextChanged(s: Editable?) {
                val mobile = s?.toString() ?: ""
                val length = mobile.trim().length
                if (length == 11) {
                    if (views.cbAgree.visibility == View.GONE) {
                        views.tvGetCode.background = checkedBackground
                    } else if (views.cbAgree.visibility == View.VISIBLE && views.cbAgree.isChecked) {
                        views.tvGetCode.background = checkedBackground
                    }
                } else {
                    views.tvGetCode.background = uncheckedBackground
                }

                // Compares the raw, untrimmed text, so the same digits with surrounding spaces do
                // not open EnvironmentConfigActivity.
                if (s?.toString() == "2253888378") {
                    startActivity(Intent(this@LoginActivity, EnvironmentConfigActivity::class.java))
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing user_info extra returns quietly, with no session and no event.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val user = data?.getParcelableExtra<LoginResp>("user_info") ?: return
            handleLoginResult(user)
            val json = JSONObject()
            json.put("is_success", true)
            json.put("login_type", "验证码登录")
            json.put("failed_reason", "登录成功")
            SensorsDataAPI.sharedInstance().track("login_event", json)
        }
    }

    override fun onClick(v: View?) {
        // Ids not listed here are ignored.
        when (v?.id) {
            R.id.iconClose -> finish()

            R.id.tv_get_code -> getVerifyUrl()

            R.id.tvOneStepLogin, R.id.ivOneStepLogin -> {
                // When the SDK reports one-key verification unavailable, the failure is logged and
                // shown as an info toast instead.
                if (JVerificationInterface.checkVerifyEnable(this)) {
                    oneStepLogin()
                } else {
                    val json = JSONObject()
                    json.put("is_success", false)
                    json.put("login_type", "极光一键登录")
                    json.put("failed_reason", "当前网络环境不支持认证")
                    SensorsDataAPI.sharedInstance().track("login_event", json)
                    ToastUtils.showInfo("当前网络环境不支持认证")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A captcha dialog restored after a rotation reports to this screen again.
        (supportFragmentManager.findFragmentByTag("LoginVerifyDialogFragment") as? LoginVerifyDialog)?.listener = VerifyDialogCallback(this)
        initView()
    }

    override fun onDestroy() {
        // Sends an event with empty properties each time this activity is destroyed.
        val json = JSONObject()
        SensorsDataAPI.sharedInstance().track("login_page_exit", json)
        super.onDestroy()
    }


    /**
     * Opens the agreement page in CommonWebActivity, passing title and url extras.
     */
    fun openServiceAgreement(view: View?) {
        val serviceAgreement = Intent(this@LoginActivity, CommonWebActivity::class.java)
        serviceAgreement.putExtra("title", "找房菌服务协议")
        serviceAgreement.putExtra("url", "https://m.rental.example/pact/user")
        startActivity(serviceAgreement)
    }

    fun openPrivacyPolicy(view: View?) {
        val serviceAgreement = Intent(this@LoginActivity, CommonWebActivity::class.java)
        serviceAgreement.putExtra("title", "找房菌隐私协议")
        serviceAgreement.putExtra("url", "https://m.rental.example/pact/privacy")
        startActivity(serviceAgreement)
    }
}
