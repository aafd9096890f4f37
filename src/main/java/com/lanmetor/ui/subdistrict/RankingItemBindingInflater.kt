package com.lanmetor.ui.subdistrict

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanmetor.databinding.ItemSubdistrictBargainRankingBinding

internal object RankingItemBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemSubdistrictBargainRankingBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemSubdistrictBargainRankingBinding {
        // Arguments pass through unchanged. RecyclerView callers must pass false for attachToRoot.
        return ItemSubdistrictBargainRankingBinding.inflate(inflater, parent, attachToRoot)
    }
}
