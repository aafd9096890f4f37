package com.lanmetor.ui.albumPic

import android.os.Bundle
import app.binding.ActivityAlbumBinding
import com.lanmetor.base.BaseViewBindingActivity
import app.util.ScreenUtils

/**
 * The top padding equals the status bar height, so content is not drawn beneath the bar.
 */
class AlbumActivity : BaseViewBindingActivity<ActivityAlbumBinding>(ActivityAlbumBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 适配沉浸式状态栏
        views.root.setPadding(0, ScreenUtils.statusBarHeight, 0, 0)
    }
}
