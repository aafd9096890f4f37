/*
 * Item sizes from dp(); spacing and height become Int, scale doesn't.
 */
package ui.dimens

import density.dp

val itemSpacing = 41.dp().toInt()
val itemHeight = 25.dp().toInt()
val scale = 2.dp()
