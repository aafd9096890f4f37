/*
 * Exposes the half-dark color resource ID as a top-level value.
 */
package app.theme

import androidx.annotation.ColorRes
import com.solrolia.app.R

@ColorRes
val halfDarkColorRes = R.color.half_dark
