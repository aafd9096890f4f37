package app.theme

import androidx.annotation.ColorRes
import app.util.DensityUtil
import com.elvalio.baseui.R

@ColorRes
val halfDarkColor = R.color.half_dark

val dimen24: Float = DensityUtil.dp(24)
