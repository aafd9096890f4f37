/*
 * Shows the about-us screen; the layout comes from the binding given to the base class, and
 * onCreate adds nothing to the parent's setup.
 */
package com.lanmetor.ui.about

import android.os.Bundle
import com.lanmetor.base.BaseViewBindingActivity
import app.binding.AboutUsBinding

/**
 * 关于我们页面
 */
class AboutUsActivity : BaseViewBindingActivity<AboutUsBinding>(AboutUsBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
