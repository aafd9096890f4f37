/*
 * Composable lambda that likewise renders VideoListScreen alone, with no arguments.
 */
package app.subdistrict

import androidx.compose.runtime.Composable

val SubdistrictHeaderComposables: @Composable () -> Unit = {
    VideoListScreen()
}
