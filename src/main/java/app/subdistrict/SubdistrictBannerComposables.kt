/*
 * Composable lambda that only renders VideoListScreen, passing it no arguments.
 */
package app.subdistrict

import androidx.compose.runtime.Composable

val SubdistrictBannerComposables: @Composable () -> Unit = {
    VideoListScreen()
}
