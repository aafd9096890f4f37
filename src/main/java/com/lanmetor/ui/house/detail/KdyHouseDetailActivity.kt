/*
 * Shows a house detail screen built with Compose. The activity sets dark status and navigation bar
 * icons, then hosts Content, which observes three LiveData results from KdyHouseDetailViewModel
 * (house detail, nearby subdistricts, look-house request) and renders them. A viewing or consult
 * request calls lookHouse directly when UserStore reports a login. Otherwise LoginResultContract
 * opens LoginActivity, and on return the launcher retries lookHouse if the user is now logged in.
 * Loading states trigger showLoading, and each new look-house outcome is shown as a toast.
 */
package com.lanmetor.ui.house.detail

import app.util.UserStore
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.navigationBarsPadding
import com.solrolia.app.R
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import app.house.detail.HouseDetailContent
import app.house.detail.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import loading.showLoading
import toast.ToastUtils

/**
 * 房源详情Activity（Compose版本）
 */
@AndroidEntryPoint
class KdyHouseDetailActivity : Hilt_KdyHouseDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** 状态栏和导航栏使用深色图标 */
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // ProvideWindowInsets wraps the content so that navigationBarsPadding inside Content has
        // insets to read.
        setContent {
            ProvideWindowInsets {
                MaterialTheme {
                    Content()
                }
            }
        }
    }

    /**
     * The default viewModel() resolves the ViewModel scoped to this activity, so the same instance
     * and its LiveData survive recomposition.
     */
    @Composable
    fun Content(
        model: KdyHouseDetailViewModel = viewModel()
    ) {
        // The contract ignores the result code, so this callback runs on every return from
        // LoginActivity. The UserStore check decides whether the request is sent; backing out
        // without logging in sends nothing.
        val loginLauncher = rememberLauncherForActivityResult(remember { LoginResultContract() }) { /*登录际返回时执行的代码块*/
            if (UserStore.isLoggedIn) {
                model.lookHouse()
            }
        }
        val detailResult = model.detailResult.observeAsState()
        val houseDetail = detailResult.value?.data
        val subdistrictListResult = model.subdistrictListResult.observeAsState()
        // A missing result, missing data or missing list all fall back to an empty list, so
        // HouseDetailContent always receives a non-null list.
        val nearSubdistrictList = subdistrictListResult.value?.data?.list ?: emptyList()
        val lookHouseResult = model.lookHouseResult.observeAsState()
        val lookHouseState = lookHouseResult.value
        // This runs during composition, so it is called again on each recomposition while loading
        // is true.
        if (lookHouseState?.loading == true) showLoading(true)
        // Keyed on the state value, so the toast fires once per new state rather than on every
        // recomposition. Loading is checked first and does nothing, an error shows the returned
        // message, and success shows a fixed confirmation.
        LaunchedEffect(lookHouseState) {
            if (lookHouseState?.loading == true) Unit else if (lookHouseState?.error == true) ToastUtils.show(lookHouseState.message) else if (lookHouseState?.success == true) { ToastUtils.show("提交成功！稍后会有专人联系您~") }
        }
        if (detailResult.value?.loading == true) showLoading(true)
        Column(Modifier.fillMaxSize().navigationBarsPadding()) {
            TitleBar(
                title = "房源详情",
                onBackClick = { onBackPressed() }
            )
            // Nothing below the title bar is drawn until detail data has arrived.
            if (null != houseDetail) {
                HouseDetailContent(
                    houseDetail = houseDetail,
                    nearSubdistrictList = nearSubdistrictList,
                    onLookHouseButtonClick = {
                        if (UserStore.isLoggedIn) model.lookHouse(
                        ) else loginLauncher.launch(Unit)
                    },
                    onSubdistrictCardClick = {
                        startActivity(SubdistrictDetailActivity.createIntent(this@KdyHouseDetailActivity, it.areaId, it.subdistrictId ?: ""))
                    }
                )
                // reserveButton is compared as a string, so only exactly "1" shows the bottom
                // consult button. Its click uses the same login check as the button inside
                // HouseDetailContent.
                if (houseDetail.reserveButton == "1") {
                    Divider(color = colorResource(R.color.grey_eeeeee))
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 15.dp, vertical = 10.dp)
                            .clickable {
                                if (UserStore.isLoggedIn) model.lookHouse(
                                ) else loginLauncher.launch(Unit)
                            }
                            .background(colorResource(R.color.color_ff6a39), RoundedCornerShape(5.dp))
                            .fillMaxWidth()
                            .height(50.dp),
                        content = {
                            Text(
                                text = "预约咨询",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Takes and returns Unit. parseResult discards both the result code and the intent, so callers
     * must read login state from UserStore instead.
     */
    class LoginResultContract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, LoginActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?) {
            return
        }
    }

}
