/*
 * Function value that inflates the bargain ranking item binding. It hands the inflater, the
 * optional parent and the attach-to-root flag straight to the generated inflate method.
 */
package com.lanmetor.ui.subdistrict

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SubdistrictBargainRankingBinding

internal object RankingItemBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SubdistrictBargainRankingBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): SubdistrictBargainRankingBinding {
        return SubdistrictBargainRankingBinding.inflate(inflater, parent, attachToRoot)
    }
}
