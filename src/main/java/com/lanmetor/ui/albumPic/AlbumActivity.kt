/*
 * Hosts the album grid: pads the root view below the status bar, gives it a container id and adds
 * AlbumFragment into it.
 */
package com.lanmetor.ui.albumPic

import album.ui.AlbumFragment
import android.os.Bundle
import app.binding.ActivityAlbumBinding
import com.solrolia.app.R
import com.lanmetor.base.BaseViewBindingActivity
import app.util.ScreenUtils

class AlbumActivity : BaseViewBindingActivity<ActivityAlbumBinding>(ActivityAlbumBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 适配沉浸式状态栏
        views.root.setPadding(0, ScreenUtils.statusBarHeight, 0, 0)
        // 相册网格页
        views.root.id = R.id.albumContainer
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.albumContainer, AlbumFragment()).commit()
        }
    }
}
