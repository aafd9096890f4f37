/*
 * Exposes the detail screen's binding inflate call as a plain function value that takes a
 * LayoutInflater and returns the inflated binding.
 */
package com.lanmetor.ui.subdistrict

import android.view.LayoutInflater
import app.binding.ActivitySubdistrictDetailBinding

internal object ActivityBindingInflater : Function1<LayoutInflater, ActivitySubdistrictDetailBinding> {
    override fun invoke(inflater: LayoutInflater): ActivitySubdistrictDetailBinding {
        return ActivitySubdistrictDetailBinding.inflate(inflater)
    }
}
