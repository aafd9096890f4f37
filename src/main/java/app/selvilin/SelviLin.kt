/*
 * One rent range from min to max, with an optional label and a custom flag.
 */
package app.selvilin

data class SelviLin(
    val max: Int,
    val min: Int,
    val desc: String? = null,
    val isCustom: Boolean = false
)
