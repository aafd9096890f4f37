/*
 * Screen whose whole content is a Compose view inside its view-binding layout. In onCreate that
 * view is filled with SubdistrictBannerComposables.
 */
package com.lanmetor.ui.album

import android.os.Bundle
import app.subdistrict.SubdistrictBannerComposables
import app.binding.ActivityAreaVideoListBinding
import dagger.hilt.android.AndroidEntryPoint
import com.lanmetor.base.BaseViewBindingActivity as BaseActivity

@AndroidEntryPoint
class AreaVideoListActivity :
    Hilt_AreaVideoListActivity<ActivityAreaVideoListBinding>(ActivityAreaVideoListBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.composeView.setContent(
            SubdistrictBannerComposables
        )
    }
}
