package com.lanmetor.ui.about

import android.os.Bundle
import com.lanmetor.base.BaseViewBindingActivity
import com.lanmetor.databinding.ActivityAboutUsBinding

/**
 * 关于我们页面
 */
class AboutUsActivity : BaseViewBindingActivity<ActivityAboutUsBinding>(ActivityAboutUsBinding::inflate) {

    /**
     * Only delegates to the base class, which receives the binding inflater through its
     * constructor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
