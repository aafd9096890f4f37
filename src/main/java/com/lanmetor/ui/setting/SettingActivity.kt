/*
 * Shows the settings screen: login-only rows, links to profile, about and agreement pages, a
 * recommendation toggle, account write-off and logout. The value of GlobalEvents.loading drives
 * which rows are visible. SettingViewModel supplies the recommendation setting shown in a label,
 * takes toggle requests, and reports a status that drives a loading dialog. Logout asks for
 * confirmation, then clears UserStore, resets both GlobalEvents flags and opens LoginActivity.
 * Each click handler does its work first and then reports the click to Sensors analytics.
 */
package com.lanmetor.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.api.LoadingStatus
import app.binding.ActivitySettingBinding
import app.store.GlobalEvents
import app.util.EnvConfig
import app.util.UserStore
import app.util.createLoadingDialog
import app.util.observeDialog
import app.util.requireLogin
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.lanmetor.dto.UserSettingResp
import com.lanmetor.ui.about.AboutUsActivity
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.CommonWebActivity
import com.lanmetor.ui.mine.SetPersonalInfoActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    private val viewModel by viewModels<SettingViewModel>()



    fun initView() {
        // The Boolean from GlobalEvents.loading is used as the login state here: true shows the
        // login-only rows and false hides them.
        GlobalEvents.loading.observe(this) { updateLoginViews(it) }
        views.tvPersonInfo.setOnClickListener { onPersonalInfoClick(it) }
        views.tvAboutUs.setOnClickListener { onAboutClick(it) }
        views.tvPrivacyPolicy.setOnClickListener { onPrivacyClick(it) }
        views.tvServicePolicy.setOnClickListener { onServiceAgreementClick(it) }
        views.tvLogout.setOnClickListener { onLogoutClick(it) }
        views.flRecommendSetting.setOnClickListener { onRecommendToggleClick(it) }
        views.tvWriteOffAccount.setOnClickListener { onWriteOffClick(it) }
        views.tvVersion.text = EnvConfig.version
        viewModel.settings.observe(this) { onRecommendLoaded(it) }
        // Ties the view model's status stream to a loading dialog created once here.
        viewModel.status.observeDialog(this, createLoadingDialog())
    }

    private fun updateLoginViews(isLogin: Boolean) {
        // The login container, the write-off title and the write-off entry always share one
        // visibility.
        views.flLogin.setVisibility(if (isLogin) View.VISIBLE else View.GONE)
        views.tvTitleWriteOffAccount.setVisibility(if (isLogin) View.VISIBLE else View.GONE)
        views.tvWriteOffAccount.setVisibility(if (isLogin) View.VISIBLE else View.GONE)
    }


    @SensorsDataInstrumented
    private fun onPersonalInfoClick(v: View) {
        // Navigation happens only inside the requireLogin block, while the tracking call runs
        // whether or not the block does.
        requireLogin {
            startActivity(Intent(this, SetPersonalInfoActivity::class.java))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onAboutClick(v: View) {
        startActivity(Intent(this, AboutUsActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onPrivacyClick(v: View) {
        // CommonWebActivity reads the page title from "title" and the address from "url"; the
        // privacy and service handlers differ only in these two values.
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("title", "找房菌隐私协议")
        intent.putExtra("url", "https://m.rental-app.example/pact/privacy")
        startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onServiceAgreementClick(v: View) {
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("title", "找房菌服务协议")
        intent.putExtra("url", "https://m.rental-app.example/pact/user")
        startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onLogoutClick(v: View) {
        showLogoutDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onRecommendToggleClick(v: View) {
        requireLogin {
            // Example: openRecommend "1" sends "2"; any other value, including null before
            // settings load, sends "1".
            val status : String = if (viewModel.settings.value?.data?.openRecommend == "1") "2" else "1"
            viewModel.changeRecommendStatus(status)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onWriteOffClick(v: View) {
        // The tag passed to show is the dialog's class name.
        WriteOffAccountTipsDialog().show(supportFragmentManager, "WriteOffAccountTipsDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private fun onRecommendLoaded(data: LoadingStatus<UserSettingResp>) {
        // A failed load leaves the label as it was; on success "1" shows the on text and any other
        // value shows the off text.
        if (data.success) {
            views.tvRecommendSettingStatus.text = if (data.data?.openRecommend == "1") "开启" else "关闭"
        }
    }


    fun showLogoutDialog() {
        val dialog = BltMessageDialog()
        dialog.setTitleText("提示")
        dialog.setMessageText("您确认要注销登录吗？")
        dialog.setType(2)
        // The listener gets the dialog and a button index, and both are passed on to
        // onLogoutConfirmed.
        dialog.setSizeListener { bltBaseDialog, i -> onLogoutConfirmed(bltBaseDialog, i)}
        dialog.showWithDefaultTag(supportFragmentManager)
    }

    private fun onLogoutConfirmed(dialog: BltBaseDialog, which: Int) {
        // Only index 0 clears the session; any other index just closes the dialog.
        if (which == 0) {
            UserStore.clearAll()
            // Resetting both flags to false tells their observers, including updateLoginViews
            // above, that the user is logged out.
            GlobalEvents.loading.value = false
            GlobalEvents.refreshing.value = false
            finish()
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // The dialog is dismissed for every index, whether or not logout ran.
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView registers its observers with this activity as lifecycle owner, so they are set
        // up once for each instance.
        initView()
    }

}
