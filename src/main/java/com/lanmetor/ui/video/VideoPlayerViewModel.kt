/*
 * Holds the url passed to VideoPlayerActivity through saved state, or null when none was given.
 */
package com.lanmetor.ui.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val url: String? = savedStateHandle.get("url")
}
