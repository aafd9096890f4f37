package density

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp/sp to pixel conversions. Without a Context the system display metrics are used.
 */
object DensityUtil {

    @JvmStatic
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    /** dp to px, unrounded. */
    @JvmStatic
    fun dp(value: Number): Float = value.toFloat() * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(value: Number): Float = dp(value)

    /** dp to whole pixels, rounded to nearest. */
    @JvmStatic
    fun dpToPx(context: Context, value: Number): Int = (value.toFloat() * getDensity(context) + 0.5f).toInt()
}

val Number.dp: Float get() = DensityUtil.dp(this)

val Number.dpFloat: Float get() = DensityUtil.dp(this)

@JvmName("dpOf")
fun Number.dp(): Float = DensityUtil.dp(this)

@JvmName("dpToPxOf")
fun Number.dpToPx(): Float = DensityUtil.dp(this)

fun dpToPx(value: Number): Float = DensityUtil.dp(value)

fun spToPx(value: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), Resources.getSystem().displayMetrics)
