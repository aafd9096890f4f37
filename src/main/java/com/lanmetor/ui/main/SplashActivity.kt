/*
 * Shows the splash screen, requires privacy-policy consent before startup, then loads the index
 * configuration and forwards to MainActivity. onCreate calls initView, which either shows
 * PrivatePolicyDialog or, if consent was already stored, goes straight to observeIndex.
 * observeIndex starts the SplashViewModel load and watches its LiveData, and the first status that
 * is no longer loading triggers navigateToMain and closes the splash. navigateToMain decides
 * whether MainActivity should open the find-house dialog and passes along any deep-link URI.
 */
package com.lanmetor.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.api.LoadingStatus
import app.binding.SplashBinding
import logging.LogManager
import app.repository.Repository
import app.util.AppHelper
import app.util.AppSettings
import app.util.UserStore
import com.amap.api.location.AMapLocationClient
import com.solrolia.app.R
import com.lanmetor.ZfjApplication
import com.lanmetor.dto.IndexMainResp
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity: Hilt_SplashActivity<SplashBinding>(SplashBinding::inflate)
{
            @Inject
    lateinit var application: ZfjApplication

            @Inject
    lateinit var repository: Repository

    private val viewModel: SplashViewModel by viewModels()

    fun initView()
    {
        // Any value other than true sends the user through the consent dialog before any SDK setup
        // runs.
        if (AppSettings.agreeProtocol != true)
        {
            PrivatePolicyDialog().setOnAgreeListener {
                it.dismiss()
                // 同意后再执行对应sdk需要的隐私合规接口
                AMapLocationClient.updatePrivacyShow(this, true, true)
                AMapLocationClient.updatePrivacyAgree(this, true)
                LogManager.instance.init()
                AppHelper.ignoreFlag(true)
                // The flag is saved before initSdks, so later launches take the else branch and
                // skip the dialog.
                AppSettings.agreeProtocol = true

                //初始化
                application.initSdks()
                observeIndex()
            }
                    .setOnDeniedListener {
                        // Declining closes both the dialog and the splash without loading
                        // anything.
                        it.dismiss()
                        finish()
                    }.show(supportFragmentManager, "PrivatePolicyDialog")
        }else{
            observeIndex()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.page_splash_activity))
        initView()
    }

    /**
     * Left empty so Back cannot leave the splash while consent or loading is still pending.
     */
    override fun onBackPressed() {
        // 禁用返回键
    }


    private fun observeIndex() {
        viewModel.loadIndexMain()
        // Any status that is not loading navigates, whatever its outcome, so a failed index
        // request still reaches MainActivity.
        viewModel.indexMain.observe(this) { status ->
            if (!status.isLoading()) {
                navigateToMain(status)
                finish()
            }
        }
    }

    private fun navigateToMain(f: LoadingStatus<IndexMainResp>) {
        var showDemandPage = false
        // The dialog is offered only to logged-out users who opened the app without a deep link
        // and got a successful index response.
        if (!UserStore.isLoggedIn && intent.data == null && f.isSuccess()) {
            // Compares the stored date with today's yyyy-MM-dd string; once it is written below,
            // the dialog is not offered again until the date string changes.
            showDemandPage = "1" == f.data?.showDemandPage &&
                    (AppSettings.toSmartFindHouseDate != SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
            if (showDemandPage) {
                AppSettings.toSmartFindHouseDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            }
        }

        // 处理 DeepLink
        val nextPageUri = intent.data

        val intentMain = Intent(this, MainActivity::class.java)
        if (nextPageUri != null) {
            // MainActivity receives the deep link as a string extra rather than as intent data.
            intentMain.putExtra("nextPageUri", nextPageUri.toString())
        }
        // Always set, and false whenever any of the conditions above failed.
        intentMain.putExtra("isShowFindHouseDialog", showDemandPage)
        startActivity(intentMain)
    }
}
