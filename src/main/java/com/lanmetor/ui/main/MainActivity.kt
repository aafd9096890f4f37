package com.lanmetor.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.binding.MainActivityBinding
import app.chat.quicktext.QuickTextStyle
import app.store.GlobalEvents
import app.util.UrlRouter
import app.util.UserStore
import com.lanmetor.dto.DemandReq
import com.lanmetor.ui.recommend.SmartFindHouseDialog2
import com.lanmetor.ui.sublet.list.MySubletListActivity
import com.lanmetor.widget.BottomNavigationView
import com.solrolia.app.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 首页：底部三个 Tab（首页、消息、我的）与 ViewPager2 同步。
 * extras（由 MainViewModel 的 SavedStateHandle 读取）：mainTabIndex、homeTabIndex 为字符串下标，
 * demandReq 为找房需求，isShowFindHouseDialog 为是否弹出智能找房；nextPageUri 为 DeepLink。
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainActivityBinding>(MainActivityBinding::inflate) {

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observe()
        if (savedInstanceState == null) {
            openNextPage(intent)
        }
    }

    /**
     * singleTask: callers that come back to the main screen land here with the same extras as a
     * first start; they go into the view model's saved state like those of the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra("mainTabIndex")?.let { viewModel.mainTabIndex.value = it }
        intent.getStringExtra("homeTabIndex")?.let { viewModel.homeTabIndex.value = it }
        intent.getParcelableExtra<DemandReq>("demandReq")?.let { viewModel.demandReq.value = it }
        viewModel.showFindHouseDialog.value = intent.getBooleanExtra("isShowFindHouseDialog", false)
        openNextPage(intent)
    }

    /** The deep link opens on top of the main screen; the smart find-house dialog when asked for. */
    private fun openNextPage(intent: Intent) {
        intent.getStringExtra("nextPageUri")?.let { UrlRouter.getInstance().open(this, it) }
        if (viewModel.showFindHouseDialog.value == true) {
            SmartFindHouseDialog2().show(supportFragmentManager, "SmartFindHouseDialog2")
        }
    }

    private fun initView() {
        views.viewPager.adapter = MainPagerAdapter(this)
        // Pages change only through the bottom bar, which keeps both in step.
        views.viewPager.isUserInputEnabled = false
        views.bottomNavigation.addOnItemSelectedListener(object : BottomNavigationView.OnItemSelectedListener {
            override fun onItemSelected(parentView: BottomNavigationView, checkedItem: QuickTextStyle, position: Int) {
                if (viewModel.tabIndex.value != position) {
                    viewModel.setTabIndex(position)
                }
            }
        })
        val checkedColor = ContextCompat.getColor(this, R.color.color_ff3e33)
        val uncheckedColor = ContextCompat.getColor(this, R.color.black_333333)
        // QuickTextStyle: id, text, checked/unchecked text size (sp), checked/unchecked colour,
        // checked/unchecked icon (none), icon padding.
        views.bottomNavigation.setNewData(listOf("首页", "消息", "我的").mapIndexed { index, text ->
            QuickTextStyle(index, text, 14f, 14f, checkedColor, uncheckedColor, 0, 0, 0)
        })
    }

    private fun observe() {
        viewModel.tabIndex.observe(this) { index ->
            views.viewPager.setCurrentItem(index, false)
            views.bottomNavigation.setCheckedPosition(index)
        }
        GlobalEvents.mainTabIndex.observe(this) { index ->
            if (index != null) viewModel.setTabIndex(index)
        }
        viewModel.mainTabIndex.observe(this) { index ->
            index?.toIntOrNull()?.let { viewModel.setTabIndex(it) }
        }
        viewModel.homeTabIndex.observe(this) { index ->
            index?.toIntOrNull()?.let {
                viewModel.setTabIndex(0)
                GlobalEvents.pageNumber.value = it
            }
        }
        viewModel.demandReq.observe(this) { demandReq ->
            if (demandReq != null) GlobalEvents.demandRequest.value = demandReq
        }
        viewModel.subletPop.observe(this) { pop ->
            val viewNum = pop?.viewNum?.toIntOrNull() ?: 0
            if (viewNum <= 0) return@observe
            AlertDialog.Builder(this)
                .setMessage("转租房源已被浏览${viewNum}次")
                .setNegativeButton("知道了", null)
                .apply {
                    if (UserStore.isLoggedIn) {
                        setPositiveButton("去看看") { _, _ ->
                            startActivity(Intent(this@MainActivity, MySubletListActivity::class.java))
                        }
                    }
                }
                .show()
        }
    }
}
