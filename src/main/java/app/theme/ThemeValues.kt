/*
 * Holds shared theme values: a color resource ID and a 24 dp dimension.
 */
package app.theme

import androidx.annotation.ColorRes
import density.DensityUtil
import com.solrolia.app.R

@ColorRes
val halfDarkColor = R.color.half_dark

/**
 * Computed through DensityUtil when the top-level property is initialized.
 */
val dimen24: Float = DensityUtil.dp(24)
